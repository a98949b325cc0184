/*
 * Tears down a Geetest4 instance once its lifecycle owner is destroyed, by calling destroy, which
 * queues the cleanup message.
 */
package com.melderio.cyvonex.engine.login.gt

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melderio.cyvonex.engine.utils.VLog

class ActivityDestroyObserver(private val geetest: Geetest4) : DefaultLifecycleObserver{
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        VLog.d("Geetest4", "activity destroy")
        geetest.destroy()
    }
}
