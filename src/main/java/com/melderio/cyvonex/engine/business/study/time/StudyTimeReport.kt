/*
 * Sends one learning-time event to the log-report host each time report is called. The object's
 * initializer builds the Retrofit service and decides once whether the device is a pad and which
 * OS name to send. report then gathers account, site, language and app details into an ordered
 * map, wraps it in a WebLogRequestBean and enqueues it asynchronously. Both success and failure
 * are passed to StudyTimeTrace along with the content that was sent.
 */
package com.melderio.cyvonex.engine.business.study.time

import android.content.Context
import android.text.TextUtils
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.business.bean.WebLogRequestBean
import com.melderio.cyvonex.engine.business.services.CommonService
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.callback.VKCallBack
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import com.melderio.cyvonex.engine.utils.AppInfoUtil
import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation
import retrofit2.Call
import retrofit2.Response

/**
 * Study time report.
 */
@Instrumented
object StudyTimeReport {

    private const val TAG = "StudyTimeReport"

    /**
     * Sent as the version field of every report, separate from the app's own version name.
     */
    private const val VERSION = "1.0.1"

    private val DEVICE_OS: String

    private val isPad: Boolean

    private val service: CommonService

    init {
        // Runs on first access to the object, so the host current at that moment stays fixed for
        // the service. The cast throws ClassCastException if the config returns anything other
        // than a String.
        val baseUrl = NetworkConfig.getCurrentHost("log_report") as String
        service = RequestUtil.getInstance(baseUrl).create(CommonService::class.java)
        isPad = DeviceUtil.isPad()
        val output = DeviceUtil.exec("getprop hw_sc.build.platform.version")
        // Any non-empty output from the property query marks the device as HarmonyOS; empty output
        // gives Android.
        if (!TextUtils.isEmpty(output)) {
            DEVICE_OS = "HarmonyOS"
        } else {
            DEVICE_OS = "Android"
        }
    }

    fun report(context: Context, resourceType: StudyResourceType, studentId: String, lessonSN: String, ocId: Long?) {
        val debugEnv = SharePreUtil.getStringData(context, "debug_env", "prod")
        val site = BusinessSiteManager.getCurrentSite(context)
        val clientType = if (isPad) "Pad_App" else "Mobile_App"
        val userIdStr = AccountManager.getInstance().userIdPreference
        // An empty stored user id sends parentId as null, while a non-numeric one makes toLong
        // throw.
        val userId = if (TextUtils.isEmpty(userIdStr)) null else userIdStr.toLong()
        // studentId must be numeric for toLong, and a null ocId is sent as 0L. The linked map
        // keeps the fields in the order listed.
        val content = linkedMapOf<String, Any?>(
            Pair("triggerTime", System.currentTimeMillis()),
            Pair("crcode", site),
            Pair("resourceType", resourceType.type),
            Pair("lessonSN", lessonSN),
            Pair("parentId", userId),
            Pair("studentId", studentId.toLong()),
            Pair("client", clientType),
            Pair("env", debugEnv),
            Pair("lang", LanguageManager.getAppLanguageAsServerTag().lowercase()),
            Pair("version", VERSION),
            Pair("appVersion", AppInfoUtil.getVersionName()),
            Pair("device", "Android_${DeviceUtil.getSystemVersion()}"),
            Pair("os", DEVICE_OS),
            Pair("ocId", ocId ?: 0L)
        )
        // debugEnv appears both as the bean's second argument and as the env field inside content.
        val request = WebLogRequestBean("learningTime", debugEnv, content)
        Retrofit2Instrumentation.enqueue(service.reportStudyTime(request), object: VKCallBack<CommonResponse<Any>>() {
            override fun onSuccessful(
                call: Call<CommonResponse<Any>>?,
                response: Response<CommonResponse<Any>>?
            ) {
                VLog.d(TAG, "report successful")
                StudyTimeTrace.traceReportResult("successful", resourceType.type, studentId, lessonSN, ocId, content)
            }

            override fun errorMsg(msg: String?, code: Int) {
                VLog.d(TAG, "report failed")
                StudyTimeTrace.traceReportResult("failure", resourceType.type, studentId, lessonSN, ocId, content)
            }
        })
    }
}
