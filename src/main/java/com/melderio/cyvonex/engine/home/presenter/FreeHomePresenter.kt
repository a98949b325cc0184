/*
 * Loads the study-resource sections for a free home screen and hands them to the attached view.
 * getSelections creates a Retrofit call from the service, records it in callList so that
 * cancelRequest can cancel it, shows loading, and enqueues the call through the instrumentation
 * wrapper. Both callbacks hide loading first, then report either the failure message or the
 * section list.
 */
package com.melderio.cyvonex.engine.home.presenter

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.home.inter.FreeHomeFragmentInter
import com.melderio.cyvonex.engine.home.model.StudyResourceSections
import com.melderio.cyvonex.engine.home.services.ParentHomeService
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation
import retrofit2.Call
import retrofit2.Response

@Instrumented
class FreeHomePresenter: MVPBasePresenter<FreeHomeFragmentInter>() {

    private val service = getRequestUtil().create(ParentHomeService::class.java)
    /**
     * Every call that getSelections starts stays in this list, so cancelRequest goes over each
     * call ever added here.
     */
    private val callList = mutableListOf<Call<*>>()

    /**
     * 取消接口请求
     */
    override fun cancelRequest() {
        for (c in callList) {
            cancelCall(c)
        }
    }

    fun getSelections() {
        val call = service.getStudyResourceConfig()
        callList.add(call)
        viewInterface?.showLoading()
        Retrofit2Instrumentation.enqueue(call, object : NetCallBack<CommonListResponse<StudyResourceSections>>() {
            override fun errorMsg(message: String?) {
                viewInterface?.hideLoading()
                // A null message hides the loading state but reports no failure to the view.
                message?.let {
                    viewInterface?.onLoadSelectionsFailure(it)
                }
            }
            override fun onSuccessful(
                call: Call<CommonListResponse<StudyResourceSections>>,
                response: Response<CommonListResponse<StudyResourceSections>>) {
                viewInterface?.hideLoading()
                val data = response.body()?.data
                // A missing body or data hides loading and nothing else; otherwise the list is
                // passed on cast to ArrayList.
                data?.let {
                    viewInterface?.onLoadSelectionsSuccess(it as ArrayList<StudyResourceSections>)
                }
            }
        })
    }

}
