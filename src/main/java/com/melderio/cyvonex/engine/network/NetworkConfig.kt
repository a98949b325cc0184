/*
 * Process-wide store of network settings that other network code reads: app and cr codes,
 * per-environment host maps, common headers and params, and interceptor classes. Hosts are looked
 * up by environment and then by host type. Debug builds take the environment from the "debug_env"
 * preference, and other builds use "prod". putAppHost must have stored the maps before any host
 * lookup.
 */
package com.melderio.cyvonex.engine.network

import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor

object NetworkConfig {

    const val GATEWAY_HOST = "gateway"
    const val LOG_REPORT_HOST_TYPE = "log_report"
    const val COMMON_HOST_TYPE = "common"
    private const val NETWORK_APP_CODE = "app"
    const val NETWORK_CR_CODE = "vk_cr_code"

    private val configHashMap = ConcurrentHashMap<String, Any>()
    private val mHostHashMap: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val sCommonParams: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * Interceptors are kept as classes, not instances, in an ordinary mutable list rather than a
     * concurrent collection.
     */
    var sInterceptors: MutableList<Class<out Interceptor>> = mutableListOf()
    private val sHeaders: MutableMap<String, String> = ConcurrentHashMap()

    @JvmStatic
    fun putNetworkAppCode(appCode: String) {
        configHashMap[NETWORK_APP_CODE] = appCode
    }

    @JvmStatic
    fun putNetworkCrCode(crCode: String) {
        configHashMap[NETWORK_CR_CODE] = crCode
    }

    @JvmStatic
    fun getNetworkAppCode(): String {
        // An unset code makes the cast of null to String throw. That is caught here, logged, and
        // returned as an empty string.
        return try {
            configHashMap[NETWORK_APP_CODE] as String
        } catch (ex: Exception) {
            VLog.e("NetworkConfig", "crCode is not configure!")
            ""
        }
    }

    @JvmStatic
    fun getNetworkCrCode(): String {
        return try {
            configHashMap[NETWORK_CR_CODE] as String
        } catch (ex: Exception) {
            VLog.e("NetworkConfig", "crCode is not configure!")
            ""
        }
    }

    @JvmStatic
    fun putAppHost(
        stageHost: Map<String, Any>,
        preHost: Map<String, Any>,
        onlineHost: Map<String, Any>
    ): Boolean {
        // The maps are stored only when all three have the same number of entries; otherwise
        // nothing changes and false is returned. "online" and "prod" share the same map.
        if (stageHost.size == preHost.size && stageHost.size == onlineHost.size) {
            mHostHashMap["stage"] = stageHost
            mHostHashMap["pre"] = preHost
            mHostHashMap["online"] = onlineHost
            mHostHashMap["prod"] = onlineHost
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getCurrentHost(hostType: String): Any? {
        // For example, a stored "pre" returns the pre map's entry for hostType. A host type
        // missing from the chosen map yields null.
        return if (AppHelper.isDebug()) {
            val env = SharePreUtil.getStringData(
                AppHelper.getAppContext(),
                "debug_env",
                "prod"
            )
            (mHostHashMap[env] as Map<String, Any>)[hostType]
        } else {
            (mHostHashMap["prod"] as Map<String, Any>)[hostType]
        }
    }

    @JvmStatic
    fun getCommonHost(): String {
        // The common entry must exist and be a String, or this cast throws.
        return getCurrentHost(COMMON_HOST_TYPE) as String
    }

    @JvmStatic
    fun putCommonHeaders(headers: Map<String, String>) {
        sHeaders.putAll(headers)
    }

    @JvmStatic
    fun getCommonHeaders() = sHeaders

    fun putCommonParams(params: Map<String, String>) {
        sCommonParams.putAll(params)
    }

    @JvmStatic
    fun getCommonParams() = sCommonParams

    @JvmStatic
    fun addInterceptor(clazz: Class<out Interceptor>) {
        sInterceptors.add(clazz)
    }

    fun removeInterceptor(clazz: Class<out Interceptor>) {
        // remove drops only the first equal entry, so a class added twice stays registered once.
        sInterceptors.remove(clazz)
    }

    @JvmStatic
    fun getInterceptors(): List<Class<out Interceptor>> {
        return sInterceptors
    }
}
