/*
 * Wraps Android runtime-permission checks for the microphone and camera pair, plus a jump to this
 * app's page in system settings. The array overload of the rationale check calls the
 * single-permission overload for each element. The other helpers stand alone and are static so
 * Java callers can reach them.
 */
package com.melderio.cyvonex.engine.setting.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object PermissionUtil {

    @JvmField
    val MIC_CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    )

    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: Array<String>): Boolean {
        // Returns true on the first permission that needs a rationale; an empty array yields
        // false.
        for (s in permission) {
            if (shouldShowRequestPermissionRationale(activity, s)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    @JvmStatic
    fun checkAudioAndCamera(context: Context): Boolean {
        val resultAudio =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
        val resultCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

        // Both permissions must be granted; if either is denied, the result is false.
        return resultAudio && resultCamera
    }

    @JvmStatic
    fun gotoSysPermissionSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Starts the settings screen only if some activity resolves the intent; otherwise the call
        // does nothing.
        if (intent.resolveActivity(context.packageManager) != null) {
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
