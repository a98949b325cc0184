/*
 * Holds three lookup tables that map a business site, keyed by the string form of its
 * BusinessSiteEnum value, to the text color, item background selector and description string
 * resource for that site. The object's initializer fills all three once with the same six sites,
 * so a key present in one map is present in the others. Looking up any other string gives null,
 * and the caller must supply its own fallback.
 */
package com.melderio.cyvonex.engine.business.site.ui

import com.melderio.cyvonex.engine.base.site.BusinessSiteEnum
import com.melderio.cyvonex.engine.business.R

object BusinessSiteResMapping {

    /**
     * Public and mutable, so any caller may add or replace entries after initialization, and every
     * later lookup sees the change.
     */
    val siteTextColorResMap = mutableMapOf<String, Int>()

    val siteBackgroundResMap = mutableMapOf<String, Int>()

    val siteDescResMap = mutableMapOf<String, Int>()

    /**
     * Keys come from toString() of each enum value, so lookups must pass that same string form,
     * not the enum itself.
     */
    init {
        siteTextColorResMap[BusinessSiteEnum.HONG_KONG.toString()] = R.color.vkg_business_hk_text_color
        siteTextColorResMap[BusinessSiteEnum.TAIWAN.toString()] = R.color.vkg_business_tw_text_color
        siteTextColorResMap[BusinessSiteEnum.KOREA.toString()] = R.color.vkg_business_k2_text_color
        siteTextColorResMap[BusinessSiteEnum.JAPAN.toString()] = R.color.vkg_business_jp_text_color
        siteTextColorResMap[BusinessSiteEnum.UAE.toString()] = R.color.vkg_business_ae_text_color
        siteTextColorResMap[BusinessSiteEnum.SA.toString()] = R.color.vkg_business_sa_text_color

        siteBackgroundResMap[BusinessSiteEnum.HONG_KONG.toString()] = R.drawable.vkg_business_site_item_hk_selector
        siteBackgroundResMap[BusinessSiteEnum.TAIWAN.toString()] = R.drawable.vkg_business_site_item_tw_selector
        siteBackgroundResMap[BusinessSiteEnum.KOREA.toString()] = R.drawable.vkg_business_site_item_kr_selector
        siteBackgroundResMap[BusinessSiteEnum.JAPAN.toString()] = R.drawable.vkg_business_site_item_jp_selector
        siteBackgroundResMap[BusinessSiteEnum.UAE.toString()] = R.drawable.vkg_business_site_item_ae_selector
        // SA reuses the HK background
        siteBackgroundResMap[BusinessSiteEnum.SA.toString()] = R.drawable.vkg_business_site_item_hk_selector

        siteDescResMap[BusinessSiteEnum.HONG_KONG.toString()] = R.string.vkg_business_site_desc_hk
        siteDescResMap[BusinessSiteEnum.TAIWAN.toString()] = R.string.vkg_business_site_desc_tw
        siteDescResMap[BusinessSiteEnum.KOREA.toString()] = R.string.vkg_business_site_desc_kr
        siteDescResMap[BusinessSiteEnum.JAPAN.toString()] = R.string.vkg_business_site_desc_jp
        siteDescResMap[BusinessSiteEnum.UAE.toString()] = R.string.vkg_business_site_desc_ae
        siteDescResMap[BusinessSiteEnum.SA.toString()] = R.string.vkg_business_site_desc_sa

    }
}
