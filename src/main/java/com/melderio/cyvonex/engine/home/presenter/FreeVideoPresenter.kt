/*
 * Drives a paged list of free study videos, plus a banner, for a video list view.
 * getStudyVideoList restarts from page 1, clears the shared videoList and bumps requestGeneration;
 * loadMoreList appends the next page and uses dataLoading to allow one page request at a time.
 * Each callback compares the generation it captured with the current one, so replies that belong
 * to a list that has since been restarted are dropped. The view always receives the whole
 * accumulated videoList, not just the new page. Every call goes into callList so that
 * cancelRequest can cancel it.
 */
package com.melderio.cyvonex.engine.home.presenter

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem
import com.melderio.cyvonex.engine.business.bean.StudyVideoListResponse
import com.melderio.cyvonex.engine.home.inter.FreeVideoListFragmentInter
import com.melderio.cyvonex.engine.home.model.BannerData
import com.melderio.cyvonex.engine.home.services.ParentHomeService
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation
import retrofit2.Call
import retrofit2.Response

@Instrumented
class FreeVideoPresenter: MVPBasePresenter<FreeVideoListFragmentInter>() {

    private val service = getRequestUtil().create(ParentHomeService::class.java)
    /**
     * The two list loaders remove their own call from this list once it answers.
     */
    private val callList = mutableListOf<Call<*>>()
    /**
     * Holds the page last requested; it starts at 1, and a failed load-more rolls it back by one.
     */
    private var pageNo = 1
    companion object {
        private const val PAGE_SIZE = 20
        const val TAG = "FreeVideoPresenter"
    }
    /**
     * Only loadMoreList checks this flag; getStudyVideoList resets it when it restarts the list.
     */
    private var dataLoading = false
    /**
     * Bumped by getStudyVideoList; responses from an older list are ignored.
     */
    private var requestGeneration = 0
    /**
     * Items from every page loaded for the current generation; the view is handed this same list
     * instance each time.
     */
    private val videoList = mutableListOf<StudyVideoItem>()

    /**
     * 取消接口请求
     */
    override fun cancelRequest() {
        for (c in callList) {
            cancelCall(c)
        }
    }

    fun getBanner() {
        val call = service.getFreeBanner()
        callList.add(call)
        Retrofit2Instrumentation.enqueue(call, object : NetCallBack<CommonListResponse<BannerData>>() {
            override fun errorMsg(message: String?) {
                // A null message is reported to the view as an empty string.
                viewInterface?.onLoadBannerFailure(message ?:"")
            }
            override fun onSuccessful(
                call: Call<CommonListResponse<BannerData>>?,
                response: Response<CommonListResponse<BannerData>>?
            ) {
                // A null response, body or data reaches the view as null.
                viewInterface?.onLoadBannerSuccess(response?.body()?.data as ArrayList<BannerData>?)
            }
        })
    }

    fun getStudyVideoList(stageId: String?) {
        pageNo = 1
        dataLoading = false
        // Any load-more still in flight captured the old value, so its reply will be ignored.
        requestGeneration += 1
        val generation = requestGeneration
        videoList.clear()
        val call = service.getStudyResource(stageId, AccountManager.getInstance().getLatestStudentId(), pageNo, PAGE_SIZE)
        callList.add(call)
        Retrofit2Instrumentation.enqueue(call, object : NetCallBack<CommonResponse<StudyVideoListResponse>>() {
            override fun errorMsg(message: String?) {
                callList.remove(call)
                if (generation != requestGeneration) return
                message?.let {
                    viewInterface?.onLoadVideoListError(it)
                }
            }
            override fun onSuccessful(call: Call<CommonResponse<StudyVideoListResponse>>, response: Response<CommonResponse<StudyVideoListResponse>>) {
                callList.remove(call)
                if (generation != requestGeneration) return
                val data = response.body()?.data
                data?.let {
                    if (it.records?.isNotEmpty() == true) {
                        videoList.addAll(it.records as Collection<StudyVideoItem>)
                    }
                    // It is the last page once the current page reaches the page count, e.g. pages
                    // 1 and current 1 gives true.
                    val isLastPage = it.pages <= it.current
                    viewInterface?.onLoadVideoListSuccess(videoList, isLastPage)
                }
            }
        })
    }

    fun loadMoreList(stageId: String?) {
        // A second call while a page is pending is logged and dropped, with no callback to the
        // view.
        if (dataLoading) {
            VLog.e(TAG, "loadMoreList already loading...")
            return
        }
        // There is nothing to extend until a first page has put items in the list; the view is
        // told the load-more failed.
        if (videoList.isEmpty()) {
            VLog.e(TAG, "loadMoreList first vlog list is empty.")
            viewInterface?.onLoadMoreFailed()
            return
        }
        // The page number advances before the request. errorMsg undoes this so that a retry asks
        // for the same page, e.g. page 2 fails, pageNo goes back to 1, and the retry asks for 2
        // again.
        pageNo += 1
        dataLoading = true
        // The generation is captured but not bumped, so a restart made while this page is pending
        // makes its reply stale.
        val generation = requestGeneration
        VLog.d(TAG, "loadMoreList pageNo: $pageNo")
        val call = service.getStudyResource(stageId, AccountManager.getInstance().getLatestStudentId(), pageNo, PAGE_SIZE)
        callList.add(call)
        Retrofit2Instrumentation.enqueue(call, object : NetCallBack<CommonResponse<StudyVideoListResponse>>() {
            override fun errorMsg(message: String?) {
                callList.remove(call)
                if (generation != requestGeneration) return
                pageNo -= 1
                dataLoading = false
                // dataLoading is cleared and the view is told of the failure whatever the
                // message is.
                viewInterface?.onLoadMoreFailed()
            }
            override fun onSuccessful(call: Call<CommonResponse<StudyVideoListResponse>>, response: Response<CommonResponse<StudyVideoListResponse>>) {
                callList.remove(call)
                if (generation != requestGeneration) return
                // This is cleared before the null check, so a body without data still unlocks
                // further loads while telling the view nothing.
                dataLoading = false
                val data = response.body()?.data
                data?.let {
                    // The page counter is taken from the server's reported current page rather
                    // than the value that was sent.
                    pageNo = it.current
                    // Here current at or past pages counts as the last page, e.g. current 3 of 3.
                    val isLastPage = it.pages <= it.current
                    it.records?.let { list ->
                        videoList.addAll(list)
                    }
                    VLog.d(TAG, "loadMoreList total size:${videoList.size}")
                    viewInterface?.onLoadMoreSuccess(videoList, isLastPage)
                }
            }
        })
    }

}
