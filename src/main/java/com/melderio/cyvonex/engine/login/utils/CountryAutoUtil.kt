/*
 * Picks the phone country code for login automatically from a country list, or records a manual
 * pick. The automatic path tries three sources in order: a list with exactly one country, the code
 * the user chose earlier, then the system locale's region. When one of these matches, the
 * selection stands; otherwise the stored country is reset. Only the single-country and locale
 * steps write the code and business site, while the user-choice step keeps what is already stored.
 */
package com.melderio.cyvonex.engine.login.utils

import androidx.core.app.LocaleManagerCompat

import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryTitle
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog

import java.util.Locale

object CountryAutoUtil {
    private const val TAG = "CountryAutoUtil"

    fun autoSelectCountryCode(countryList: List<CountryBean>) {
        VLog.d(TAG, "autoSelectCountryCode countryListSize: ${countryList.size}")
        //过滤掉标题
        val filterList = countryList.filterNot { it is CountryTitle }
        VLog.d(TAG, "autoSelectCountryCode filterListSize: ${filterList.size}")
        var select = false
        // singleOrNull yields null both for an empty list and for two or more entries, so both
        // cases fall through to the later steps.
        val singleCountry = filterList.singleOrNull()
        if (null != singleCountry) {
            //第一步 只支持一个国家区号
            VLog.d(TAG, "support single country: $singleCountry")
            PhoneCountryUtil.saveCountryCodeToSp(
                singleCountry.shortName,
                singleCountry.dialCode.toString()
            )
            BusinessSiteManager.saveSite(AppHelper.getAppContext(), singleCountry.crCode)
            select = true
        } else {
            //有用户选择的区号
            if (PhoneCountryUtil.isUserChoose()) {
                //第二步 已有用户选择的区号
                val dialCode = PhoneCountryUtil.getDialCode()
                // Matches on the dial code as text; a stored code missing from the current list
                // leaves select false, so the locale step runs.
                val country = filterList.firstOrNull { it.dialCode.toString() == dialCode }
                if (null != country) {
                    VLog.d(TAG, "user choose country: $country")
                    select = true
                }
            }
            if (!select) {
                //第三步 根据系统地区匹配区号
                val systemLocale: Locale? =
                    LocaleManagerCompat.getSystemLocales(AppHelper.getAppContext()).get(0)
                val defaultCountry = systemLocale?.country
                VLog.d(TAG, "systemLocal:$systemLocale defaultCountry:$defaultCountry")
                val find =
                    filterList.firstOrNull { defaultCountry.equals(it.shortName, ignoreCase = true) }
                if (null != find) {
                    VLog.d(TAG, "systemCountry support: $find")
                    PhoneCountryUtil.saveCountryCodeToSp(find.shortName, find.dialCode.toString())
                    BusinessSiteManager.saveSite(AppHelper.getAppContext(), find.crCode)
                    select = true
                }
            }
        }
        // Reached when no step matched, which includes an empty list after filtering out titles.
        if (!select) {
            PhoneCountryUtil.resetCountry()
        }
    }

    fun manualSelectCountryCode(countryName: String, countryCode: String) {
        PhoneCountryUtil.saveCountryCodeToSp(countryName, countryCode);
    }
}
