/*
 * Builds the parent home screen's data and runs two equity actions for its view. fetchHomePages
 * starts several Rx requests in parallel and turns each failure into a fallback value. It zips the
 * results into one HomeCombine and, on the main thread, hands it to getDataList, which flattens it
 * into an ordered list of HomeModel items keyed by an integer type. allotStudent and changeStatus
 * use Retrofit Calls whose latest instances are kept in fields, and cancelRequest disposes the Rx
 * subscriptions and cancels those Calls. Every view callback goes through the nullable
 * viewInterface, so a result has no receiver while that property is null.
 */
package com.melderio.cyvonex.engine.home.presenter

import android.content.Context
import android.text.TextUtils

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean
import com.melderio.cyvonex.engine.business.bean.AllotResultBean
import com.melderio.cyvonex.engine.business.bean.AllotStudentBean
import com.melderio.cyvonex.engine.business.bean.CMSConfigResponse
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean
import com.melderio.cyvonex.engine.business.children.ChildrenCapacityConfig
import com.melderio.cyvonex.engine.business.services.CommonService
import com.melderio.cyvonex.engine.home.inter.HomeFragmentInter
import com.melderio.cyvonex.engine.home.model.BrandInfoBean
import com.melderio.cyvonex.engine.home.model.ContactServiceBean
import com.melderio.cyvonex.engine.home.model.EquityDataCombine
import com.melderio.cyvonex.engine.home.model.HomeCombine
import com.melderio.cyvonex.engine.home.model.HomeModel
import com.melderio.cyvonex.engine.home.services.ParentHomeService
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.utils.CollectionUtil
import com.melderio.cyvonex.engine.utils.ThrowableUtil
import com.melderio.cyvonex.engine.utils.VLog

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers

import retrofit2.Call
import retrofit2.Response

import io.reactivex.schedulers.Schedulers

class HomeFragmentPresenter : MVPBasePresenter<HomeFragmentInter>() {

    companion object {
        private const val TAG = "ParentHomePresenter"
    }

    /**
     * ALL brackets the request with showLoading and hideLoading on the view; PULL_REFRESH makes
     * this class show no loading indicator at all.
     */
    enum class RefreshType {
        ALL, PULL_REFRESH
    }

    private val homeService : ParentHomeService = requestUtil.create(ParentHomeService::class.java)
    private val commonService = requestUtil.create(CommonService::class.java)
    /**
     * The same CommonService interface, bound to the request utility named "gateway"; only the CMS
     * config request in fetchHomePages goes through it.
     */
    private val commonGatewayService = getRequestUtil("gateway").create(CommonService::class.java)
    /**
     * Each of these three fields holds only the most recent Call of its kind; a new request
     * overwrites the field, so cancelRequest can reach only the latest one.
     */
    private var mAllotCall: Call<CommonResponse<AllotResultBean>>? = null
    private var aiCourseRoomCall: Call<CommonResponse<AICourseRoomBean?>>? = null
    private var mChangeStatusCall: Call<CommonResponse<Boolean?>>? = null

    /**
     * Reused by getDataList across calls: the same list instance is cleared and refilled, so a
     * list returned earlier changes when the page is rebuilt.
     */
    private var modleList: MutableList<HomeModel?>? = null

    /**
     * Collects every fetchHomePages subscription so that cancelRequest can dispose them together.
     */
    private val allDisposable = CompositeDisposable()

    /**
     * 分配学生
     */
    fun allotStudent(equityId: Long, studentId: Long, silent: Boolean) {
        val service = requestUtil.create(CommonService::class.java)
        val map: HashMap<String, Long> = HashMap<String, Long>()
        map["equityId"] = equityId
        map["studentId"] = studentId
        // The request body is a map with the keys equityId and studentId; the Call is stored
        // before enqueue so cancelRequest can reach it while it is in flight.
        val call: Call<CommonResponse<AllotResultBean>>? = service.allot(map)
        mAllotCall = call
        call?.enqueue(object : NetCallBack<CommonResponse<AllotResultBean>>() {
            override fun errorMsg(result: String) {
                super.errorMsg(result)
                val inter = viewInterface
                // silent is passed through unchanged, so the view can tell an allot the user asked
                // for from the automatic one that getDataList starts.
                inter?.allotStudentFailed(result, silent)
            }

            override fun onSuccessful(
                    call: Call<CommonResponse<AllotResultBean>>,
                    response: Response<CommonResponse<AllotResultBean>>
            ) {
                response.body()?.let {
                    // Only a result of 1 counts as success; any other value, or null data, reports
                    // the server's localMsg as a failure. A null body triggers neither callback.
                    if (it.data?.result == 1) {
                        viewInterface?.allotStudentSuccess(silent)
                    } else {
                        viewInterface?.allotStudentFailed(it.localMsg, silent)
                    }
                }
            }
        })
    }

