/*
 * Loads the site list and the user prompt for the site page, each through its own Retrofit call.
 * Both methods take the same path: create BusinessService from requestUtil, store the call in a
 * field, enqueue it with a VKCallBack, and pass either the body's data or the error message to the
 * view. The two requests share no state besides the view, so their order does not matter.
 * cancelRequest cancels both stored calls after the base cancellation.
 */
package com.melderio.cyvonex.engine.business.site.presenter

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.business.site.model.BusinessModel
import com.melderio.cyvonex.engine.business.site.model.UserPromptModel
import com.melderio.cyvonex.engine.business.site.services.BusinessService
import com.melderio.cyvonex.engine.network.callback.VKCallBack
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import retrofit2.Call
import retrofit2.Response

class ChooseBusinessPresenter : MVPBasePresenter<ChooseBusinessInter>() {

    /**
     * Each field keeps only the latest call of its kind, so repeating a request replaces the
     * reference that cancelRequest cancels.
     */
    private var businessCall: Call<CommonListResponse<BusinessModel>>? = null
    private var userPromptDataCall: Call<CommonResponse<UserPromptModel>>? = null

    override fun cancelRequest() {
        super.cancelRequest()
        cancelCall(businessCall)
        cancelCall(userPromptDataCall)
    }

    /**
     * 获取站点列表
     */
    fun getBusinessData() {
        val service = requestUtil.create(BusinessService::class.java)
        businessCall = service.getBusinessData()
        businessCall?.enqueue(object : VKCallBack<CommonListResponse<BusinessModel>>() {
            override fun errorMsg(errorMsg: String?, errorCode: Int) {
                // Only the message reaches the view; errorCode is dropped.
                viewInterface?.onGetBusinessDataFailed(errorMsg)
            }

            override fun onSuccessful(call: Call<CommonListResponse<BusinessModel>>?, v: Response<CommonListResponse<BusinessModel>>?) {
                // A missing response or body is reported as success with null, not as a failure;
                // for example, an empty body leads to onGetBusinessDataSuccess(null), so the view
                // must handle null as no data.
                viewInterface?.onGetBusinessDataSuccess(if (v != null && v.body() != null) v.body()?.data else null)
            }
        })
    }

    /**
     * 获取用户在站点页需要展示的相关信息
     */
    fun getUserPromptData() {
        val service = requestUtil.create(BusinessService::class.java)
        userPromptDataCall = service.getUserPromptData()
        userPromptDataCall?.enqueue(object : VKCallBack<CommonResponse<UserPromptModel>>() {
            override fun errorMsg(errorMsg: String?, errorCode: Int) {
                viewInterface?.onGetUserPromptDataFailed(errorMsg)
            }

            override fun onSuccessful(call: Call<CommonResponse<UserPromptModel>>,v: Response<CommonResponse<UserPromptModel>>?) {
                // Same null handling as the site list: a null response or body reaches the view as
                // a null model through the success callback.
                viewInterface?.onGetUserPromptDataSuccess(if (v != null && v.body() != null) v.body()?.data else null)
            }
        })
    }

}
