/*
 * Drives the phone-change flow for a view: it requests an SMS code for a region and number, then
 * submits the number with that code, and reports each outcome through the ChangeUserPhoneToView
 * methods. Each request's Call is kept in a field so cancelRequest can cancel it along with
 * whatever the CountryCodePresenter parent cancels. Both requests are enqueued through
 * Retrofit2Instrumentation, so results arrive on NetCallBack callbacks.
 */
package com.melderio.cyvonex.engine.login.presenter

import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp
import com.melderio.cyvonex.engine.login.api.model.UpdatePhoneReqBody
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodePresenter
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation

import java.util.TreeMap

import retrofit2.Call
import retrofit2.Response

@Instrumented
class ChangeUserPhonePresenter : CountryCodePresenter<ChangeUserPhoneToView>() {
    /**
     * Latest SMS-code request; every sendSmsCode call replaces it, and cancelRequest cancels it.
     */
    private var getSmsCodeCall: Call<VerifyCodeResp>? = null
    private var updatePhoneCall: Call<CommonResponse<Any>>? = null

    override fun cancelRequest() {
        super.cancelRequest()
        cancelCall(getSmsCodeCall)
        cancelCall(updatePhoneCall)
    }

    fun sendSmsCode(regionCode: String, phoneNum: String) {
        // A TreeMap keeps the parameters in key order, here countryCode, phone, validUserExist.
        val params = TreeMap<String, String>()
        params["phone"] = phoneNum
        params["countryCode"] = regionCode
        params["validUserExist"] = "true"
        getSmsCodeCall = AccountRemoteSource.getSmsCode(params)
        // let skips enqueueing when the source returns null, so no view callback fires in that
        // case.
        getSmsCodeCall?.let {
            Retrofit2Instrumentation.enqueue(
                it,
                object : NetCallBack<VerifyCodeResp>() {

                    // Failure text from NetCallBack reaches the view as it is, while the success
                    // path ignores the response body.
                    override fun errorMsg(result: String) {
                        viewInterface?.getCodeFail(result)
                    }

                    override fun onSuccessful(call: Call<VerifyCodeResp>?, response: Response<VerifyCodeResp>?) {
                        viewInterface?.getCodeSuccess()
                    }
                }
            )
        }
    }

    fun updatePhone(regionCode: String, phoneNum: String, smsCode: String) {
        val params = UpdatePhoneReqBody(regionCode, phoneNum, smsCode)
        updatePhoneCall = AccountRemoteSource.updatePhone(params)
        updatePhoneCall?.let {
            Retrofit2Instrumentation.enqueue(
                it,
                object : NetCallBack<CommonResponse<Any>>() {

                    override fun errorMsg(result: String) {
                        viewInterface?.onSubmitFailure(result)
                    }

                    override fun onSuccessful(call: Call<CommonResponse<Any>>?, response: Response<CommonResponse<Any>>?) {
                        // Success needs three things: a successful HTTP status, a parsed body, and
                        // a body code equal to 200. For example, a 2xx reply whose body code is
                        // 401 does not reach onSubmitSuccess.
                        val baseResponse: BaseResponse<Any>? = response?.body()
                        if (response?.isSuccessful == true && baseResponse != null) {
                            if (baseResponse.code == 200) {
                                viewInterface?.onSubmitSuccess()
                            }
                        }
                    }
                }
            )
        }
    }
}
