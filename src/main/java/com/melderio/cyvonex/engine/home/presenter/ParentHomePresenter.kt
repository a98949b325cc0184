/*
 * Drives the parent home screen by running several network requests and reporting the results to
 * the attached view. fetchHomePages zips the banner page, diamond, equity-allotment,
 * learning-info, book-guide and study-resource requests into one HomeDataCombine, which is
 * delivered on the main thread. The paged study-video list state (page number, accumulated
 * records, current section type, in-flight flag) is shared by fetchHomePages, loadMoreVideoList
 * and switchVideoType. allotStudent, changeStatus and getAIRoomData each run a single enqueued
 * Retrofit call. cancelRequest tears all of these down and should be the last call, because RxJava
 * disposes anything added to an already-disposed CompositeDisposable straight away.
 */
package com.melderio.cyvonex.engine.home.presenter

import android.text.TextUtils
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean
import com.melderio.cyvonex.engine.business.bean.AllotResultBean
import com.melderio.cyvonex.engine.business.bean.LearningInfo
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean
import com.melderio.cyvonex.engine.business.services.CommonService
import com.melderio.cyvonex.engine.home.inter.ParentHomeFragmentInter
import com.melderio.cyvonex.engine.home.model.BookGuideBean
import com.melderio.cyvonex.engine.home.model.DiamondBean
import com.melderio.cyvonex.engine.home.model.EquityDataCombine
import com.melderio.cyvonex.engine.home.model.HomeDataCombine
import com.melderio.cyvonex.engine.home.model.StudyResourceCombine
import com.melderio.cyvonex.engine.home.model.StudyResourceSections
import com.melderio.cyvonex.engine.home.services.ParentHomeService
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.network.utils.SignUtil
import com.melderio.cyvonex.engine.utils.ThrowableUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Response

@Instrumented
class ParentHomePresenter : MVPBasePresenter<ParentHomeFragmentInter>() {
    /**
     * ALL shows and hides the loading view and restarts the video list. PULL_REFRESH restarts the
     * list without the loading view. PART keeps the list and skips the study-resource request,
     * reusing _studyResourceCombine instead.
     */
    enum class RefreshType {
        ALL, // 全局
        PULL_REFRESH, //下拉刷新
        PART, // 部分刷新，除学习资源外
    }

    private val homeService = requestUtil.create(ParentHomeService::class.java)
    private val commonService = requestUtil.create(CommonService::class.java)
    /**
     * One-based page of the current video section. It is reset to 1 by ALL, PULL_REFRESH and
     * switchVideoType, and loadMoreVideoList raises it before its request and lowers it again if
     * that request fails.
     */
    private var _videoPageNo: Int = 1
    /**
     * Accumulates the records of every loaded page. The same instance is passed to the view on
     * each callback, so the view sees later appends and clears.
     */
    private val _currentVideoList = ArrayList<StudyVideoItem>()
    /**
     * Set from the first section returned by the study-resource config during a full refresh, or
     * by switchVideoType. The next page request uses it.
     */
    var _currentVideoType : String ?= null
    /**
     * Blocks overlapping loadMoreVideoList requests. Every path that ends or abandons a load-more
     * request clears it.
     */
    private var _videoRequesting = false
    /**
     * Kept so that switchVideoType can drop an in-flight load-more for the previous section.
     */
    private var _loadMoreDisposable: Disposable? = null
    private val allDisposable = CompositeDisposable()
    /**
     * Study resources from the last ALL or PULL_REFRESH. A PART refresh puts this value into its
     * result, because it does not request them again.
     */
    private var _studyResourceCombine : StudyResourceCombine?= null
    /**
     * The three Call fields hold only the most recent request of each kind, for cancelRequest to
     * cancel.
     */
    private var aiCourseRoomCall: Call<CommonResponse<AICourseRoomBean>>? = null
    private var mAllotCall: Call<CommonResponse<AllotResultBean>>? = null
    private var mChangeStatusCall: Call<CommonResponse<Boolean>>? = null
    companion object {
        private const val TAG = "ParentHomePresenter"
        /**
         * Number of records asked for per page in every study-resource request.
         */
        const val VIDEO_PAGE_SIZE = 20
    }