    /**
     * Stops all home page Rx work and the three pending Calls, after the superclass has run its
     * own cancellation.
     */
    override fun cancelRequest() {
        super.cancelRequest()
        allDisposable.dispose()
        cancelCall(mAllotCall)
        cancelCall(aiCourseRoomCall)
        cancelCall(mChangeStatusCall)
    }

    fun changeStatus(equityId: Long) {
        val service = requestUtil.create(CommonService::class.java)
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        // The status value 2 is sent as given, together with the equityId.
        map["status"] = 2
        map["equityId"] = equityId
        val call: Call<CommonResponse<Boolean?>>? = service.changeStatus(map)
        mChangeStatusCall = call
        call?.enqueue(object :NetCallBack<CommonResponse<Boolean?>>(){
            override fun onSuccessful(
                    call: Call<CommonResponse<Boolean?>>,
                    response: Response<CommonResponse<Boolean?>>
            ) {
                // Called for any successful response, without reading the Boolean in the body.
                viewInterface?.changeStatusSuccess()
            }

        })
    }

    /**
     * With type ALL the loading indicator is shown here and hidden in the error or completion
     * handler below; PULL_REFRESH skips both steps.
     */
    fun fetchHomePages(context: Context, type: RefreshType) {
        VLog.d(TAG, "fetchHomePages type:$type")
        if (type == RefreshType.ALL) {
            viewInterface?.showLoading()
        }

        val request1: Observable<CommonResponse<HomeModel>> = homeService.homePageOperationInfo()
            .doOnNext {
                VLog.d(TAG, "Request1(HomePages) doOnNext")
            }.onErrorResumeNext { _: Throwable ->
                VLog.e(TAG, "Request1(HomePages) onErrorResumeNext")
                // Every source replaces its error with a response whose code is -1, or with an
                // empty object, so one failing endpoint does not abort the zip; only the home page
                // result decides overall success.
                val response = CommonResponse<HomeModel>()
                response.code = -1
                Observable.just(response)
            }

        val request3: Observable<EquityDataCombine?> = commonService.getWaitAllotListObservable()
            .doOnNext {
                VLog.d(TAG, "Request3(WaitAllotList) doOnNext")
            }
            .onErrorResumeNext { _: Throwable ->
                VLog.e(TAG, "Request3(WaitAllotList) onErrorResumeNext")
                val response = CommonListResponse<WaitAllotBean>()
                response.code = -1
                Observable.just(response)
            }.flatMap {
                val data = it.data
                if (data.isNullOrEmpty()) {
                    Observable.just(EquityDataCombine())
                } else {
                    commonService.getAllotStudentListObservable(data[0].id)
                            .map { allotStudentResp ->
                                EquityDataCombine(data[0], allotStudentResp.data)
                            }
                }
            }
            .doOnNext {
                VLog.d(TAG, "Request3(AllotStudentList) doOnNext")
            }.onErrorResumeNext { _: Throwable ->
                VLog.e(TAG, "Request3(AllotStudentList) onErrorResumeNext")
                // Covers a failure of the chained student request as well, so the equity section
                // simply ends up empty.
                Observable.just(EquityDataCombine())
            }

        val request5: Observable<CommonListResponse<BrandInfoBean>> = homeService.brandInfo()
            .doOnNext {
                VLog.d(TAG, "Request1(HomePages) doOnNext")
            }.onErrorResumeNext { _: Throwable ->
                VLog.e(TAG, "Request1(HomePages) onErrorResumeNext")
                val response = CommonListResponse<BrandInfoBean>()
                response.code = -1
                Observable.just(response)
            }

        val request6: Observable<CommonResponse<ContactServiceBean?>> =
            homeService.contactService()
                .doOnNext {
                    VLog.d(TAG, "Request1(HomePages) doOnNext")
                }.onErrorResumeNext { _: Throwable ->
                    VLog.e(TAG, "Request1(HomePages) onErrorResumeNext")
                    val response = CommonResponse<ContactServiceBean?>()
                    response.code = -1
                    Observable.just(response)
                }

        // The CMS response becomes recommendCourse in HomeCombine; the key and the 2 are passed to
        // the gateway as given.
        val request7: Observable<CommonResponse<CMSConfigResponse?>> =
            commonGatewayService.getCmsConfig("CMS_APP_HOME_COURSE", 2)
            .doOnNext {
                VLog.d(TAG, "RequestCMS(HomePages) doOnNext")
            }.onErrorResumeNext { error: Throwable ->
                VLog.e(TAG, "RequestCMS(HomePages) onErrorResumeNext ${error.stackTraceToString()}")
                val response = CommonResponse<CMSConfigResponse?>()
                response.code = -1
                Observable.just(response)
            }

        var request4: Observable<CommonResponse<HomeModel>>? = null
        // Learning info is requested only when the account has a non-empty token; without one,
        // courseInfo stays null and getDataList adds no lesson or learning sections.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            request4 = homeService.courseInfo()
                .doOnNext {
                    VLog.d(TAG, "Request4(LearningInfo) doOnNext")
                }.onErrorResumeNext { _: Throwable ->
                    VLog.e(TAG, "Request4(LearningInfo) onErrorResumeNext")
                    val response = CommonResponse<HomeModel>()
                    response.code = -1
                    Observable.just(response)
                }
        }

