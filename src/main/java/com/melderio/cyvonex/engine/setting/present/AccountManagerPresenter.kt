/*
 * Fetches the account-cancellation URL through SettingService and publishes it as LiveData for
 * observers. getUserCancelUrl builds and enqueues the call and keeps it in getUserCancelCall, so
 * cancelRequest can abort it. The callback then posts the URL to accountDeleteUrl.
 */
package com.melderio.cyvonex.engine.setting.present

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.setting.inter.AccountManagerInter
import com.melderio.cyvonex.engine.setting.model.GetCancelUrlResponse
import com.melderio.cyvonex.engine.setting.services.SettingService
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation

import retrofit2.Call
import retrofit2.Response

@Instrumented
class AccountManagerPresenter : MVPBasePresenter<AccountManagerInter>() {

    private var _accountDeleteUrl = MutableLiveData<String>()
    val accountDeleteUrl : LiveData<String> = _accountDeleteUrl

    /**
     * Holds only the most recent call: calling getUserCancelUrl again overwrites it, so only that
     * latest call can be cancelled.
     */
    private lateinit var getUserCancelCall: Call<CommonResponse<GetCancelUrlResponse>>

    /**
     * Cancels the latest call only if getUserCancelUrl has started one.
     */
    override fun cancelRequest() {
        super.cancelRequest()
        // Reading an uninitialised lateinit property throws, so the check must come first.
        if (::getUserCancelCall.isInitialized) {
            cancelCall(getUserCancelCall)
        }
    }

    /**
     * 获取账号注销链接的地址
     */
    fun getUserCancelUrl() {
        getUserCancelCall = getRequestUtil().create(SettingService::class.java).getUserCancelUrl()
        Retrofit2Instrumentation.enqueue(getUserCancelCall, object : NetCallBack<CommonResponse<GetCancelUrlResponse>>() {
            override fun onSuccessful(
                call: Call<CommonResponse<GetCancelUrlResponse>>?,
                response: Response<CommonResponse<GetCancelUrlResponse>>?
            ) {
                // A failed HTTP response posts nothing, so observers keep whatever value they last
                // saw.
                if (null != response && response.isSuccessful) {
                    val body = response.body()
                    val getCancelUrlResponse = body?.data
                    val url = getCancelUrlResponse?.url
                    // postValue works from a background thread. A missing body, data or url posts
                    // null.
                    _accountDeleteUrl.postValue(url)
                }
            }
        })
    }
}
