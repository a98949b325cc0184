/*
 * Decides whether a reminder card is shown on the main view. checkReminderCard hides the card at
 * once for a logged-out account. Otherwise it stores the Retrofit call in reminderCardCall, so
 * that cancelRequest can cancel it after the base cancellation, and enqueues it. The view gets
 * onShowReminderCard only when data arrives with hasReminderCard set; a false flag, or a missing
 * response, body or data, hides the card.
 */
package com.melderio.cyvonex.engine.home.presenter

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.business.bean.ReminderCardResp
import com.melderio.cyvonex.engine.home.inter.MainInter
import com.melderio.cyvonex.engine.home.services.ParentHomeService
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation
import retrofit2.Call
import retrofit2.Response

@Instrumented
class MainPresenter : MVPBasePresenter<MainInter>() {
    private val service =
        getRequestUtil("common").create(ParentHomeService::class.java)
    /**
     * Only the latest call is kept, and a new check replaces the reference to any earlier one, so
     * cancelRequest reaches just the most recent call.
     */
    private var reminderCardCall: Call<CommonResponse<ReminderCardResp>>? = null

    override fun cancelRequest() {
        super.cancelRequest()
        cancelCall(reminderCardCall)
    }

    fun checkReminderCard() {
        // No request is made without a logged-in account.
        if (!AccountManager.getInstance().isLoggedIn) {
            viewInterface?.onHideReminderCard()
            return
        }
        reminderCardCall = service.checkReminderCard()
        reminderCardCall?.let { reminderCall ->
            Retrofit2Instrumentation.enqueue(reminderCall, object : NetCallBack<CommonResponse<ReminderCardResp>>() {
                override fun onSuccessful(
                    call: Call<CommonResponse<ReminderCardResp>>?,
                    response: Response<CommonResponse<ReminderCardResp>>?
                ) {
                    // The elvis branch covers a null response, body or data, so every successful
                    // reply ends in exactly one show or hide call.
                    response?.body()?.data?.let { reminderCardResp ->
                        if (reminderCardResp.hasReminderCard) {
                            viewInterface?.onShowReminderCard(reminderCardResp)
                        } else {
                            viewInterface?.onHideReminderCard()
                        }
                    } ?: viewInterface?.onHideReminderCard()
                }
            })
        }
    }
}
