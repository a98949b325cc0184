/*
 * Entry points that wrap an activity, fragment or plain context in a VKPermissionRequest; the
 * @JvmStatic annotations let Java callers call them as static methods.
 */
package com.melderio.cyvonex.engine.business.permisson

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

object VKPermission {

    @JvmStatic
    fun with(activity: Activity): VKPermissionRequest {
        return VKPermissionRequest(activity)
    }

    @JvmStatic
    fun with(fragment: Fragment): VKPermissionRequest {
        return VKPermissionRequest(fragment)
    }

    @JvmStatic
    fun with(context: Context): VKPermissionRequest {
        return VKPermissionRequest(context)
    }
}
