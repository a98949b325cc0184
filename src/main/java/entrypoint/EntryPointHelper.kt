/*
 * Fetches a Hilt entry point from the application-level component, reached through the application
 * context so any Context works.
 */
package entrypoint

import android.content.Context
import kotlin.jvm.JvmStatic
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointHelper {
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        val appContext = context.applicationContext
        val component =
            Contexts.getApplication(appContext)
        return EntryPoints.get(component, entryPoint)
    }
}
