/*
 * Asks the server whether the current user is unpaid, saves the answer as a boolean preference and
 * passes it to the attached view. verifyUnpaidUser creates the service from requestUtil, keeps the
 * call in mVerifyUnpaidUserCall and enqueues it. A network failure and a response without data
 * both end as false. So a failed check is stored and reported the same way as a user who is not
 * unpaid. cancelRequest cancels this stored call after the base cancellation.
 */
package com.melderio.cyvonex.engine.business.presenter

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.business.inter.CommonInter
import com.melderio.cyvonex.engine.business.services.CommonService
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog
import retrofit2.Call
import retrofit2.Response

class CommonPresenter: MVPBasePresenter<CommonInter>() {

    companion object{
        const val TAG = "LoadingPresenter"
    }

    /**
     * Holds only the latest verify call; calling verifyUnpaidUser again replaces it, so
     * cancelRequest can then cancel only the newer call.
     */
    private var mVerifyUnpaidUserCall: Call<CommonResponse<Boolean>>? = null

    /**
     * 保存用户未付款状态
     */
    private fun saveUserUnpaidStatus(unpaidStatus:Boolean){
        // Written under the key isUserUnpaid, so each result overwrites the previous one.
        SharePreUtil.saveBooleanData(AppHelper.getAppContext(),"isUserUnpaid",unpaidStatus)
    }

    override fun cancelRequest() {
        super.cancelRequest()
        cancelCall(mVerifyUnpaidUserCall)
    }

    /**
     * 校验用户是否未付款
     */
    fun verifyUnpaidUser(){
        val service = requestUtil.create(CommonService::class.java)
        mVerifyUnpaidUserCall = service.verifyUnpaidUser()
        mVerifyUnpaidUserCall?.enqueue(object : NetCallBack<CommonResponse<Boolean>>() {
            override fun errorMsg(errorType: String?, errorMsg: String?) {
                super.errorMsg(errorType, errorMsg)
                VLog.e(TAG,"verifyUnpaidUser Error = $errorType---$errorMsg")
                // A failure is saved as false and still reported through the success callback, so
                // this presenter gives the view no separate error signal.
                saveUserUnpaidStatus(false)
                viewInterface?.onVerifyUnpaidUserSuccess(false)
            }

            override fun onSuccessful(
                call: Call<CommonResponse<Boolean>>,
                v: Response<CommonResponse<Boolean>>?
            ) {
                // A missing response, body or data goes to errorMsg(null, null) and gets the same
                // result as a network failure; for example, a body whose data is null stores and
                // reports false.
                if(v == null || v.body() == null || v.body()?.data == null){
                    errorMsg(null,null)
                    return
                }
                val resultVerify = v.body()?.data
                if (resultVerify != null) {
                    saveUserUnpaidStatus(resultVerify)
                    viewInterface?.onVerifyUnpaidUserSuccess(resultVerify)
                }
            }
        })
    }

}