    /**
     * The silent flag is not used here and is passed unchanged to both view callbacks. Failure is
     * reported both from transport errors (errorMsg) and from replies whose data is missing or
     * does not report success.
     */
    fun allotStudent(equityId: Long, studentId: Long, silent: Boolean) {
        val commonService = requestUtil.create(CommonService::class.java)
        val params = HashMap<String, Long>()
        params["equityId"] = equityId
        params["studentId"] = studentId
        mAllotCall = commonService.allot(params)
        mAllotCall?.let {
            it.enqueue(object : NetCallBack<CommonResponse<AllotResultBean>>() {
                override fun errorMsg(msg: String) {
                    super.errorMsg(msg)
                    viewInterface?.allotStudentFailed(msg, silent)
                }
                override fun onSuccessful(call: Call<CommonResponse<AllotResultBean>>, response: Response<CommonResponse<AllotResultBean>>) {
                    // With a null body, neither view callback is called.
                    response.body()?.let { result ->
                        val data = result.data
                        // Only result == 1 counts as success. For example, data.result == 0, or
                        // null data, calls allotStudentFailed with the server's localMsg.
                        if ( data != null  && data.result == 1) {
                            viewInterface?.allotStudentSuccess(silent)
                        } else {
                            viewInterface?.allotStudentFailed(result.localMsg, silent)
                        }
                    }
                }
            })
        }
    }

    /**
     * Disposing allDisposable ends every Rx request, including fetchHomePages, load-more and
     * section switches. The Retrofit calls are cancelled separately because they are not Rx
     * subscriptions.
     */
    override fun cancelRequest() {
        super.cancelRequest()
        allDisposable.dispose()
        cancelCall(mAllotCall)
        cancelCall(aiCourseRoomCall)
        cancelCall(mChangeStatusCall)
    }

