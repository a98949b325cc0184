/*
 * Drives the account or "mine" screen by firing independent network requests for the reminder
 * card, menu config, class hours, ad info, banners and customer contact info, and reporting each
 * outcome to the attached view through paired success and failure callbacks. Each request is held
 * in its own field so that cancelRequest can stop all of them at once. The reminder, class-hour,
 * ad and customer paths first check the login state or a stored token, and report failure or hide
 * the card without sending anything when it is missing. Callbacks use the view's nullable
 * reference, so replies that arrive after the view detaches are dropped.
 */
package com.melderio.cyvonex.engine.mine.presenter

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.business.bean.ReminderCardResp
import com.melderio.cyvonex.engine.mine.dto.AdInfoResp
import com.melderio.cyvonex.engine.mine.dto.BannerData
import com.melderio.cyvonex.engine.mine.dto.ClassHourInfoDataResp
import com.melderio.cyvonex.engine.mine.dto.PageConfigGroupEntry
import com.melderio.cyvonex.engine.mine.inter.MineInter
import com.melderio.cyvonex.engine.mine.model.CustomerInfo
import com.melderio.cyvonex.engine.mine.service.Api
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Response

class MinePresenter : MVPBasePresenter<MineInter>() {

    /**
     * Created once from the "common" request util; getPageMenus, getClassHourInfo and getAdInfo
     * build their own service the same way instead of reusing this one.
     */
    private val service: Api = getRequestUtil("common").create(Api::class.java)

    /**
     * Each field keeps only the latest call of its kind, so a repeated request replaces the
     * earlier handle and cancelRequest can then reach only the newest one.
     */
    private var adInfoCall: Call<AdInfoResp>? = null
    private var pageConfigCall: Call<CommonListResponse<PageConfigGroupEntry>>? = null
    private var classInfoCall: Call<CommonResponse<ClassHourInfoDataResp>>? = null

    private var teacherInfoDisposed: Disposable? = null

    private var bannerDataCall: Call<CommonListResponse<BannerData>>? = null

    /**
     * Cancels every stored Retrofit call and disposes the customer-info subscription; null fields
     * are passed through to cancelCall for requests that were never started.
     */
    override fun cancelRequest() {
        cancelCall(pageConfigCall)
        cancelCall(classInfoCall)
        cancelCall(adInfoCall)
        teacherInfoDisposed?.dispose()
        cancelCall(bannerDataCall)
        cancelCall(reminderCardCall)
    }

    /**
     * Declared below cancelRequest but still initialised when the object is built, before any
     * method can run.
     */
    private var reminderCardCall: Call<CommonResponse<ReminderCardResp>>? = null

    fun checkReminderCard() {
        // A logged-out user gets the card hidden with no request sent.
        if (!AccountManager.getInstance().isLoggedIn) {
            viewInterface?.onHideReminderCard()
            return
        }
        reminderCardCall = service.checkReminderCard()
        reminderCardCall?.enqueue(object : NetCallBack<CommonResponse<ReminderCardResp>>() {
            override fun onSuccessful(call: Call<CommonResponse<ReminderCardResp>>?, response: Response<CommonResponse<ReminderCardResp>>?) {
                val reminderCardResp = response?.body()
                val dataBean = reminderCardResp?.data
                // A missing body or missing data counts as "no card", not as an error.
                if (dataBean == null) {
                    viewInterface?.onHideReminderCard()
                    return
                }
                if (dataBean.hasReminderCard) {
                    viewInterface?.onShowReminderCard(dataBean)
                } else {
                    viewInterface?.onHideReminderCard()
                }
            }
        })
    }

    fun getPageMenus() {
        val service = getRequestUtil("common").create(Api::class.java)
        pageConfigCall = service.getPageConfig()
        pageConfigCall?.enqueue(object : NetCallBack<CommonListResponse<PageConfigGroupEntry>>() {
            override fun errorMsg(s: String?) {
                super.errorMsg(s)
                viewInterface?.onLoadMenusFailures()
            }

            override fun onSuccessful(call: Call<CommonListResponse<PageConfigGroupEntry>>, response: Response<CommonListResponse<PageConfigGroupEntry>>) {
                // Unchecked cast; when data is null the view receives a null list rather than a
                // failure.
                val list = response.body()?.data as ArrayList<PageConfigGroupEntry>?
                viewInterface?.onLoadMenusSuccess(list)
            }
        })
    }

