/*
 * Keeps process-wide boolean flags in a ConcurrentHashMap. They are written through property
 * setters, which Java sees as putHuaweiAdvertising and putTouristLegal, and read back through
 * ResConfigMapUtil. What a read returns before any write depends on how ResConfigMapUtil treats a
 * missing key.
 */
package com.melderio.cyvonex.engine.business

import com.melderio.cyvonex.engine.utils.ResConfigMapUtil
import java.util.concurrent.ConcurrentHashMap

object CommonConfig {
    private const val HUAWEI_AD_KEY = "huaweiAdvertising"
    private const val TOURIST_LEGAL_KEY = "touristLegal"
    /**
     * Values are stored as Any, and ResConfigMapUtil turns them back into Boolean on read.
     */
    private val configCommonMap = ConcurrentHashMap<String, Any>()

    @JvmStatic
    @set:JvmName("putHuaweiAdvertising")
    var huaweiAdvertising: Boolean
        get() = ResConfigMapUtil.getBooleanFromMapWithKey(configCommonMap, HUAWEI_AD_KEY)
        set(value) {
            configCommonMap.put(HUAWEI_AD_KEY, value)
        }

    @JvmStatic
    @get:Deprecated("没有付费用户验证的概念了")
    @set:Deprecated("没有付费用户验证的概念了")
    @set:JvmName("putTouristLegal")
    var touristLegal: Boolean
        get() = ResConfigMapUtil.getBooleanFromMapWithKey(configCommonMap, TOURIST_LEGAL_KEY)
        set(touristLegal) {
            configCommonMap[TOURIST_LEGAL_KEY] = touristLegal
        }

}
