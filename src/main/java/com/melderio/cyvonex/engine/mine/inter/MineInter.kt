/*
 * Defines view callbacks for a screen, each with an empty default body, so an implementer
 * overrides only the results it handles. Most calls come in success and failure pairs, one pair
 * per data load: class hours, menus, customer info, banner and ad info. A separate show and hide
 * pair controls the reminder card.
 */
package com.melderio.cyvonex.engine.mine.inter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter
import com.melderio.cyvonex.engine.business.bean.ReminderCardResp
import com.melderio.cyvonex.engine.mine.dto.AdInfo
import com.melderio.cyvonex.engine.mine.dto.BannerData
import com.melderio.cyvonex.engine.mine.dto.ClassHourInfoDataResp
import com.melderio.cyvonex.engine.mine.dto.PageConfigGroupEntry
import com.melderio.cyvonex.engine.mine.model.CustomerInfo

interface MineInter : MVPBaseInter {
    /**
     * 显示续费提醒卡片
     *
     * @param data ReminderCardResp
     */
    fun onShowReminderCard(data: ReminderCardResp) {}

    /**
     * 隐藏续费提醒卡片
     */
    fun onHideReminderCard() {}

    /**
     * 上课时间
     *
     * @param info ClassHourInfoDataResp
     */
    fun onLoadClassSuccess(info: ClassHourInfoDataResp) {}

    /**
     * Failure callbacks carry no error details, so a view can only react to the fact that the load
     * failed.
     */
    fun onLoadClassFailure() {}

    /**
     * 更多菜单
     *
     * @param list ArrayList<PageConfigGroupEntry>
     */
    fun onLoadMenusSuccess(list: ArrayList<PageConfigGroupEntry>?) {}

    /**
     * A menu success may still pass null, so a view must handle null as well as this failure.
     */
    fun onLoadMenusFailures() {}

    /**
     * 个人信息
     */
    fun onLoadCustomerInfoSuccess(info: CustomerInfo) {}

    /**
     * 个人信息
     */
    fun onLoadCustomerInfoFailure() {}

    /**
     * 广告banner
     *
     * @param list List<BannerData>
     */
    fun onLoadBannerSuccess(list: List<BannerData>?) {}

    /**
     * The banner success list is nullable too.
     */
    fun onLoadBannerFailure() {}

    /**
     * 广告info
     *
     * @param info List<AdInfo>
     */
    fun onLoadAdInfoSuccess(info: List<AdInfo>) {}

    /**
     * The ad info success list is non-null, unlike the banner and menu lists.
     */
    fun onLoadAdInfoFailure() {}
}
