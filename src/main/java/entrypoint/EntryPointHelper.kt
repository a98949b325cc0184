package entrypoint

import android.content.Context
import kotlin.jvm.JvmStatic
import resolver.EntryPointResolver
import component.ApplicationComponentSource

object EntryPointHelper {
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Always resolves from the application context, so the component is app-wide whatever
        // context is passed.
        val appContext = context.applicationContext
        val component =
            ApplicationComponentSource.get<Any>(appContext)
        return EntryPointResolver.resolve<T>(component, entryPoint)
    }
}
