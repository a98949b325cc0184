/*
 * Event and property names for analytics events sent from the share flow. WXResponseHandler builds
 * its success event from the trigger, channel and property values here.
 */
package com.melderio.cyvonex.engine.share.trace

object Constants {
    /**
     * 点击分享icon
     */
    const val VALUE_PARENT_CLICK_AT_SHARE = "parent_app_picksharechannel_click"

    /**
     * 分享成功的回调事件
     */
    const val VALUE_PARENT_PICKSHARE_SUCCESS = "app_pickshare_success_trigger"
    const val VALUE_SHARECHANNEL_TRIGGER_EVENT = "app_sharechannel_trigger"
    const val VALUE_PARENT_SHARE_CHANNEL_WECHAT = "sharechannel_wechat"
    const val VALUE_PARENT_SHARE_CHANNEL_MOMENT = "sharechannel_moment"

    /*sa属性*/
    const val PROPERTY_VIEW_PAGE_SITE = "\$url"
    const val PROPERTY_CLICK_ID = "click_id"
    const val PROPERTY_CLICK_CONTENT = "click_content"
    const val PROPERTY_KID_ID = "app_kid_id"
    const val PROPERTY_PARENT_ID = "parent_id"
    const val PROPERTY_TRIGGER_ID = "trigger_id"
    const val PROPERTY_TRIGGER_CONTENT = "trigger_content"
    const val PROPERTY_PARENT_SHARE_CHANNEL_ID = "sharechannel_id"
}