    /**
     * 获取课时信息
     */
    fun getClassHourInfo() {
        try {
            val token = AccountManager.getInstance(AppHelper.getAppContext()).tokenPreference
            val netRequestService = getRequestUtil("common").create(Api::class.java)
            // A null or empty token fails fast; the service built just above goes unused in that
            // case.
            if (token.isNullOrEmpty()) {
                viewInterface?.onLoadClassFailure()
                return
            }
            classInfoCall = netRequestService.getClassHourInfo()
            classInfoCall?.enqueue(object : NetCallBack<CommonResponse<ClassHourInfoDataResp>>() {
                override fun onSuccessful(call: Call<CommonResponse<ClassHourInfoDataResp>>, response: Response<CommonResponse<ClassHourInfoDataResp>>?) {
                    val data = response?.body()?.data
                    if (data != null) {
                        viewInterface?.onLoadClassSuccess(data)
                    } else {
                        viewInterface?.onLoadClassFailure()
                    }
                }

                override fun onFail(call: Call<CommonResponse<ClassHourInfoDataResp>>, e: Throwable?, response: Response<CommonResponse<ClassHourInfoDataResp>>?) {
                    viewInterface?.onLoadClassFailure()
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while setting up the call land here, because the enqueued
            // callbacks run later, outside this try.
            e.printStackTrace()
        }
    }

    /**
     * 获取bannerAd
     */
    fun getAdInfo() {
        try {
            val token = AccountManager.getInstance(AppHelper.getAppContext()).tokenPreference
            val netRequestService = getRequestUtil("common").create(Api::class.java)
            if (token.isNullOrEmpty()) {
                viewInterface?.onLoadAdInfoFailure()
                return
            }
            adInfoCall = netRequestService.getAdInfo()
            adInfoCall?.enqueue(object : NetCallBack<AdInfoResp>() {
                override fun onSuccessful(call: Call<AdInfoResp>?, response: Response<AdInfoResp>?) {
                    // Success needs a non-null response, an HTTP success code and a non-empty data
                    // list. For example, a 200 reply with an empty list still ends in
                    // onLoadAdInfoFailure.
                    if (response != null && response.isSuccessful) {
                        val resp = response.body()
                        val data = resp?.data
                        if (data?.isNotEmpty() == true) {
                            viewInterface?.onLoadAdInfoSuccess(data)
                            return
                        }
                    }
                    viewInterface?.onLoadAdInfoFailure()
                }

                override fun onFail(call: Call<AdInfoResp>?, e: Throwable?, response: Response<AdInfoResp>?) {
                    // The base handling runs first, then the view is told the ad failed.
                    super.onFail(call, e, response)
                    viewInterface?.onLoadAdInfoFailure()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  获取 Banner 图 、地址、时间等数据
     */
    fun getBannerData() {
        bannerDataCall = service.getFreeBanner()
        bannerDataCall?.enqueue(object : NetCallBack<CommonListResponse<BannerData>>() {
            // Failure reaches the view through the errorMsg hook, after the base handling.
            override fun errorMsg(s: String?) {
                super.errorMsg(s)
                viewInterface?.onLoadBannerFailure()
            }

            override fun onSuccessful(call: Call<CommonListResponse<BannerData>>?, response: Response<CommonListResponse<BannerData>>?) {
                // Same cast as the menu path: null data is passed on as a null list.
                viewInterface?.onLoadBannerSuccess(
                        response?.body()?.data as ArrayList<BannerData>?)
            }
        })
    }

    /**
     * 获取客户信息，微信号和二维码
     */
    fun getCustomerInfo() {
        val token = AccountManager.getInstance(AppHelper.getAppContext()).tokenPreference
        if (token.isNullOrEmpty()) {
            viewInterface?.onLoadCustomerInfoFailure()
            return
        }
        // The loading indicator is shown only after the token check passes, so a missing token
        // never shows it.
        viewInterface?.showLoading()
        // The request runs on the IO scheduler and results are delivered on the Android main
        // thread, so the view callbacks below touch the UI safely.
        val callback = service.getClassTeacherInfoObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        teacherInfoDisposed = callback.subscribe({
            val resp = it
            // Every field is read null-safely, so a response without data still builds a
            // CustomerInfo whose fields are all null and reports it as success.
            val name = resp?.data?.name
            val mobile = resp?.data?.mobile
            val qrText = resp?.data?.qrText
            val qrCode = resp?.data?.qrCode
            val miniprogramAppId = resp?.data?.miniprogramAppId
            val miniprogramPath = resp?.data?.miniprogramPath
            val customerInfo = CustomerInfo(name, mobile, qrText,qrCode,miniprogramAppId, miniprogramPath)
            viewInterface?.onLoadCustomerInfoSuccess(customerInfo)

        }, {
            // On error, loading is hidden here because onComplete does not run after onError.
            VLog.d(TAG, "getCustomerInfo error:${it.stackTraceToString()}")
            viewInterface?.hideLoading()
            viewInterface?.onLoadCustomerInfoFailure()
        },{ viewInterface?.hideLoading() })
    }

    companion object {
        /**
         * Log tag used by VLog in the customer-info error path.
         */
        private val TAG = "MinePresenter"
    }
}
