/*
 * Drives a course book screen: it checks the network and login, loads class hours, the child list
 * and subjects, and turns the chosen child and subject into card lists and course lists for
 * adapters. refresh starts the chain, and loadChildList picks a child through selectStudent.
 * selectStudent and selectSubject both call getDataCourse once a child and a subject with a
 * subCode are set. Results go out through LiveData written with setValue, so the collecting code
 * has to run on the main thread. The saved latest student id is shared with getCourseCardDetail,
 * and the trial class hour value feeds the trial filter of the course list.
 */
package com.melderio.cyvonex.engine.book.viewmodels

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.book.UiState
import com.melderio.cyvonex.engine.book.adapter.CardListItem
import com.melderio.cyvonex.engine.book.adapter.CourseListItem
import com.melderio.cyvonex.engine.book.data.BookRepository
import com.melderio.cyvonex.engine.book.data.ChildRepository
import com.melderio.cyvonex.engine.book.data.Result
import com.melderio.cyvonex.engine.book.data.UnPeekLiveData
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import com.melderio.cyvonex.engine.book.data.bean.CourseCardBean
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.book.data.bean.CourseSubjectBean
import com.melderio.cyvonex.engine.book.data.dto.CourseCard
import com.melderio.cyvonex.engine.book.data.dto.CourseCardGroup
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.utils.VLog
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Hilt injects the two repositories and the application context; the context is used for the
 * AccountManager instance and is captured by the networkConnected flow.
 */
