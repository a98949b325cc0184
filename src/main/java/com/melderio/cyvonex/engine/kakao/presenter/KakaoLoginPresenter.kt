/*
 * Runs the Kakao account-binding step of login. bindParentWithToken wraps the access token in a
 * bind request, shows loading and enqueues the call. The callback then takes one of two paths: it
 * hands the quickLogon map to the view for further info, or it saves the returned parent session
 * through AccountManager, binds push and opens home. Each enqueued call is kept in callList so
 * that cancelRequest can cancel all of them after the base class's own cancellation.
 */
package com.melderio.cyvonex.engine.kakao.presenter

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.login.kakao.model.BindParentQuickLogonReq
import com.melderio.cyvonex.engine.login.kakao.model.BindParentQuickLogonResp
import com.melderio.cyvonex.engine.kakao.net.RestApi
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.push.PushSDK
import com.melderio.cyvonex.engine.utils.VLog
import retrofit2.Call
import retrofit2.Response
import java.util.LinkedList

class KakaoLoginPresenter : MVPBasePresenter<KakaoLoginToView>() {

    /**
     * Built once from the inherited requestUtil when the presenter is constructed, so every bind
     * request shares this service instance.
     */
    private val serviceApi: RestApi = requestUtil.create(RestApi::class.java)

    /**
     * Grows by one entry per bind attempt and is iterated by cancelRequest.
     */
    private val callList = LinkedList<Call<*>>()


    companion object {
        const val TAG = "KakaoLoginPresenter"
    }

    /**
     * Results reach the view asynchronously through the callback, and hideLoading runs on both the
     * success and the error path.
     */
    fun bindParentWithToken(accessToken: String) {
        val req = BindParentQuickLogonReq(
            code = accessToken,
            channelCode = LoginModule.channelCode,
            targetType = "kakao"
        )
        val call = serviceApi.bindParentQuickLogon(req)
        // Registered before enqueueing so that a cancel issued while the request is in flight can
        // still reach it.
        callList.add(call)
        viewInterface?.showLoading()
        call.enqueue(object : NetCallBack<CommonResponse<BindParentQuickLogonResp>>() {
            override fun onSuccessful(
                call: Call<CommonResponse<BindParentQuickLogonResp>>?,
                response: Response<CommonResponse<BindParentQuickLogonResp>>?
            ) {
                viewInterface?.hideLoading()
                val data = response?.body()?.data
                // A missing body or missing data ends the flow here once loading is hidden, and
                // the view gets no message.
                if (data != null) {
                    // Without parentInfo, nothing is stored; the raw quickLogon map goes to the
                    // view for the further-info step instead of logging in.
                    if (data?.parentInfo == null) {
                        viewInterface?.toFurtherInfo(data.quickLogon)
                    } else {
                        // Any exception while storing the session is only logged, and push binding
                        // and navigation home still run afterwards.
                        try {
                            val parentInfo = data.parentInfo
                            AccountManager.getInstance().saveUserIdPreference(parentInfo.id)
                            AccountManager.getInstance().setToken(parentInfo.token)
                            AccountManager.getInstance().setCookie()
                            AccountManager.getInstance().saveAccountPreference(parentInfo.userName, "", parentInfo.token)
                            val studentIds = parentInfo.studentIds
                            // For studentIds ["a", "b"], "a" becomes the default, saved and latest
                            // student ID. A null or empty list marks no child and sets the default
                            // child to an empty string.
                            if (studentIds != null && studentIds.size > 0) {
                                AccountManager.getInstance().saveChildStatus(true)
                                AccountManager.getInstance().saveDefaultChild(studentIds[0])
                                AccountManager.getInstance().saveStudentID(studentIds[0])
                                AccountManager.getInstance().setLatestStudentId(studentIds[0])
                            } else {
                                AccountManager.getInstance().saveChildStatus(false)
                                AccountManager.getInstance().saveDefaultChild("")
                            }
                            AccountManager.getInstance().saveLastCourseType("")
                        } catch (e: Exception) {
                            VLog.e(TAG, e.stackTraceToString())
                        }
                        PushSDK.getInstance().bindToken()
                        viewInterface?.toHome()
                    }

                }
            }

            // Hides loading and forwards the message only when it is non-null; a null message just
            // hides loading.
            override fun errorMsg(s: String?) {
                super.errorMsg(s)
                viewInterface?.hideLoading()
                s?.let {
                    viewInterface?.showMsg(it)
                }
            }
        })
    }

    /**
     * Cancels every tracked call through the inherited cancelCall, after the base class's own
     * cancelRequest.
     */
    override fun cancelRequest() {
        super.cancelRequest()
        for (call in callList) {
            cancelCall(call)
        }
    }

}