    /**
     * Sends status 2 for the given equity. onSuccessful notifies the view without reading the
     * response body, and no failure callback is overridden here.
     */
    fun changeStatus(equityId: Long) {
        val commonService = requestUtil.create(CommonService::class.java)
        val params = HashMap<String, Any>()
        params["status"] = 2
        params["equityId"] = equityId
        mChangeStatusCall = commonService.changeStatus(params)
        mChangeStatusCall?.let {
            it.enqueue(object : NetCallBack<CommonResponse<Boolean>>() {
                override fun onSuccessful(call: Call<CommonResponse<Boolean>>, response: Response<CommonResponse<Boolean>>) {
                    viewInterface?.changeStatusSuccess()
                }
            })
        }

    }
    fun fetchHomePages(type: RefreshType) {
        VLog.d(TAG, "fetchHomePages type:$type")
        // Only ALL shows the loading view, and only ALL hides it again, in the completion or error
        // consumer.
        if (type == RefreshType.ALL) {
            viewInterface?.showLoading()
        }
        // Resetting here means the first page returned by request 5 replaces the list instead of
        // being appended to it.
        if (type == RefreshType.ALL || type == RefreshType.PULL_REFRESH) {
            _videoPageNo = 1
            _currentVideoList.clear()
        }
        // Read once on the calling thread and captured by request 5.
        val studentId = AccountManager.getInstance().latestStudentId
        // Banner config request, sent with signed parameters. It is the only source whose error is
        // passed on rather than replaced, so its failure fails the whole zip.
        val requestObservable1 = run {
            val params = HashMap<String, Any>()
            params["key"] = "CYVONEX_APP_PARENT_HOME_BANNER"
            params["isUnlockAIEquity"] = 0
            val signParams = SignUtil.makeSign(params, true)
            homeService.fetchHomePages(params, signParams)
                .doOnNext {
                    VLog.d(TAG, "Request1(HomePages) doOnNext")
                }
                .onErrorResumeNext { throwable: Throwable ->
                    VLog.e(TAG, "Request1(HomePages) onErrorResumeNext")
                    Observable.error(throwable)
                }
        }

        val requestObservable2 = run {
            // On error, a response with code -1 stands in so that the zip still emits. The
            // diamonds then come from that fallback's data.
            homeService.diamondPosition
                .doOnNext {
                    VLog.d(TAG, "Request2(Diamond) doOnNext")
                }
                .onErrorResumeNext { throwable: Throwable ->
                    VLog.d(TAG, "Request2(Diamond) onErrorResumeNext")
                    val response = CommonListResponse<DiamondBean>()
                    response.code = -1
                    return@onErrorResumeNext Observable.just(response)
                }
        }
        val requestObservable3 = run {
            // A two-step chain. It fetches the wait-allot list, then fetches the allot-student
            // list for the first entry's id and pairs the two in an EquityDataCombine.
            commonService.waitAllotListObservable
                .doOnNext {
                    VLog.d(TAG, "Request3(WaitAllotList) doOnNext")
                }
                .onErrorResumeNext { throwable: Throwable ->
                    VLog.e(TAG, "Request3(WaitAllotList) onErrorResumeNext")
                    val response = CommonListResponse<WaitAllotBean>()
                    response.code = -1
                    return@onErrorResumeNext Observable.just(response)
                }
                .flatMap { response ->
                    val waitAllotList = response.data
                    // This also covers the -1 fallback above when its data is null or empty.
                    // Either way an empty EquityDataCombine is emitted and no second call is made.
                    if (waitAllotList.isNullOrEmpty()) {
                        return@flatMap Observable.just(EquityDataCombine())
                    }
                    // 假设我们只取第一个等待分配的实体信息
                    commonService.getAllotStudentListObservable(waitAllotList[0].id).map {
                        return@map EquityDataCombine(waitAllotList[0], it.data)
                    }
                }
                .doOnNext {
                    VLog.d(TAG, "Request3(AllotStudentList) doOnNext")
                }
                .onErrorResumeNext { throwable: Throwable ->
                    VLog.e(TAG, "Request3(AllotStudentList) onErrorResumeNext")
                    // Catches a failure of the second call, so the zip still gets an empty
                    // EquityDataCombine.
                    return@onErrorResumeNext Observable.just(EquityDataCombine())
                }
        }
        // Built only when the stored user id is non-empty. A value that toLong cannot parse throws
        // inside the try, giving null, and the learning info is then left out of the zip.
        val requestObservable4: Observable<CommonListResponse<LearningInfo>>? = run {
            try {
                val userIdStr = AccountManager.getInstance().userIdPreference
                if (!TextUtils.isEmpty(userIdStr)) {
                    commonService.getLearningInfoForObservable(userIdStr.toLong())
                        .doOnNext {
                            VLog.d(TAG, "Request4(LearningInfo) doOnNext")
                        }
                        .onErrorResumeNext { throwable: Throwable ->
                            VLog.e(TAG, "Request4(LearningInfo) onErrorResumeNext")
                            val response = CommonListResponse<LearningInfo>()
                            response.code = -1
                            return@onErrorResumeNext Observable.just(response)
                        }
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Follows the same rules as request 4 for the book guide. It is null, and so not zipped,
        // when the user id is empty or not numeric.
        var requestObservable6: Observable<CommonResponse<BookGuideBean>>? = run {
            try {
                val userIdStr = AccountManager.getInstance().userIdPreference
                if (!TextUtils.isEmpty(userIdStr)) {
                    homeService.getBookGuide(userIdStr.toLong())
                        .doOnNext {
                            VLog.d(TAG, "Request4(LearningInfo) doOnNext")
                        }
                        .onErrorResumeNext { throwable: Throwable ->
                            VLog.e(TAG, "Request4(LearningInfo) onErrorResumeNext")
                            val response = CommonResponse<BookGuideBean>()
                            response.code = -1
                            return@onErrorResumeNext Observable.just(response)
                        }
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Fetches the section config, then the first page of the first section. Retrofit
        // observables do nothing until subscribed, so this is sent only when it is zipped below,
        // which happens for ALL and PULL_REFRESH.
        val requestObservable5 = run {
            homeService.studyResourceConfigObservable
                .doOnNext {
                    VLog.d(TAG, "Request5(StudyResourceConfig) doOnNext")
                }
                .onErrorResumeNext { throwable: Throwable ->
                    val response = CommonListResponse<StudyResourceSections>()
                    response.code = -1
                    return@onErrorResumeNext Observable.just(response)
                }
                .flatMap { response ->
                    if (response.code != 200 && response.data.isNullOrEmpty()) {
                        return@flatMap Observable.just(StudyResourceCombine())
                    }
                    //默认拉取第一个Tab的视频列表内容
                    _currentVideoType = response.data?.get(0)?.sectionType
                    // Uses _videoPageNo, which the reset above has already set back to 1 for every
                    // refresh type that subscribes to this chain.
                    homeService.getStudyResourceObservable(
                        _currentVideoType,
                        studentId,
                        _videoPageNo,
                        VIDEO_PAGE_SIZE
                    ).map {
                        return@map StudyResourceCombine(
                            response.data!!,
                            _currentVideoType,
                            it.data
                        )
                    }
                }
                .doOnNext {
                    VLog.d(TAG, "Request5(StudyResource) doOnNext")
                }
                .onErrorResumeNext { throwable: Throwable ->
                    Observable.just(StudyResourceCombine())
                }
        }

        // Each source emits once, so the zip emits a single combined value. Its success depends
        // only on response1.code.
        var observable = Observable.zip(
            requestObservable1,
            requestObservable2,
            requestObservable3
        ) { response1, response2, response3 ->
            if (response1.code == 200) {
                //取出最多5个钻石
                val diamondBeans = response2.data?.let { n ->
                    if (n != null && n.isNotEmpty()) {
                        val size = minOf(n.size, 5)
                        val firstEle = n.subList(0, size)
                        firstEle
                    } else {
                        n
                    }
                }
                HomeDataCombine(
                    isSuccess = true,
                    homeData = response1.data,
                    diamonds = diamondBeans,
                    equityCombine = response3,
                    studyResourceCombine = _studyResourceCombine
                )
            } else {
                // The view receives this localMsg through onHomePagesLoadFailed in the success
                // consumer. No Rx error is raised.
                HomeDataCombine(isSuccess = false, errorMsg = response1.localMsg)
            }
        }
        //合并4
        if (requestObservable4 != null) {
            // Each extra zip copies the previous combine with one more field filled in. A request
            // left out leaves that field at its default.
            observable = Observable.zip(observable, requestObservable4) { previousDataCombine, response ->
                previousDataCombine.copy(learningInfo = response.data)
            }
        }


        if (requestObservable6 != null) {
            observable = Observable.zip(observable, requestObservable6) { previousDataCombine, response ->
                previousDataCombine.copy(bookGuide = response.data)
            }
        }

        //合并5
        if (type == RefreshType.ALL || type == RefreshType.PULL_REFRESH) {
            // This runs upstream of observeOn, so the cache is updated before the result reaches
            // the main thread.
            observable = Observable.zip(observable, requestObservable5) { previousDataCombine, response ->
                _studyResourceCombine = response
                previousDataCombine.copy(studyResourceCombine = response)
            }
        }
        // subscribeOn puts the requests on the io scheduler wherever it appears in the chain.
        // observeOn moves the consumers to the main thread.
        val disposable =
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<HomeDataCombine> {
                    override fun accept(dataCombine: HomeDataCombine) {
                        VLog.d(TAG, "Combined completed")
                        var isEnd = false
                        // isEnd is true when the server's page count is at most the current page.
                        // For example, pages 1 with current 1 gives true, and pages 3 with current
                        // 1 gives false. With no first-page info, isEnd stays false.
                        dataCombine.studyResourceCombine?.firstResourceInfo?.let {
                            val records = it.records
                            // A PART reload brings back the cached first page, already in the list.
                            if (!records.isNullOrEmpty() && type != RefreshType.PART) {
                                _currentVideoList.addAll(records)
                            }
                            if (it.pages <= it.current) {
                                isEnd = true
                            }
                        }

                        viewInterface?.let {
                            if (dataCombine.isSuccess) {
                                it.onHomePagesLoaded(dataCombine, _currentVideoList, isEnd)
                            } else {
                                it.onHomePagesLoadFailed(dataCombine.errorMsg)
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                     // The other sources replace their errors with fallback values, so an error
                     // here comes from request 1 or from a combining step. onComplete does not
                     // follow an error, so loading is hidden here as well.
                     override fun accept(throwable: Throwable?) {
                        VLog.d(TAG, "Finally onError throwable: ${ThrowableUtil.stackTraceToString(throwable)}")
                        if (type == RefreshType.ALL) {
                            viewInterface?.hideLoading()
                        }
                        viewInterface?.onHomePagesLoadFailed( null)
                    }
                }, object : Action {
                    override fun run() {
                        VLog.d(TAG, "Finally Completed")
                        if (type == RefreshType.ALL) {
                            viewInterface?.hideLoading()
                        }
                    }
                })
        allDisposable.add(disposable)
    }

    /**
     * The student id is sent as a string. On success, the view is called only when both the body
     * and its data are non-null; otherwise nothing is reported.
     */
    fun getAIRoomData(studentId: Long, lessonId: Long) {
        var commonService = requestUtil.create(CommonService::class.java)
        aiCourseRoomCall = commonService.getAIClassRoomData(studentId.toString(), lessonId)
        aiCourseRoomCall?.let {
            it.enqueue(object : NetCallBack<CommonResponse<AICourseRoomBean>>() {
                override fun onSuccessful(call: Call<CommonResponse<AICourseRoomBean>>, response: Response<CommonResponse<AICourseRoomBean>>) {
                    response.body()?.let { result ->
                        result.data?.let { bean ->
                            viewInterface?.onGetAIClassRoomSuccess(bean, studentId, lessonId)
                        }
                    }
                }

                override fun errorMsg(msg: String) {
                    viewInterface?.onGetAIClassRoomFailed(msg)
                }
            })
        }
    }
    /**
     * Needs a first page already in _currentVideoList, loaded by fetchHomePages or
     * switchVideoType. Otherwise it reports failure without sending a request.
     */
    fun loadMoreVideoList() {
        if (_videoRequesting) {
            VLog.e(TAG, "loadMoreVideoList already loading...")
            return
        }
        if (_currentVideoList.isEmpty()) {
            VLog.e(TAG, "loadMoreVideoList first vlog list is empty.")
            viewInterface?.onLoadVideoMoreFailed()
            return
        }
        // Advanced before the request and rolled back on a non-200 code or an error, so a retry
        // asks for the same page again.
        _videoPageNo++
        _videoRequesting = true
        VLog.d(TAG, "loadMoreVideoList pageNo:$_videoPageNo")
        val homeService = requestUtil.create(ParentHomeService::class.java)
        val studentId = AccountManager.getInstance().latestStudentId
        val disposable = homeService.getStudyResourceObservable(
            _currentVideoType,
            studentId,
            _videoPageNo,
            VIDEO_PAGE_SIZE
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 200) {
                    val data = it.data
                    if (data != null) {
                        // Syncs with the page the server says it returned. isEnd here needs exact
                        // equality; for example, current 2 with pages 2 ends the list.
                        _videoPageNo = data.current
                        val isEnd = data.current == data.pages
                        // A page with no records changes nothing and does not call the view.
                        if (!data.records.isNullOrEmpty()) {
                            _currentVideoList.addAll(data.records!!)
                            VLog.d(TAG, "loadMoreVideoList total size:" + _currentVideoList.size)
                            viewInterface?.onLoadVideoMoreSuccess(_currentVideoList, isEnd)
                        }
                    }
                } else {
                    // No failure callback is made on this path. _videoRequesting is still cleared
                    // in onComplete.
                    _videoPageNo--
                }
            }, {
                VLog.e(TAG, "loadMoreVideoList error...")
                viewInterface?.onLoadVideoMoreFailed()
                _videoPageNo--
                _videoRequesting = false
            }, {
                _videoRequesting = false
            })
        // Disposal calls neither onError nor onComplete, which is why switchVideoType clears
        // _videoRequesting itself after disposing.
        _loadMoreDisposable = disposable
        allDisposable.addAll(disposable)
    }

    /**
     * Requesting the section already shown does nothing. Otherwise it drops any load-more, clears
     * the list and fetches page 1 of the new section. Because the list is empty until that page
     * arrives, loadMoreVideoList refuses to run in the meantime.
     */
    fun switchVideoType(sectionType: String) {
        if (_currentVideoType == sectionType) {
            VLog.d(TAG, "switchVideoType ignore, it is already of this type[$sectionType]")
            return
        }
        _videoPageNo = 1
        _loadMoreDisposable?.dispose()
        _videoRequesting = false
        _currentVideoType = sectionType
        _currentVideoList.clear()
        val studentId = AccountManager.getInstance().latestStudentId
        val disposable = homeService.getStudyResourceObservable(
            _currentVideoType,
            studentId,
            _videoPageNo,
            VIDEO_PAGE_SIZE
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The response code is not checked here, and null data produces no callback. The
                // first page is delivered through the same onLoadVideoMoreSuccess path as later
                // pages.
                val data = it.data
                if (data != null) {
                    val isEnd = data.pages <= data.current
                    if (data.records != null) {
                        _currentVideoList.addAll(data.records!!)
                    }
                    viewInterface?.onLoadVideoMoreSuccess(_currentVideoList, isEnd)
                }
            }, {
                VLog.d(TAG, "switchVideo Error ${it.stackTraceToString()}")
                // Sends the cleared list as not-ended before the failure callback, so the view
                // shows an empty list for the new section.
                viewInterface?.onLoadVideoMoreSuccess(_currentVideoList, false)
                viewInterface?.onLoadVideoMoreFailed()
            })
        allDisposable.add(disposable)
    }
}
