/*
 * Builds the phone home screen: a single RecyclerView whose ConcatAdapter shows home section items
 * (banner, book guide, child allotment, lesson card, learning info, operations, video header)
 * followed by a two-column video grid. The presenter fetches data on resume, pull-to-refresh,
 * retry or after an allotment or status change, and the fragment rebuilds the section list from
 * scratch in onHomePagesLoaded. The video section type is kept in three places that are synced by
 * hand: the sticky TabLayout, the type-6 header item and the video adapter. Tapping either tab row
 * ends in onTabSelected, which tells the presenter to switch type. EventBus messages registered in
 * initView trigger AI classroom, allotment, status and scroll-to-top actions.
 */
package com.melderio.cyvonex.engine.home.fragment;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.adapter.BaseRecyclerAdapter;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment;
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean;
import com.melderio.cyvonex.engine.business.bean.AllotStudentBean;
import com.melderio.cyvonex.engine.business.bean.LearningInfo;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean;
import com.melderio.cyvonex.engine.business.children.ChildrenCapacityConfig;
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType;
import com.melderio.cyvonex.engine.business.trace.CommonTrace;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.VKSmartRefreshLayout;
import com.melderio.cyvonex.engine.home.PhoneHomeTrace;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.adapter.StudyVideoListAdapter;
import com.melderio.cyvonex.engine.home.dialog.VLogGuideDialog;
import com.melderio.cyvonex.engine.home.inter.ParentHomeFragmentInter;
import com.melderio.cyvonex.engine.home.model.EquityDataCombine;
import com.melderio.cyvonex.engine.home.model.HomeDataCombine;
import com.melderio.cyvonex.engine.home.model.LessonModel;
import com.melderio.cyvonex.engine.home.model.ParentHomeModel;
import com.melderio.cyvonex.engine.home.model.StudyResourceCombine;
import com.melderio.cyvonex.engine.home.model.StudyResourceSections;
import com.melderio.cyvonex.engine.home.presenter.ParentHomePresenter;
import com.melderio.cyvonex.engine.home.viewholder.AllotVIewHolder;
import com.melderio.cyvonex.engine.home.viewholder.BannerViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.BookGuideHolder;
import com.melderio.cyvonex.engine.home.viewholder.CardViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.LearningInfoHeaderViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.LearningInfoListViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.OperationListViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.VideoHeaderViewHolder;
import com.melderio.cyvonex.engine.home.widget.VideoItemDecoration;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.push.widget.AppMessageBar;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.upgrade.net.UpgradeInterface;
import com.melderio.cyvonex.engine.utils.CollectionUtil;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.QuickClickUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view and also listens for refresh, load-more and header-tab selection,
 * so the same instance is passed to the refresh layout and to ParentHomeAdapter.
 */
public class PhoneHomeFragment extends MVPBaseFragment<ParentHomeFragmentInter, ParentHomePresenter> implements ParentHomeFragmentInter, OnRefreshListener, OnLoadMoreListener, VideoHeaderViewHolder.OnVideoTabSelectedListener {