        var combined: Observable<HomeCombine?> = Observable.zip(request1, request3, request5, request6, request7) { t1, t2, t3, t4, t5 ->
                if (t1.code == 200) {
                    HomeCombine(
                        true,
                        operationInfo = t1.data,
                        equityCombine = t2,
                        brandInfo = t3.data,
                        contactServiceBean = t4.data,
                        recommendCourse = t5.data,
                    )
                } else {
                    // On failure only the home page error message is passed on, and the other
                    // results are dropped.
                    HomeCombine(false, errorMsg = t1.localMsg)
                }
            }
        if(request4 != null) {
            // Course info is requested only when a token exists and is joined onto the first
            // result afterwards. Rx carries no nulls, so the first result is always there.
            combined = Observable.zip(combined, request4) { t1, t4 ->
                t1!!.copy(courseInfo = t4.data)
            }
        }

        // Network work runs on the io scheduler and view callbacks run on the Android main thread,
        // so getDataList also runs on the main thread.
        val disposable: Disposable = combined
            .subscribeOn(Schedulers.io()) //请求接口的线程
            .observeOn(AndroidSchedulers.mainThread()) //返回数据的线程
            .subscribe({ homeCombine: HomeCombine? ->
                VLog.d(TAG, "Combined completed")
                viewInterface?.apply {
                    homeCombine?.let {
                        if (it.isSuccess) {
                            // getDataList needs the context to read the maximum children count
                            // used by the allot section.
                            onHomePagesLoaded(getDataList(context, it), it.contactServiceBean)
                        } else {
                            onHomePagesLoadFailed(it.errorMsg)
                        }
                    }
                }
            }, { throwable: Throwable? ->
                VLog.d(TAG, "Finally onError throwable: " + ThrowableUtil.stackTraceToString(throwable))
                // Loading is hidden here on error, or in the completion handler on success, and
                // never in the onNext handler.
                if (type == RefreshType.ALL) {
                    viewInterface?.hideLoading()
                }
                // A null message is passed here, unlike the failed-home-page path, which forwards
                // localMsg.
                viewInterface?.onHomePagesLoadFailed(null)
            }, {
                VLog.d(TAG, "Finally Completed")
                if (type == RefreshType.ALL) {
                    viewInterface?.hideLoading()
                }
            })
        allDisposable.add(disposable)
    }

    /**
     * Items are appended in a fixed order: banner (type 0), book guide (9), student allot (1),
     * lessons (2), learning report (8), recommended courses (12), expand learning (10) and brand
     * info (11). Every section except the banner appears only when its data is present.
     */
    fun getDataList(context: Context, homeCombine: HomeCombine): List<HomeModel?>? {
        if (modleList == null) {
            modleList = ArrayList()
        } else {
            modleList?.clear()
        }

        // A missing operation result is replaced by an empty HomeModel, so the banner item is
        // still added, holding a null banner.
        val homeModel = homeCombine.operationInfo ?: HomeModel()

        var model: HomeModel? = HomeModel().apply {
            this.type = 0
            this.banner = homeModel.banner
        }
        modleList?.add(model)  // 添加banner

        // 如果Guide数据有效(button icon不为空)，则添加到首页
        homeModel.bookGuide?.apply {
            // The guide item is added only when its buttonIcon is non-empty.
            if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(this.buttonIcon)) {
                model = HomeModel().apply {
                    this.type = 9
                    this.bookGuide = homeModel.bookGuide
                }
                modleList?.add(model)  // 添加bookGuide
            }
        }

        val equityDataCombine = homeCombine.equityCombine
        var isAddList = true

        // The section exists only when request3 found a waiting equity; waitAllotBean is null in
        // the empty fallback.
        homeCombine.equityCombine?.waitAllotBean?.let { waitAllotBean ->
            equityDataCombine?.let {
                val allotStudentList = it.allotStudentList ?: emptyList<AllotStudentBean>()

                val sortList = java.util.ArrayList<AllotStudentBean>()
                // retainCount is the size up to which the allot list may be extended by one extra
                // entry.
                val retainCount = ChildrenCapacityConfig.getMaxChildrenCount(context)

                // When there are no students at all, the list holds just one AllotStudentBean(1)
                // entry.
                if (CollectionUtil.isEmpty(allotStudentList)) {
                    sortList.add(AllotStudentBean(1))
                } else {
                    // Only students whose allotStatus is 1 are kept, in server order.
                    for (index in allotStudentList.indices) {
                        if (allotStudentList[index].allotStatus == 1) {
                            sortList.add(allotStudentList[index])
                        }
                    }
                    // Example: with retainCount 3 and two returned students whose allotStatus is
                    // 1, sortList holds 2; that differs from 3 and 2 < 3, so an
                    // AllotStudentBean(1) entry is appended, giving 3 entries. With exactly one
                    // matching student, the equity is allotted to that student silently and no
                    // allot item is shown. With three students returned, the list is not extended.
                    if (sortList.size == 1) {
                        // 只有一个学生时直接分配，不展示分配列表
                        allotStudent(waitAllotBean.id, sortList[0].id, true)
                        isAddList = false
                    } else if (allotStudentList.size != retainCount && sortList.size != retainCount
                        && allotStudentList.size < retainCount
                    ) {
                        sortList.add(AllotStudentBean(1))
                    }
                }

                // isAddList becomes false only after the silent automatic allot above.
                if (isAddList) {
                    model = HomeModel().apply {
                        this.type = 1
                        this.waitAllotBean = waitAllotBean
                        this.allotList = sortList
                    }
                    modleList?.add(model)  // 添加学生分配
                }
            }
        }

        // Without a token, courseInfo is null, and this empty HomeModel makes both course checks
        // below fail.
        val courseInfo = homeCombine.courseInfo ?: HomeModel()
        if (!CollectionUtil.isEmpty(courseInfo.lesson)) {
            model = HomeModel().apply {
                this.type = 2
                this.lesson = courseInfo.lesson
            }
            modleList?.add(model)  // 添加课程
        }

        if (!CollectionUtil.isEmpty(courseInfo.learningInfo)) {
            model = HomeModel().apply {
                this.type = 8
                this.learningInfo = courseInfo.learningInfo
            }
            modleList?.add(model)  // 添加学习报告
        }

        // Added whenever the CMS data is non-null, with no emptiness check, unlike the sections
        // around it.
        homeCombine.recommendCourse?.let {
            model = HomeModel().apply {
                this.type = 12
                this.recommendCourse = homeCombine.recommendCourse
            }
            modleList?.add(model)
        }

        // expandLearning comes from the home page operation result, not from the course info.
        if (!CollectionUtil.isEmpty(homeModel.expandLearning)) {
            model = HomeModel().apply {
                this.type = 10
                this.expandLearning = homeModel.expandLearning
            }
            modleList?.add(model)  // 添加home page learning content
        }

        if (!CollectionUtil.isEmpty(homeCombine.brandInfo)) {
            model = HomeModel().apply {
                this.type = 11
                this.brandInfo = homeCombine.brandInfo
            }
            modleList?.add(model)  // 添加brand introduce
        }

        // Returns the shared field list itself, not a new copy.
        return modleList
    }
}
