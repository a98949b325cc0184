/*
 * Reports Huawei ad conversion events (activation, sign-up, sign-in) for the app. report drops the
 * event unless the source channel allows it and CommonConfig.huaweiAdvertising is on. Otherwise,
 * on an io thread, getTrackId reads a row from an app market content provider and parses its JSON
 * track id. The OAID, event type, current time, track callback and task id, channel and user id go
 * to the advertising service in one HWAdReportReq. Success and every failure are reported through
 * AdSensor on the main thread, and an empty OAID sends nothing.
 */
package com.melderio.cyvonex.engine.advertising.huawei

import android.content.Context
import android.net.Uri
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.advertising.net.AdvertiningService
import com.melderio.cyvonex.engine.advertising.trace.AdSensor
import com.melderio.cyvonex.engine.business.CommonConfig
import com.melderio.cyvonex.engine.business.utils.OaidManager
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.Optional
import org.json.JSONObject

object HWAdEventHelper {
    private const val TAG = "HWAdEventHelper"

    private val URI = Uri.parse("content://com.huawei.appmarket.commondata/item/5")

    // 下面四个常量为查询结果中各列的索引
    private const val INDEX_ENTER_AG_TIME = 1
    private const val INDEX_INSTALLED_FINISH_TIME = 2
    private const val INDEX_START_DOWNLOAD_TIME = 3
    /**
     * getTrackId reads this column only when columnCount > 4, that is, when the row has at least
     * five columns.
     */
    private const val INDEX_TRACK_ID = 4

    /**
     * Built once, on first use of this object, against the common host.
     */
    private val service: AdvertiningService = RequestUtil.getInstance(NetworkConfig.getCommonHost())
        .create(AdvertiningService::class.java)

    /**
     * Blocking query that returns null when there is no cursor, no row, too few columns, a read
     * error or unparsable JSON.
     */
    private fun getTrackId(context: Context): HWTrackId? {
        VLog.d(TAG, "getTrackId executing thread: ${Thread.currentThread().name}")

        // The selection is null, but the package name is passed as the only selection argument for
        // the provider to match.
        val cursor = context.contentResolver.query(
            URI,
            null,
            null,
            arrayOf(
                context.applicationInfo.packageName
            ),
            null
        )
        VLog.d(TAG, "getTrackId cursor: $cursor")

        var trackId: String? = null

        // use closes the cursor after the block, even when the block throws.
        cursor?.use {
            try {
                if (it.moveToFirst()) {
                    if (it.columnCount > INDEX_TRACK_ID) {
                        VLog.i(TAG, "enter AppGallery time = " + it.getString(INDEX_ENTER_AG_TIME))
                        VLog.i(TAG, "installed time = " + it.getString(INDEX_INSTALLED_FINISH_TIME))
                        VLog.i(TAG, "download time = " + it.getString(INDEX_START_DOWNLOAD_TIME))
                        VLog.i(TAG, "track id = " + it.getString(INDEX_TRACK_ID))
                        trackId = it.getString(INDEX_TRACK_ID)
                    } else {
                        VLog.e(TAG, "AppGallery not support")
                        AdSensor.triggerAdError(
                            "huawei_ad_not_support"
                        )
                    }
                }
            } catch (e: Exception) {
                VLog.e(TAG, "getTrackId cursor error: ${e.stackTraceToString()}")
                AdSensor.triggerAdError(
                    "huawei_ad_cursor_error:${e.message}"
                )
                trackId = null
            }
        }

        var trackModel: HWTrackId? = null
        if (trackId != null) {
            try {
                // getString throws when any of the five keys is missing, so a track id without
                // RTAID yields null even if callback and taskid are present.
                val json = JSONObject(trackId!!)
                val channel: String = json.getString("channel")
                val callback: String = json.getString("callback")
                val taskId: String = json.getString("taskid")
                val subTaskId: String = json.getString("subTaskId")
                val RTAID: String = json.getString("RTAID")
                VLog.i(TAG, "json channel id = $channel")
                VLog.i(TAG, "json callback = $callback")
                VLog.i(TAG, "json taskid = $taskId")
                VLog.i(TAG, "json subTaskId = $subTaskId")
                VLog.i(TAG, "json RTAID = $RTAID")

                trackModel = HWTrackId(
                    channel,
                    callback,
                    taskId,
                    subTaskId,
                    RTAID,
                )
            } catch (e: Exception) {
                VLog.e(TAG, "getTrackId trackId error: ${e.stackTraceToString()}")
                AdSensor.triggerAdError(
                    "huawei_ad_trackId_json_exception:${e.message}"
                )
            }
        }

        return trackModel
    }

    fun report(context: Context, type: HWAdEventType) {

        val appSourceChannel = AppHelper.getAppSourceChannel(context)
        VLog.i(TAG, "report appSourceChannel: $appSourceChannel")

        // A null channel passes this check. contains is case-sensitive, so a channel named
        // "HUAWEI" would be rejected.
        if (appSourceChannel != null && !appSourceChannel.first.contains("huawei")) {
            VLog.w(TAG, "report error, only support huawei channel.")
            return
        }

        if (!CommonConfig.huaweiAdvertising) {
            VLog.w(TAG, "report error, not support huawei advertising.")
            return
        }

        // The result is wrapped in Optional because RxJava 2 treats a null from fromCallable as an
        // error. This way a missing track id still reaches flatMap.
        Observable.fromCallable { Optional.ofNullable(getTrackId(context)) }.flatMap {
            val oaid = OaidManager.oaid
            VLog.d(TAG, "getTrackId trackId $it oaid: $oaid")

            if (!oaid.isNullOrEmpty()) {

                // Without a track model the report is still sent, with a null callback and taskId.
                val trackModel: HWTrackId? = it.orElse(null)

                // A null or empty id gives 0. A non-numeric id such as "abc" throws in toLong, is
                // reported, and also gives 0.
                val userId = try {
                    AccountManager.getInstance().userIdPreference.let { id ->
                        if (id.isNullOrEmpty()) {
                            0L
                        } else {
                            id.toLong()
                        }
                    }
                } catch (e: Exception) {
                    VLog.e(TAG, "report userId error: ${e.stackTraceToString()}")
                    AdSensor.triggerAdError(
                        "report userId error: ${e.message}"
                    )
                    0L
                }

                // mobileBrand carries the channel name uppercased with Locale.ROOT, so "huawei"
                // becomes "HUAWEI".
                service.appAdvReport(
                    HWAdReportReq(
                        oaid,
                        type.type,
                        System.currentTimeMillis(),
                        trackModel?.callback, trackModel?.taskId,
                        appSourceChannel?.first?.uppercase(Locale.ROOT),
                        userId
                    )
                )
            } else {
                VLog.w(TAG, "oaid is empty($oaid)")
                AdSensor.triggerAdError(
                    "oaid is empty($oaid)"
                )
                // Completes without emitting, so only the completion callback runs and AdSensor
                // gets no success.
                Observable.empty<CommonResponse<String>>()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                VLog.d(TAG, "report success ${it.data}")
                // Success is counted for any emitted response, and its content is not checked.
                AdSensor.triggerAdSuccess()
            }, {
                VLog.e(TAG, "report error ${it.stackTraceToString()}")

                AdSensor.triggerAdError(
                    "report error: ${it.message}"
                )
            }, {
                VLog.d(TAG, "report complete")
            })
    }
}
