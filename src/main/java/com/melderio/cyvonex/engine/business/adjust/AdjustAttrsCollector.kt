/*
 * Fetches the Adjust device id and the Google advertising id asynchronously and hands both to one
 * callback, and reads the Adjust app token from manifest metadata. collect saves the callback and
 * clears both ready flags; each SDK callback stores its value, sets its flag and calls checkReady,
 * so onComplete fires only after the later of the two arrives.
 */
package com.melderio.cyvonex.engine.business.adjust

import android.content.Context
import android.content.pm.PackageManager
import com.adjust.sdk.Adjust
import com.alibaba.android.arouter.utils.TextUtils
import com.melderio.cyvonex.engine.utils.VLog

object AdjustAttrsCollector {
    private const val TAG = "AdjustAttrsCollector"
    private const val META_APP_TOKEN_KEY = "adjust_app_token"
    private var attrsCallback: AttrsCallback? = null
    private var adid: String? = null
    private var adidReady = false
    private var gpsAdid: String? = null
    private var gpsAdidReady = false

    interface AttrsCallback{
        fun onComplete(adid: String?, gpsAdid: String?)
    }

    private fun checkReady() {
        if (adidReady && gpsAdidReady) {
            attrsCallback?.onComplete(adid, gpsAdid)
        }
    }

    fun collect(context: Context, callback: AttrsCallback) {
        this.attrsCallback = callback
        adidReady = false
        gpsAdidReady = false
        Adjust.getAdid {
            VLog.d(TAG, "onReadyAdid: $it")
            adid = it
            adidReady = true
            checkReady()
        }
        Adjust.getGoogleAdId(context) {
            VLog.d(TAG, "onReadyGoogleAdid: $it")
            gpsAdid = it
            gpsAdidReady = true
            checkReady()
        }
    }

    fun getAppToken(context: Context): String{
        val appInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val app_token = appInfo.metaData?.getString(META_APP_TOKEN_KEY)
        // A missing metadata bundle, an absent key or an empty value all end here as a
        // NullPointerException instead of returning null.
        if (TextUtils.isEmpty(app_token)){
            throw NullPointerException("adjust app token is null")
        }
        return app_token!!
    }

}
