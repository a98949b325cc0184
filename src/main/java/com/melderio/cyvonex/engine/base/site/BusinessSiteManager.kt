/*
 * Decides which business site the app runs under, persists it, and notifies registered observers
 * when it changes. On first use, the object sorts the device's ICU time zone IDs into per-region
 * sets, and getDefaultSiteBySystem checks the system zone against those sets. getCurrentSite reads
 * the stored site code. When no code is stored, it picks a default (from the system zone or
 * GLOBAL) and saves it, so later calls return the same value. saveSite writes a new code and then
 * notifies observers, which receive the code read back through getCurrentSite.
 */
package com.melderio.cyvonex.engine.base.site

import android.content.Context
import android.icu.util.TimeZone
import android.text.TextUtils
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog
import kotlin.jvm.JvmName

object BusinessSiteManager {

    private const val TAG = "BusinessSiteManager"

    private const val REGION_KR = "KR"
    private const val REGION_JP = "JP"
    private const val REGION_TW = "TW"
    private const val REGION_AE = "AE"
    private const val REGION_SA = "SA"

    private val TIME_ZONE_KOREA = mutableSetOf<String>()
    private val TIME_ZONE_JAPAN = mutableSetOf<String>()
    private val TIME_ZONE_TAIWAN = mutableSetOf<String>()
    private val TIME_ZONE_UAE = mutableSetOf<String>()
    private val TIME_ZONE_SA = mutableSetOf<String>()

    private val observers = ArrayList<ObserverSiteChange>()

    /**
     * Zones are stored as canonical IDs so that alias IDs merge into the same entry that
     * getDefaultSiteBySystem looks up after it canonicalises the system zone.
     */
    init {
        val timeZoneArray = TimeZone.getAvailableIDs()
        timeZoneArray.forEach {
            val canonicalID = TimeZone.getCanonicalID(it)
            when (TimeZone.getRegion(it)) {
                REGION_KR -> TIME_ZONE_KOREA.add(canonicalID)
                REGION_JP -> TIME_ZONE_JAPAN.add(canonicalID)
                REGION_TW -> TIME_ZONE_TAIWAN.add(canonicalID)
                REGION_AE -> TIME_ZONE_UAE.add(canonicalID)
                REGION_SA -> TIME_ZONE_SA.add(canonicalID)
            }
        }
    }


    @JvmName("saveSite")
    fun saveSite(context: Context, site: String): Boolean {
        // Returns false without notifying when the code matches the stored one. Because
        // getCurrentSite may first store a default, saving that same default changes nothing.
        if (site == getCurrentSite(context)) return false
        SharePreUtil.saveStringData(context, "vk_cr_code", site)
        notifyObserver(context)
        return true
    }

    /**
     * 获取当前站点
     * 1. 如果从SharedPreferences获取，有则直接返回
     * 2. 如果没有，则判断appBuild 是否支持多站点，如果不，则是美国站，有则根据当前region 判断，并保存到SharedPreferences
     */
    fun getCurrentSite(context: Context): String {
        var currentSiteCode = SharePreUtil.getStringData(context, "vk_cr_code", "")
        if (TextUtils.isEmpty(currentSiteCode)) {
            VLog.d(TAG, "supportMultiBusiness: ${AppHelper.isSupportMultiBusiness()}")
            // Without multi-site support, the site is always GLOBAL ("us"), whatever the time
            // zone.
            currentSiteCode = if (AppHelper.isSupportMultiBusiness()) {
                getDefaultSiteBySystem().siteCode
            } else
                BusinessSiteEnum.GLOBAL.siteCode
            SharePreUtil.saveStringData(context, "vk_cr_code", currentSiteCode)
        }
        VLog.d(TAG, "getCurrentSite $currentSiteCode")
        return currentSiteCode
    }

    fun getDefaultSiteBySystem(): BusinessSiteEnum {
        val sysTimeZone =
            TimeZone.getCanonicalID(TimeZone.getDefault().id)
        val sysRegion = TimeZone.getRegion(sysTimeZone)
        VLog.d(TAG, "getDefaultSiteBySystem sysTimeZone:$sysTimeZone sysRegion:$sysRegion")
        // A zone needs both the matching region and membership in that region's set. For example,
        // Asia/Tokyo has region JP and is in the Japan set, so it gives JAPAN; any other region
        // falls through to GLOBAL.
        val defaultSite = when {
            (REGION_KR == sysRegion && TIME_ZONE_KOREA.contains(sysTimeZone)) -> BusinessSiteEnum.KOREA
            (REGION_JP == sysRegion && TIME_ZONE_JAPAN.contains(sysTimeZone)) -> BusinessSiteEnum.JAPAN
            (REGION_TW == sysRegion && TIME_ZONE_TAIWAN.contains(sysTimeZone)) -> BusinessSiteEnum.TAIWAN
            (REGION_AE == sysRegion && TIME_ZONE_UAE.contains(sysTimeZone)) -> BusinessSiteEnum.UAE
            (REGION_SA == sysRegion && TIME_ZONE_SA.contains(sysTimeZone)) -> BusinessSiteEnum.SA
            else -> BusinessSiteEnum.GLOBAL
        }
        VLog.d(TAG, "getDefaultSiteBySystem defaultSite: $defaultSite")
        return defaultSite
    }

    private fun notifyObserver(context: Context) {
        val site = getCurrentSite(context)
        observers.forEach {
            it.onSiteChanged(site)
        }
    }

    fun addObserver(observer: ObserverSiteChange): Boolean {
        // Duplicates are rejected, so each observer gets at most one callback per change.
        return if (!observers.contains(observer)) {
            observers.add(observer)
            true
        } else false
    }

    fun removeObserver(observer: ObserverSiteChange): Boolean {
        return observers.remove(observer)
    }

    interface ObserverSiteChange {
        fun onSiteChanged(currentSite: String)
    }

}