    private static final String TAG = PhoneHomeFragment.class.getSimpleName();
    /**
     * Student id seen at the last network-connected onResume; null until then, so the first resume
     * never counts as a student switch.
     */
    private String mCurrentStudentId;
    private View mRootView;
    private ParentHomeAdapter mParentAdapter;
    private StudyVideoListAdapter mStudyVideoListAdapter;
    private ConcatAdapter mConcatAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private AppMessageBar mAppMessageBar;
    private CommonErrorView mNetWorkDisable;
    private TabLayout mStickyVideoTabLayout;
    /**
     * Section items last handed to mParentAdapter; null before the first successful load and after
     * onDestroy, which onResume reads as needing a full refresh.
     */
    private ArrayList<ParentHomeModel> homePagesModelList = null;
    /**
     * Created lazily by showVLogGuide and reused so at most one guide dialog instance exists per
     * fragment.
     */
    private VLogGuideDialog vLogGuideDialog;

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_phone_home_fragment_home;
    }

    /**
     * Moves the banner, lesson and operation values of fromModel onto toModel and returns toModel,
     * so the banner, card and operation items each get the same three values from the loaded home
     * data.
     */
    @NotNull
    private ParentHomeModel copyModel(@NotNull ParentHomeModel fromModel, @NotNull ParentHomeModel toModel) {
        toModel.setBanner(fromModel.getBanner());
        toModel.setLesson(fromModel.getLesson());
        toModel.setOperation(fromModel.getOperation());
        return toModel;
    }

    /**
     * Shared entry for every home reload: starts message-bar polling, then asks the presenter for
     * pages; the result arrives in onHomePagesLoaded or onHomePagesLoadFailed.
     */
    private void getData(ParentHomePresenter.RefreshType refreshType) {
        mAppMessageBar.startPullMessage();
        mPresenter.fetchHomePages(refreshType);
    }

    @Override
    public void initData() {
        // Resolves the upgrade service by its ARouter path and casts the result, so the route must
        // map to an UpgradeInterface implementation.
        UpgradeInterface service = (UpgradeInterface) ARouter.getInstance().build("/app/upgrade").navigation();
        service.upgrade(true);
    }

    @Override
    public void initOtherData(@NonNull View rootView) {
        super.initOtherData(rootView);
    }

    @Override
    public void initView(View rootView) {
        PhoneHomeTrace.getInstance().eventPhoneHomeView();
        // Registration is required for onEvent to receive messages and is undone in onDestroy.
        EventBus.getDefault().register(this);
        this.mRootView = rootView;
        mStickyVideoTabLayout = rootView.findViewById(R.id.sticky_video_tab_layout);
        // The listener field is initialised when the fragment is constructed, so it is already
        // non-null here even though it is declared below.
        mStickyVideoTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        // Only the refresh layout is null-checked; its callbacks feed onRefresh and onLoadMore.
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setOnLoadMoreListener(this);
        }
        mRecyclerView = rootView.findViewById(R.id.main_recyclerview);
        mRecyclerView.setItemViewCacheSize(6);
        // Two columns are for the video grid; ParentHomeAdapter items are forced to full span in
        // onViewAttachedToWindow so section items take the whole width.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setVisibility(View.VISIBLE);
        // With no item animator, updateItem and updateData redraw rows immediately instead of
        // cross-fading.
        mRecyclerView.setItemAnimator(null);
        // The 12dp spacing is converted to pixels for the current display before being given to
        // the decoration.
        mRecyclerView.addItemDecoration(new VideoItemDecoration(DisplayUtil.dip2px(getActivitySafely(), 12f)));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Finds an attached child tagged "sticky"; once it scrolls out and is detached
                // this returns null and the sticky tab row keeps whatever visibility it last had.
                android.view.View stickyView = recyclerView.findViewWithTag("sticky");
                if (stickyView != null && stickyView.getVisibility() == View.VISIBLE) {
                    int[] location = new int[2];
                    stickyView.getLocationInWindow(location);
                    // The view's top in window coordinates minus the status bar height (the root's
                    // top padding set in onResume); for example with statusBarHeight 72 and a top
                    // of 60 the result is -12, so the sticky tabs appear.
                    if (location[1] - statusBarHeight <= 0) {
                        mStickyVideoTabLayout.setVisibility(View.VISIBLE);

                    } else {
                        mStickyVideoTabLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        mAppMessageBar = rootView.findViewById(R.id.app_message_bar);
        // Every inbox message click is tracked with the fixed page label "首页".
        mAppMessageBar.setOnAppMessageBarClickListener(messageId -> CommonTrace.INSTANCE.clickInBoxMessageEnter(messageId, "首页"));
        mNetWorkDisable = rootView.findViewById(R.id.no_network_view);
        // Retry on the error view reloads everything only when a network is available; otherwise
        // it repeats the unavailable-network toast.
        mNetWorkDisable.showLoadError()
                .setTipsText(R.string.config_net_work_not_avai)
                .setConfirmText(R.string.config_refresh)
                .setConfirmBtnListener(view -> {
                    if (NetWorkUtil.isNetworkConnected(getActivity())) {
                        getData(ParentHomePresenter.RefreshType.ALL);
                    } else {
                        ShowUtils.showToast(getActivity(), getString(R.string.config_net_work_not_avai));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                });
        // Runs last because initAdapter needs mRecyclerView to be already configured.
        initAdapter();
    }

    /**
     * Handles selection on the sticky tab row, whether from a user tap, a tab.select() call in
     * onHomePagesLoaded or onVideoTabSelected.
     */
    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            // Tags are set to section types when tabs are built in onHomePagesLoaded, so a tab
            // without a tag would throw here.
            String sectionType = tab.getTag().toString();
            VLog.d(TAG, "sticky onTabSelected :" + sectionType);
            PhoneHomeTrace.getInstance().clickPaidVideoType(sectionType);
            // The video adapter is told the new type before the presenter is asked to switch, so
            // it already holds the new type when the presenter responds.
            mStudyVideoListAdapter.setSectionType(sectionType);
            mPresenter.switchVideoType(sectionType);
            // keep the video header item in the list in sync with the sticky tab
            mRecyclerView.post(() -> {
                // Positions here are in mParentAdapter's own index space, and getItemViewType
                // returns the model's type, so data.get(i) is the header model; only the first
                // type-6 item is updated.
                for (int i = 0, itemCount = mParentAdapter.getItemCount(); i < itemCount; i++) {
                    int itemViewType = mParentAdapter.getItemViewType(i);
                    // Setting the header model's default section and rebinding it makes the
                    // in-list tab row show the same selection as the sticky row. Posting runs this
                    // after onHomePagesLoaded has called updateData, so the header item exists.
                    if (itemViewType == 6) {
                        List<ParentHomeModel> data = mParentAdapter.getData();
                        if (data != null) {
                            ParentHomeModel parentHomeModel = data.get(i);
                            parentHomeModel.setDefaultStudySection(sectionType);
                            mParentAdapter.updateItem(parentHomeModel, i);
                        }
                        break;
                    }
                }
            });
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        // Reselecting a tab only logs; it does not reload the video list.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            VLog.d(TAG, "sticky onTabReselected tab:" + tab.getTag());
        }
    };

    /**
     * Drops the adapter and model references, stops message polling and unregisters from EventBus,
     * so no later events reach this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mConcatAdapter = null;
        homePagesModelList = null;
        mAppMessageBar.stopPullMessage();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; dispatches on msg.what, and msg.obj must match the type each
     * branch casts to: LessonModel for 259, WaitAllotBean for 260 and 261. 2457 needs no payload,
     * and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg.what == 259) {
            LessonModel lessonModel = (LessonModel) msg.obj;
            mPresenter.getAIRoomData(lessonModel.getStudentId(), lessonModel.getLessonId());
        } else if (msg.what == 260) {
            WaitAllotBean waitAllotBean = (WaitAllotBean) msg.obj;
            // Manual allotment (isAuto false), so allotStudentSuccess and allotStudentFailed show
            // a toast.
            mPresenter.allotStudent(waitAllotBean.getId(), waitAllotBean.getStudentId(), false);
        } else if (msg.what == 261) {
            WaitAllotBean waitAllotBean = (WaitAllotBean) msg.obj;
            mPresenter.changeStatus(waitAllotBean.getId());
        } else if (msg.what == 2457) {
            scrollTopPosition();
        }
    }

    /**
     * Builds the adapters only when the RecyclerView has none, so a repeated call keeps the
     * existing adapters; section items always come before video items because of the ConcatAdapter
     * order.
     */
    private void initAdapter() {
        if (mRecyclerView.getAdapter() == null) {
            mParentAdapter = new ParentHomeAdapter(getActivitySafely(), this);
            mStudyVideoListAdapter = new StudyVideoListAdapter(getActivitySafely(), true);
            mConcatAdapter = new ConcatAdapter(mParentAdapter, mStudyVideoListAdapter);
            mRecyclerView.setAdapter(mConcatAdapter);
        }
    }

    /**
     * Ignored when the fragment is not visible; otherwise opens the room URL and passes student
     * and lesson ids plus the extras used for study-time tracking.
     */
    @Override
    public void onGetAIClassRoomSuccess(@NotNull AICourseRoomBean aiCourseRoomUrl, long studentId, long lessonId) {
        if (!isVisible()) {
            return;
        }

        RouterProxy.disPatcherRoute(aiCourseRoomUrl.getRoomUrl())
                .withString("studentId", String.valueOf(studentId))
                .withLong("lessonId", lessonId)
                .withBoolean("_isTrackTime", true)
                .withString("_trackTimeType", StudyResourceType.COURSE_AI.getType())
                .withString("_trackTimeSN", aiCourseRoomUrl.getLessonSN())
                .withString("_trackTimeSid", String.valueOf(studentId))
                .navigation(getActivitySafely());

    }

    @Override
    public void onGetAIClassRoomFailed(@NotNull String toast) {
        ShowUtils.showToast(getActivitySafely(), toast);
    }

    /**
     * Rebuilds every section item in fixed order: banner (0), book guide (9), allotment (1),
     * lesson card (2), learning header (7) and list (8), operations (4), video header (6); only
     * the banner is always present.
     */
    @Override
    public void onHomePagesLoaded(@NotNull HomeDataCombine homeDataCombine, @NotNull List<StudyVideoItem> newList, boolean noMoreData) {
        VLog.d(TAG, "onHomePagesLoaded success");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // Ends the footer after a 200 ms delay as successful, passing noMoreData so the footer
            // can show the end state.
            mRefreshLayout.finishLoadMore(200, true, noMoreData);
        }
        homeDataCombine.getDiamonds();
        mNetWorkDisable.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        //首页主数据
        ParentHomeModel parentHomeCombine = homeDataCombine.getHomeData();
        // Missing home data is replaced by an empty model so the banner item is still added.
        if (parentHomeCombine == null) {
            parentHomeCombine = new ParentHomeModel();
        }
        // The list is reused and cleared rather than replaced when it already holds items.
        if (CollectionUtil.isEmpty(homePagesModelList, false)) {
            homePagesModelList = new ArrayList<>();
        } else {
            homePagesModelList.clear();
        }

        ParentHomeModel bannerModel = new ParentHomeModel();
        bannerModel.type = 0;
        copyModel(parentHomeCombine, bannerModel);
        homePagesModelList.add(bannerModel);

        // The book guide is shown only when both its button icon and link are non-empty.
        if (homeDataCombine.getBookGuide() != null
                && !TextUtils.isEmpty(homeDataCombine.getBookGuide().getButtonIcon())
                && !TextUtils.isEmpty(homeDataCombine.getBookGuide().getButtonLink())) {
            ParentHomeModel bookGuideModel = new ParentHomeModel();
            bookGuideModel.type = 9;
            bookGuideModel.setBookGuide(homeDataCombine.getBookGuide());
            homePagesModelList.add(bookGuideModel);
        }

        EquityDataCombine equityCombine = homeDataCombine.getEquityCombine();
        // The allotment card needs a WaitAllotBean; its list holds candidate students with status
        // 1, plus sometimes a placeholder built as AllotStudentBean(1).
        if (equityCombine != null && equityCombine.getWaitAllotBean() != null) {
            WaitAllotBean waitAllotBean = equityCombine.getWaitAllotBean();
            List<AllotStudentBean> allotStudentList = equityCombine.getAllotStudentList();
            List<AllotStudentBean> allotList = new ArrayList<>();
            // With no students at all, the list holds just one placeholder entry.
            if (CollectionUtil.isEmpty(allotStudentList)) {
                allotList.add(new AllotStudentBean(1));
            } else {
                for (int i = 0; i < allotStudentList.size(); i++) {
                    if (allotStudentList.get(i).getAllotStatus() == 1) {
                        allotList.add(allotStudentList.get(i));
                    }
                }
                // Exactly one status-1 student is allotted automatically (isAuto true, so no
                // toast), and that student is still shown. Otherwise a placeholder is appended
                // only when neither list has 3 entries and the total is below the device's child
                // limit. For example, 2 students both with status 1 and a limit of 3 gives 3
                // entries.
                if (allotList.size() == 1) {
                    // a single candidate is allotted automatically
                    mPresenter.allotStudent(waitAllotBean.getId(), allotList.get(0).getId(), true);
                } else if (allotStudentList.size() != 3 && allotList.size() != 3
                        && allotStudentList.size() < ChildrenCapacityConfig.INSTANCE.getMaxChildrenCount(getActivity())) {
                    allotList.add(new AllotStudentBean(1));
                }
            }
            ParentHomeModel waitAllotModel = new ParentHomeModel();
            waitAllotModel.type = 1;
            waitAllotModel.setWaitAllotBean(waitAllotBean);
            waitAllotModel.setAllotList(allotList);
            homePagesModelList.add(waitAllotModel);
        }

        // The lesson card is added only when there are lessons; the header and list items for
        // learning info are added together or not at all.
        if (!CollectionUtil.isEmpty(parentHomeCombine.getLesson())) {
            ParentHomeModel cardModel = new ParentHomeModel();
            cardModel.type = 2;
            copyModel(parentHomeCombine, cardModel);
            homePagesModelList.add(cardModel);
        }

        List<LearningInfo> learningInfo = homeDataCombine.getLearningInfo();
        if (!CollectionUtil.isEmpty(learningInfo, true)) {
            ParentHomeModel learningHeaderModel = new ParentHomeModel();
            learningHeaderModel.type = 7;
            homePagesModelList.add(learningHeaderModel);
            ParentHomeModel learningListModel = new ParentHomeModel();
            learningListModel.type = 8;
            learningListModel.setLearningInfoList(learningInfo);
            homePagesModelList.add(learningListModel);
        }

        if (parentHomeCombine.getOperation() != null
                && !CollectionUtil.isEmpty(parentHomeCombine.getOperation().getOperationList())) {
            ParentHomeModel operationModel = new ParentHomeModel();
            operationModel.type = 4;
            copyModel(parentHomeCombine, operationModel);
            homePagesModelList.add(operationModel);
        }

        StudyResourceCombine studyResourceCombine = homeDataCombine.getStudyResourceCombine();
        if (studyResourceCombine != null) {
            List<StudyResourceSections> sectionList = studyResourceCombine.getSectionList();
            // An empty or missing section list clears the sticky tabs and adds no video header or
            // video list.
            if (sectionList == null || sectionList.isEmpty()) {
                mStickyVideoTabLayout.removeAllTabs();
            }
            // Tabs are rebuilt only when the count changes, so a response with the same number of
            // sections keeps the existing tabs and selection.
            if (sectionList != null && mStickyVideoTabLayout.getTabCount() != sectionList.size()) {
                mStickyVideoTabLayout.removeAllTabs();
                for (StudyResourceSections sections : sectionList) {
                    TabLayout.Tab tab = mStickyVideoTabLayout.newTab()
                            .setCustomView(R.layout.vkg_phone_home_tab_view_video_tag)
                            .setTag(sections.getSectionType())
                            .setContentDescription(sections.getSectionTypeShowName())
                            .setText(sections.getSectionTypeShowName());
                    // Tabs are added without auto-selection; only the tab matching the default
                    // section is selected, and selecting it fires onTabSelectedListener, which
                    // also asks the presenter to switch type.
                    mStickyVideoTabLayout.addTab(tab, false);
                    if (sections.getSectionType().equals(studyResourceCombine.getDefaultSection())) {
                        VLog.i(TAG, "homeLoadSuccess=" + sections.getSectionType());
                        mStudyVideoListAdapter.setSectionType(sections.getSectionType());
                        tab.select();
                    }
                }
            }
            if (sectionList != null && !sectionList.isEmpty()) {
                ParentHomeModel videoHeaderModel = new ParentHomeModel();
                videoHeaderModel.type = 6;
                videoHeaderModel.setStudyResourceSectionsList(sectionList);
                videoHeaderModel.setDefaultStudySection(studyResourceCombine.getDefaultSection());
                homePagesModelList.add(videoHeaderModel);
                // Videos are submitted only together with the header; without sections the video
                // adapter keeps its previous content.
                mStudyVideoListAdapter.submitList(newList);
            }
        }
        // Hands the rebuilt list to the section adapter in one call, after all branches above have
        // run.
        mParentAdapter.updateData(homePagesModelList);
    }

    /**
     * Marks the pending load-more as failed so the footer can be pulled again.
     */
    @Override
    public void onLoadVideoMoreFailed() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadVideoMoreSuccess(@NotNull List<StudyVideoItem> newList, boolean noMoreData) {
        VLog.d(TAG, "onLoadVideoMoreSuccess newList size:" + newList.size() + " noMoreData:" + noMoreData);
        if (mRefreshLayout != null) {
            // The no-more-data flag is set before finishing so the footer state matches the last
            // page.
            mRefreshLayout.setNoMoreData(noMoreData);
            mRefreshLayout.finishLoadMore(200, true, noMoreData);
        }
        if (mStudyVideoListAdapter != null) {
            mStudyVideoListAdapter.submitList(newList);
        }
    }

    /**
     * Shows the error view and hides both the list and sticky tabs; a toast appears only when a
     * message is given and the activity is still attached.
     */
    @Override
    public void onHomePagesLoadFailed(String leftMessage) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
        }
        mNetWorkDisable.setVisibility(View.VISIBLE);
        mStickyVideoTabLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        if (getActivity() == null) {
            return;
        }
        //有值 提示信息
        if (!TextUtils.isEmpty(leftMessage)) {
            ShowUtils.showToast(getActivity(), leftMessage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isFastClick returns true, the whole resume work below is skipped, including the
        // padding update and the reload.
        if (QuickClickUtil.isFastClick()) {
            return;
        }

        // Pads the root by the status bar height after layout; the sticky-tab check in onScrolled
        // subtracts the same value.
        mRootView.post(() -> {
            //状态栏
            mRootView.setPadding(0, statusBarHeight, 0, 0);
        });

        boolean netWorkConnected = NetWorkUtil.isNetworkConnected(getActivitySafely());
        if (netWorkConnected) {
            boolean isEmptyLessonList = homePagesModelList == null || homePagesModelList.isEmpty();
            // A different latest student forces a full reload and jumps to the top; for example,
            // stored "A" and latest "B" gives ALL even when items are present.
            if (mCurrentStudentId != null && !mCurrentStudentId.equals(AccountManager.getInstance().getLatestStudentId())) {
                VLog.i(TAG, "student changed, then all data refresh.");
                isEmptyLessonList = true;
                mRecyclerView.scrollToPosition(0);
            }
            mCurrentStudentId = AccountManager.getInstance().getLatestStudentId();
            // ALL when nothing is shown yet or the student changed; otherwise PART.
            getData(isEmptyLessonList ? ParentHomePresenter.RefreshType.ALL : ParentHomePresenter.RefreshType.PART);
        } else {
            mNetWorkDisable.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mStickyVideoTabLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        VLog.i(TAG, "onRefresh");
        getData(ParentHomePresenter.RefreshType.PULL_REFRESH);
    }

    /**
     * The footer is finished only in onLoadVideoMoreSuccess or onLoadVideoMoreFailed.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        VLog.i(TAG, "onLoadMore");
        mPresenter.loadMoreVideoList();
    }

    /**
     * Returns the existing presenter if there is one, so repeated calls share one instance.
     */
    @Override
    public ParentHomePresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new ParentHomePresenter();
        }
        return mPresenter;
    }

    @Override
    public void showLoading() {
        ProgressDialogUtils.showProgress(getChildFragmentManager(), R.string.config_loading);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtils.closeDialog();
    }

    /**
     * A successful status change reloads with PART, the same as an allotment success.
     */
    @Override
    public void changeStatusSuccess() {
        getData(ParentHomePresenter.RefreshType.PART);
    }

    @Override
    public void allotStudentSuccess(boolean isAuto) {
        getData(ParentHomePresenter.RefreshType.PART);
        if (!isAuto) {
            ShowUtils.showToast(getActivitySafely(), R.string.ai_lesson_allocation_success);
        }
    }

    @Override
    public void allotStudentFailed(String msg, boolean isAuto) {
        if (!isAuto) {
            ShowUtils.showToast(getActivitySafely(), getString(R.string.ai_lesson_allocation_failed));
        }
    }

    /**
     * Called from the in-list header: finds the sticky tab whose tag equals sectionType and
     * selects it, which reuses onTabSelected for tracking, the presenter switch and syncing the
     * header item back.
     */
    @Override
    public void onVideoTabSelected(@NonNull String sectionType) {
        VLog.d(TAG, "onVideoTabSelected sectionType:" + sectionType);
        if (mStickyVideoTabLayout != null) {
            for (int i = 0; i < mStickyVideoTabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = mStickyVideoTabLayout.getTabAt(i);
                Object tag = tab != null ? tab.getTag() : "";
                if (sectionType.equals(tag)) {
                    if (tab != null) {
                        tab.select();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Forces the refresh layout's spinner only when it is a VKSmartRefreshLayout, then jumps the
     * list to position 0 without smooth scrolling.
     */
    private void scrollTopPosition() {
        VLog.d(TAG, "scrollTopPosition");
        if (mRefreshLayout != null && mRefreshLayout instanceof VKSmartRefreshLayout) {
            ((VKSmartRefreshLayout) mRefreshLayout).overSpinnerForce();
        }
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Shows the guide at most once per context, as reported by isAlreadyShow, and never stacks a
     * second show on a dialog that is already visible.
     */
    private void showVLogGuide() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (VLogGuideDialog.Companion.isAlreadyShow(context)) {
            return;
        }
        if (vLogGuideDialog == null) {
            vLogGuideDialog = new VLogGuideDialog(context);
        }
        if (!vLogGuideDialog.isShowing()) {
            vLogGuideDialog.show();
        }
    }

    /**
     * Maps each ParentHomeModel type to a view holder and layout; the type set must match the
     * types assigned in onHomePagesLoaded, and an unknown type gets a null holder and layout 0.
     */
    public static final class ParentHomeAdapter extends BaseRecyclerAdapter<ParentHomeModel, RecyclerView.ViewHolder> {
        private final VideoHeaderViewHolder.OnVideoTabSelectedListener onVideoTabSelectedListener;

        public ParentHomeAdapter(Context context, VideoHeaderViewHolder.OnVideoTabSelectedListener onVideoTabSelectedListener) {
            super(context);
            this.onVideoTabSelectedListener = onVideoTabSelectedListener;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            if (viewType == 0) {
                return new BannerViewHolder(view);
            } else if (viewType == 1) {
                return new AllotVIewHolder(view);
            } else if (viewType == 2) {
                return new CardViewHolder(view);
            } else if (viewType == 4) {
                return new OperationListViewHolder(view);
            } else if (viewType == 6) {
                // Only the video header receives the tab listener, which is how header tab taps
                // reach onVideoTabSelected.
                return new VideoHeaderViewHolder(onVideoTabSelectedListener, view);
            } else if (viewType == 7) {
                return new LearningInfoHeaderViewHolder(view);
            } else if (viewType == 8) {
                return new LearningInfoListViewHolder(view);
            } else if (viewType == 9) {
                return new BookGuideHolder(view);
            }
            return null;
        }

        @Override
        public int getContentLayoutId(int viewType) {
            if (viewType == 0) {
                return R.layout.vkg_phone_home_viewholder_banner_item;
            } else if (viewType == 1) {
                return R.layout.viewholder_ai_lesson_add_child_item;
            } else if (viewType == 2) {
                return R.layout.viewholder_card_item;
            } else if (viewType == 4) {
                return R.layout.viewholder_operation_list_item;
            } else if (viewType == 6) {
                return R.layout.vkg_phone_home_viewholder_video_header_item;
            } else if (viewType == 7) {
                return R.layout.vkg_phone_home_viewholder_learning_info_header_item;
            } else if (viewType == 8) {
                return R.layout.vkg_phone_home_viewholder_learning_info_list_item;
            } else if (viewType == 9) {
                return R.layout.vkg_phone_home_viewholder_book_guide_item;
            }
            return 0;
        }

        @Override
        public long getItemId(int position) {
            // Uses the type as a stable id; this works because onHomePagesLoaded adds each type at
            // most once.
            return getItem(position).type;
        }

        /**
         * The tab-sync loop in onTabSelected finds the header by comparing against this value.
         */
        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }


        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            //将瀑布流布局的holder全屏显示
            final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

}