@HiltViewModel
class BookClassModel @Inject constructor(
    private val bookRepository: BookRepository, private val childRepository: ChildRepository,
    @ApplicationContext context: Context
) :
    ViewModel() {

    companion object {
        private const val TAG = "BookClassModel"
    }

    init {
        VLog.d(TAG, "init $this")
    }

    private val accountManager: AccountManager = AccountManager.getInstance(context)

    /**
     * Cold flow: each collect calls isNetworkConnected again, once for the log and once for the
     * value, and emits that single Boolean, so refresh sees the state at the moment it runs.
     */
    private val networkConnected = flow<Boolean> {
        VLog.d(TAG, "flow networkConnected is " + NetWorkUtil.isNetworkConnected(context))
        emit(NetWorkUtil.isNetworkConnected(context))
    }

    private val _uiState = MutableLiveData<UiState>()
    private val _classHour = MutableLiveData<Double>()
    private val _trialClassHour = MutableLiveData<Double>()
    private val _childList = MutableLiveData<Result<ChildListBean>>()

    //当前选择的学生
    private val _currentChildren = MutableLiveData<ChildListBean.Student>()
    private val _subjectList = MutableLiveData<Result<CourseSubjectBean>>()

    //当前选择的课程分类
    private val _currentSubject = MutableLiveData<CourseSubjectBean.Subject?>()
    private val _courseCardList = MutableLiveData<Result<CourseCardBean>>()
    private val _courseCardListItem = MutableLiveData<List<CardListItem>>()
    private val _courseCardDetail = UnPeekLiveData<Result<CourseCardDetailBean>>()
    private val _courseListItem = MutableLiveData<List<CourseListItem>>()
    /**
     * Index last passed to selectSubject; the starting 0 makes getDataCourse load the child's own
     * cards, and any other value loads the general card list.
     */
    private var position = 0

    /**
     * Read-only views over the private holders, so screens can observe them while only this model
     * writes.
     */
    val uiState: LiveData<UiState>
        get() = _uiState
    val subjectList: LiveData<Result<CourseSubjectBean>>
        get() = _subjectList

    val currentSubject: LiveData<CourseSubjectBean.Subject?>
        get() = _currentSubject

    val trialClassHour: LiveData<Double>
        get() = _trialClassHour

    val classHour: LiveData<Double>
        get() = _classHour

    val courseCardList: LiveData<Result<CourseCardBean>>
        get() = _courseCardList

    val courseCardListItem: LiveData<List<CardListItem>>
        get() = _courseCardListItem

    val courseCardDetail: LiveData<Result<CourseCardDetailBean>>
        get() = _courseCardDetail

    val currentChildren: LiveData<ChildListBean.Student>
        get() = _currentChildren

    val childList: LiveData<Result<ChildListBean>>
        get() = _childList

    val courseListItem: LiveData<List<CourseListItem>>
        get() = _courseListItem

    /**
     * Card code of the latest getCourseCardDetail request, set before the request starts, so it
     * holds even if that load fails.
     */
    var currentCourseCard: String? = null

    override fun onCleared() {
        super.onCleared()
        VLog.d(TAG, "onCleared")
    }

    /**
     * Must be called on the main thread, since the collect body sets _uiState with setValue. No
     * network gives NoNetwork and a missing token gives NoLogin, and in both cases nothing is
     * loaded. With a token the three loaders only launch coroutines, so Success is set without
     * waiting for their results, and loadChildList sets NoChild on its own when the list is empty.
     */
    suspend fun refresh() {
        VLog.d(TAG, "BookClassModel refresh launch thread: ${Thread.currentThread().name}")
        networkConnected.collect {
            VLog.d(TAG, "BookClassModel refresh collect $it thread: ${Thread.currentThread().name}")
            _uiState.value = if (it) {
                if (accountManager.getTokenPreference().isEmpty()) {
                    UiState.NoLogin
                } else {
                    loadClassHour()
                    loadChildList()
                    getCourseSubjectList()
                    UiState.Success
                }
            } else {
                UiState.NoNetwork
            }
        }
    }

    /**
     * Each emission, including any Loading, replaces subjectList, and selectSubject reads the
     * latest value from it.
     */
    private fun getCourseSubjectList() {
        viewModelScope.launch {
            bookRepository.getCourseSubjectList().collect {
                _subjectList.value = it
            }
        }
    }

    /**
     * A null index is ignored. The index is kept only in position, and the subject taken is
     * element 0 of the loaded list. Nothing happens until the subject list is a Success. Card
     * items are cleared first so old cards are not shown, and a reload starts only when the
     * subject has a subCode and a child is already selected.
     */
    fun selectSubject(index: Int?) {
        index?.let {
            position = it
            val r = _subjectList.value
            if (r is Result.Success) {
                _currentSubject.value = r.data.data?.get(0)
                _courseCardListItem.value = emptyList()
                _currentSubject.value?.let { subject ->
                    subject.subCode?.let { subCode ->
                        _currentChildren.value?.let { children ->
                            getDataCourse(subCode, children.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picking the child already selected returns early, which also keeps a repeated child list
     * emission with the same default from reloading cards. Calls made while the child list is
     * null, Loading or an Error are dropped.
     */
    fun selectStudent(id: Long) {
        VLog.d(TAG, "selectStudent id: $id")
        //如果和当前选择的学生是同一个，不做操作
        val currentChildren = _currentChildren.value
        if (currentChildren != null && id == currentChildren.id) {
            VLog.w(TAG, "selectStudent ignore, because the current child is already matched.")
            return
        }

        when (val childList = _childList.value) {
            null, is Result.Error -> {}
            Result.Loading -> {}
            is Result.Success -> {
                val student = childList.data.data?.studentList?.first { child -> child.id == id }
                student?.let {
                    _currentChildren.value = student
                    // The id is saved so the next loadChildList prefers this child and
                    // getCourseCardDetail requests for it; cards reload only if a subject with a
                    // subCode is already set.
                    accountManager.latestStudentId = _currentChildren.value?.id.toString()
                    _currentSubject.value?.subCode?.let {
                        getDataCourse(it, student.id)
                    }
                }
            }
        }
    }

    /**
     * Every emission replaces childList. On Success, an empty or missing student list sets NoChild
     * and selects nobody. Otherwise the saved latest student wins if still in the list, else the
     * first one: with ids 11 and 42, a saved "42" selects 42, while a saved "7" or nothing saved
     * selects 11.
     */
    private fun loadChildList() {
        viewModelScope.launch {
            childRepository.getChildList().collect {
                _childList.value = it
                VLog.d(TAG, "getChildList collect $childList")
                if (it is Result.Success) {

                    val list = it.data.data?.studentList
                    if (list.isNullOrEmpty()) {
                        VLog.e(TAG, "getChildList student is empty")
                        _uiState.value = UiState.NoChild
                        return@collect
                    }
                    val id = list.getOrNull(0)?.id
                    VLog.d(TAG, "getChildList defChildId $id")
                    if (id != null) {
                        VLog.d(
                            TAG,
                            "getChildList latestStudentId: ${accountManager.getLatestStudentId()}"
                        )
                        if (!TextUtils.isEmpty(accountManager.getLatestStudentId())) {
                            selectStudent(list.firstOrNull {
                                accountManager.getLatestStudentId() == it.id.toString()
                            }?.id ?: id)
                        } else {
                            selectStudent(id)
                        }
                    }
                }
            }
        }
    }

    /**
     * On Success the total is the sum of availableQuantity over all inventory entries, and trial
     * hours are those of the first entry with classification 0, or null if none: entries (0, 2.0)
     * and (1, 5.5) give 7.5 and 2.0. Missing data or inventory leaves both values unchanged, an
     * Error sets both to 0.0, and Loading changes nothing.
     */
    private fun loadClassHour() {
        viewModelScope.launch {
            VLog.d(TAG, "getClassHour with thread: ${Thread.currentThread().name}")
            bookRepository.getClassHour().collect { r ->
                if (r is Result.Success) {
                    r.data.data?.let {
                        it.inventory?.let {
                            //可用课时数
                            _classHour.value = it.fold(0.0) { a, b ->
                                a + b.availableQuantity
                            }
                            //体验课课时
                            _trialClassHour.value = it.firstOrNull { it.classification == 0 }?.availableQuantity
                        }
                    }
                } else if (r is Result.Error) {
                    _classHour.value = 0.0
                    _trialClassHour.value = 0.0
                } else if (r == Result.Loading) {
                }

            }
        }
    }

    /**
     * position picks the source and, through courseCardListToListItem, whether group headers
     * appear: own cards come without headers, the general list with them.
     */
    private fun getDataCourse(subCode: String, childId: Long) {

        if (position == 0) {
            //我的课程
            getMyCourseCardList(subCode, childId)
        } else {
            getCourseCardList(subCode, childId)
        }
    }

    /**
     * Each emission replaces courseCardList; only a Success rebuilds courseCardListItem, here
     * without headers.
     */
    private fun getMyCourseCardList(subCode: String, childId: Long) {
        viewModelScope.launch {
            bookRepository.getMyCourseCardList(subCode, childId).collect {
                VLog.d(TAG, "getMyCourseCardList collect result: $it")
                _courseCardList.value = it
                if (it is Result.Success) {
                    courseCardListToListItem(it.data.data, false)
                }

            }
        }
    }

    /**
     * Same steps as getMyCourseCardList, but items are built with a header per group.
     */
    private fun getCourseCardList(subCode: String, childId: Long) {
        viewModelScope.launch {
            bookRepository.getCourseCardList(subCode, childId).collect {
                VLog.d(TAG, "getCourseCardList collect result: $it")
                _courseCardList.value = it
                if (it is Result.Success) {
                    courseCardListToListItem(it.data.data, true)
                }

            }
        }
    }

    /**
     * 课程卡包详情
     * */
    fun getCourseCardDetail(cardCode: String) {
        currentCourseCard = cardCode
        viewModelScope.launch {
            // The child comes from latestStudentId, written by selectStudent; when nothing is
            // saved the request uses 0.
            val latestStudentId = accountManager.latestStudentId
            val childId: Long = if (latestStudentId.isNotEmpty()) {
                latestStudentId.toLong()
            } else {
                0
            }
            bookRepository.getCourseCardDetail(cardCode, childId).collect {
                _courseCardDetail.value = it
                VLog.d(TAG, "getCourseCardDetail collect $it")
                if (it is Result.Success) {
                    val result = it.data
                    // Both the group list and the course list drop null entries before they are
                    // matched.
                    val groupCode = result.data?.coursePackageMobileList?.filterNotNull()
                    val groupName = result.data?.coursePackageGroupList?.filterNotNull()
                    courseListToListItem(groupName, groupCode)
                }

            }
        }
    }

    /**
     * @param list 卡列表，按照组进行分组
     * */
    private fun courseListToListItem(
        groupList: List<CourseCardDetailBean.Data.CoursePackageGroupListDTO>?,
        list: List<CourseCardDetailBean.Data.CoursePackageMobileListDTO>?
    ) {

        val courseListItems = mutableListOf<CourseListItem>()
        // Trial hours not yet loaded count as 0.0, so trial courses stay hidden if details arrive
        // before loadClassHour has delivered.
        val trialAvailableQuantity = _trialClassHour.value?.let {
            VLog.d(TAG, "trailAvailableQuantity: $it")
            it
        } ?: 0.0

        // Courses are matched to groups by packageGroupCode against groupCode; when groups exist,
        // a course whose code matches no group is not shown.
        val courseMap = list?.groupBy { it.packageGroupCode }

        courseMap?.forEach {
            VLog.d(TAG, "echo course group ${it.key} ${it.value}")
        }
        // Without groups the list is flat. In both branches a course whose courseType contains
        // TRIAL is kept only while trial hours are above 0, so at 0.0 a TRIAL_CLASS course is
        // dropped and all others stay.
        if (groupList.isNullOrEmpty()) {
            //添加分-不分组
            list?.filter { item ->
                ///TRIAL_CLASS 包含TRIAL，课程类型
                if (item.courseType?.contains("TRIAL") == true) {
                    trialAvailableQuantity > 0
                } else {
                    true
                }
            }?.map {
                CourseListItem.TypeCourse(it)
            }?.let {

                courseListItems.addAll(it)
            }
        } else {
            // Each group adds its header even when none of its courses pass the filter, followed
            // by its courses in their received order.
            for (group in groupList) {
                //添加组
                VLog.d(TAG, "echo group: ${group.groupCode} ${group.groupName}")
                val cardList = courseMap?.get(group.groupCode)

                courseListItems.add(CourseListItem.TypeHeader(headerData = group))
                //添加卡列表
                cardList?.filter {
                    ///TRIAL_CLASS 包含TRIAL，课程类型
                    if (it.courseType?.contains("TRIAL") == true) {
                        trialAvailableQuantity > 0
                    } else {
                        true
                    }
                }?.map {
                    CourseListItem.TypeCourse(it)
                }?.let {
                    courseListItems.addAll(it)
                }
            }
        }
        // The whole list is replaced on each call, never merged with the previous one.
        _courseListItem.value = courseListItems
    }

    /**
     * @param list 卡列表，按照组进行分组
     * @param isDouble 是否需要分组
     * */
    private fun courseCardListToListItem(
        list: List<CourseCardBean.CardBean>?,
        isDouble: Boolean
    ) {
        // Each card bean becomes one group from its type fields, and its cards are gathered into
        // one flat list across all beans.
        val groupList = mutableListOf<CourseCardGroup>()
        val cardList = mutableListOf<CourseCard>()
        list?.forEach {
            groupList.add(CourseCardGroup(it.typeCode, it.typeName, it.langName, it.cardTypeName, it.typeWeight))
            // Cards without an id are skipped
            it.cardListVOS?.mapNotNull { vos ->
                vos.id?.let { id ->
                    CourseCard(
                        id.toInt(),
                        vos.cardCode,
                        vos.cardShowName,
                        vos.cardDesc,
                        vos.cardBgColor,
                        vos.cardInfo,
                        vos.cardFormat,
                        vos.courseType,
                        null,
                        vos.subCode,
                        vos.subName,
                        vos.classType,
                        vos.studentId,
                        vos.courseId
                    )
                }
            }?.let { cards ->
                cardList.addAll(cards)
            }
        }
        val courseListItems = mutableListOf<CardListItem>()

        // Cards are regrouped by courseType and matched against each group's typeCode, so a card
        // shows under the group whose typeCode equals its courseType, not the bean it came from; a
        // card whose courseType matches no typeCode is left out.
        val cardMap = cardList.groupBy { it.courseType }
        cardMap.forEach {
            VLog.d(TAG, "echo group ${it.key} ${it.value}")
        }

        // Groups keep their received order; headers are added only when isDouble is true, and a
        // typeCode repeated across beans lists the same cards under each occurrence.
        for (group in groupList) {
            //添加组
            VLog.d(TAG, "echo card: ${group.typeName} ${group.typeCode}")
            val cardList = cardMap[group.typeCode]

            if (isDouble) courseListItems.add(CardListItem.TypeHeader(headerData = group))
            //添加卡列表
            cardList?.map {
                CardListItem.TypeCard(it)
            }?.let {
                courseListItems.addAll(it)
            }
        }
        // The item list is replaced as a whole on every rebuild.
        _courseCardListItem.value = courseListItems
    }

}
