/*
 * Home screen fragment that shows the home module list fetched by its presenter, with
 * pull-to-refresh, a no-network panel with a retry button, event bus messages that trigger
 * allotment calls, and a floating customer-service view that slides partly off-screen while the
 * list scrolls. initView must run before initData, since initData attaches a listener to the
 * RecyclerView that initView looks up. onResume, pull-to-refresh, retry and the presenter's
 * success callbacks all go through getData, and the presenter answers through onHomePagesLoaded or
 * onHomePagesLoadFailed. The slide animations share the isAnimating flag with the scroll listener,
 * and they rely on the initial-side flag that is captured after the first successful load with a
 * link.
 */
package com.melderio.cyvonex.engine.home.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment;
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean;
import com.melderio.cyvonex.engine.business.trace.CommonTrace;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.commonui.view.AttachView;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.VKSmartRefreshLayout;
import com.melderio.cyvonex.engine.home.PhoneHomeTrace;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.adapter.HomeAdapter;
import com.melderio.cyvonex.engine.home.inter.HomeFragmentInter;
import com.melderio.cyvonex.engine.home.model.ContactServiceBean;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.melderio.cyvonex.engine.home.presenter.HomeFragmentPresenter;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.push.widget.AppMessageBar;
import com.melderio.cyvonex.engine.upgrade.net.UpgradeInterface;
import com.melderio.cyvonex.engine.utils.CollectionUtil;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.QuickClickUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import eventbus.EventBusManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouteNavigator;

/**
 * Registered under this router path so other modules can create the fragment by path instead of by
 * class.
 */
@Route(path = "/app/phoneHomeFragment")
public class HomeFragment extends MVPBaseFragment<HomeFragmentInter, HomeFragmentPresenter> implements HomeFragmentInter,
        OnRefreshListener {
    private static final String TAG = "HomeFragment";
    private View mRootView;
    private RelativeLayout contentLayout;
    private SmartRefreshLayout mRefreshLayout;
    private HomeAdapter homeAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private AppMessageBar mAppMessageBar;
    /**
     * Null until the first successful load; after that the same instance is cleared and refilled
     * on each load.
     */
    private ArrayList<HomeModel> homePagesModelList = null;
    private CommonErrorView mNetWorkDisable;
    private AttachView attachView;
    private int screenWidth;
    /**
     * Pixels of the floating view left on screen when it is slid out, converted from 22 dp.
     */
    private int partiallyVisibleOffset;
    private boolean isImageOnLeft;
    /**
     * Set true when each slide starts and cleared in its end callback; scroll-state changes that
     * arrive in between are ignored.
     */
    private boolean isAnimating = false;
    /**
     * Captured once after the floating view is laid out; it picks which pair of formulas the two
     * slide methods use.
     */
    private boolean isImageOnInitalLeft = false;
    private boolean isAttach = false;
    /**
     * Holds only the latest dy from onScrolled, not a running total; it is only logged and is
     * reset to 0 when the back-to-edge slide ends.
     */
    private int scrollY = 0;

    /**
     * Null until the first online onResume; compared with the account's latest student id to
     * detect a switch.
     */
    private String mCurrentStudentId;

    /**
     * Resolves the upgrade service through the router and casts the result, so that route must map
     * to an UpgradeInterface implementation.
     */
    @Override
    public void initData() {
        ((UpgradeInterface) RouteNavigator.getInstance().build("/app/upgrade").navigation()).upgrade(true);

        screenWidth = DisplayUtil.getScreenWidth(getActivitySafely());
        partiallyVisibleOffset = DisplayUtil.dip2px(getActivitySafely(), 22.0F); // 图片部分移出时剩余的宽度
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isAnimating){ // 动画过程中，直接返回，避免重复触发
                    return;
                }

                // Dragging or settling slides the view partly out, and idle brings it back to the
                // edge; a state change that comes during the 100 ms slide is dropped by the check
                // above.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // RecyclerView 开始惯性滚动
                    Log.d(TAG, "RecyclerView 正在惯性滚动");
                    Log.d(TAG, "RecyclerView 滚动惯性距离++"+scrollY);
                    animateImagePartiallyOut();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // RecyclerView 停止滚动
                    Log.d(TAG, "RecyclerView 停止滚动");
                    animateImageBackToEdge();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Overwritten on every scroll frame rather than accumulated.
                scrollY = dy;
                Log.d(TAG, "RecyclerView 滚动距离++"+dy);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        PhoneHomeTrace.getInstance().eventPhoneHomeView();
        // Paired with the unregister call in onDestroy; without it, onEvent never receives
        // messages.
        EventBusManager.getInstance().register(this);
        mRootView = rootView;
        contentLayout = rootView.findViewById(R.id.fragment_home_content);
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this);
        }

        attachView = rootView.findViewById(R.id.fragment_home_customer_service);

        mRecyclerView = rootView.findViewById(R.id.fragment_home_recyclerview);
        mAppMessageBar = rootView.findViewById(R.id.app_message_bar);

        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setVisibility(View.VISIBLE);
        // With no item animator, the rows are redrawn directly when the adapter data is replaced.
        mRecyclerView.setItemAnimator(null);

        mAppMessageBar.setOnAppMessageBarClickListener(
                item -> CommonTrace.INSTANCE.clickInBoxMessageEnter(item, "主页"));

        //无网布局
        mNetWorkDisable = rootView.findViewById(R.id.no_network_view);
        // Retry hides both the error panel and the content, then does a full fetch; one of the two
        // load callbacks makes the right one visible again.
        mNetWorkDisable.showNoNetError()
                .setTipsText(R.string.business_network_error)
                .setConfirmText(R.string.config_refresh)
                .setConfirmBtnListener(view -> {
                    if (NetWorkUtil.isNetworkConnected(getActivity())) {
                        mNetWorkDisable.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        getData(HomeFragmentPresenter.RefreshType.ALL);
                    } else {
                        ShowUtils.showToast(getActivity(), getString(R.string.config_net_work_not_avai));
                    }
                });

        initAdapter();
    }

    /**
     * Each fetch also restarts the message bar's polling; results come back asynchronously through
     * the load callbacks.
     */
    private void getData(HomeFragmentPresenter.RefreshType refreshType) {
        mAppMessageBar.startPullMessage();
        mPresenter.fetchHomePages(getActivitySafely(), refreshType);
    }

    /**
     * Creates the adapter only when the list has none yet, so repeated calls keep the existing
     * adapter.
     */
    private void initAdapter() {
        if (mRecyclerView.getAdapter() == null) {
            homeAdapter = new HomeAdapter(getActivitySafely());
            mRecyclerView.setAdapter(homeAdapter);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_phone_home_fragment_phone_home;
    }

    @Override
    public void showLoading() {
        ProgressDialogUtils.showProgress(getChildFragmentManager(), R.string.config_loading);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtils.closeDialog();
    }

    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    /**
     * Stops the polling started in getData and drops the list and adapter references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        homeAdapter = null;
        homePagesModelList = null;
        mAppMessageBar.stopPullMessage();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * finishRefresh(false) and finishLoadMore(false) end any running spinner as failed. The error
     * panel replaces the content, and a toast is shown only when the fragment is still attached
     * and the message is non-empty.
     */
    @Override
    public void onHomePagesLoadFailed(String resultMessage) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
        }

        mNetWorkDisable.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        if (getActivity() == null) {
            return;
        }
        if (!TextUtils.isEmpty(resultMessage)) {
            ShowUtils.showToast(getActivity(), resultMessage);
        }
    }

    @Override
    public void onHomePagesLoaded(List<HomeModel> result, ContactServiceBean contactServiceBean) {
        VLog.d(TAG, "onHomePagesLoaded success");
        // Drops the result if the host activity is gone or finishing, so no views are touched
        // after teardown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        mNetWorkDisable.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        // Reuses the list instance when it already has entries and creates one otherwise.
        if (CollectionUtil.isEmpty(homePagesModelList, false)) {
            homePagesModelList = new ArrayList<>();
        } else {
            homePagesModelList.clear();
        }

        // The adapter is updated only when the result has entries.
        if (!CollectionUtil.isEmpty(result)) {
            homePagesModelList.addAll(result);
            homeAdapter.updateData(homePagesModelList);
        }
        // The floating view appears only when the service link is non-empty; tapping it opens the
        // link with ACTION_VIEW in a new task.
        if (contactServiceBean != null && !TextUtils.isEmpty(contactServiceBean.getLink())) {
            attachView.setVisibility(View.VISIBLE);
            attachView.setOnClickListener(v1 -> {
                final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactServiceBean.getLink()));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            });

            if (!isAttach) {
                // Posted so the check runs after layout, when the view has a real position;
                // isAttach keeps it to the first load only.
                attachView.post(() -> {
                    // 检查图片的位置
                    isImageOnInitalLeft = attachView.checkPosition();
                    isAttach = true;
                });
            }
        } else {
            attachView.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread. For the first two codes, obj must be a WaitAllotBean or the
     * cast throws; any other code is ignored. Passing false lets the allotment callbacks show
     * their toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg.what == 260) {
            WaitAllotBean waitAllotBean = (WaitAllotBean) msg.obj;
            mPresenter.allotStudent(waitAllotBean.getId(), waitAllotBean.getStudentId(), false);
        } else if (msg.what == 261) {
            WaitAllotBean waitAllotBean = (WaitAllotBean) msg.obj;
            mPresenter.changeStatus(waitAllotBean.getId());
        } else if (msg.what == 2457) {
            scrollTopPosition();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        VLog.i(TAG, "onRefresh");
        getData(HomeFragmentPresenter.RefreshType.PULL_REFRESH);
    }

    @Override
    public void allotStudentSuccess(boolean isNotShowToast) {
        getData(HomeFragmentPresenter.RefreshType.PULL_REFRESH);

        if (!isNotShowToast)
            ShowUtils.showToast(getActivitySafely(), R.string.ai_lesson_allocation_success);
    }

    @Override
    public void allotStudentFailed(String message, boolean isNotShowToast) {
        if (!isNotShowToast)
            ShowUtils.showToast(getActivitySafely(), R.string.ai_lesson_allocation_failed);
    }

    @Override
    public void changeStatusSuccess() {
        getData(HomeFragmentPresenter.RefreshType.PULL_REFRESH);
    }

    /**
     * overSpinnerForce is called only when the layout is the VKSmartRefreshLayout subclass; the
     * list then jumps to its first item.
     */
    private void scrollTopPosition() {
        VLog.d(TAG, "scrollTopPosition");
        if (mRefreshLayout != null) {
            if (mRefreshLayout instanceof VKSmartRefreshLayout) {
                ((VKSmartRefreshLayout) mRefreshLayout).overSpinnerForce();
            }
        }
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 通过父 View 的 rootWindowInsetsCompat 获取状态栏的高度
        mRootView.post(() -> {
            WindowInsetsCompat rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(mRootView);
            if (rootWindowInsetsCompat != null) {
                Insets systemWindowInsets = rootWindowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()/*状态栏、导航栏*/);
                mNetWorkDisable.setPadding(0, systemWindowInsets.top, 0, 0);
            }
        });

        // When isFastClick reports a rapid repeat, the fetch is skipped, but the padding update
        // above is still queued.
        if (QuickClickUtil.isFastClick()) {
            return;
        }
        if (NetWorkUtil.isNetworkConnected(getActivitySafely())) {
            //判断列表是否为空，用作初始化刷新
            boolean homePageListIsEmpty = homePagesModelList == null || homePagesModelList.isEmpty();

            // 判断student有没有切换
            boolean studentChanged = false;
            if (mCurrentStudentId != null && !mCurrentStudentId.equals(AccountManager.getInstance().getLatestStudentId())) {
                VLog.i(TAG, "student changed, then all data refresh.");
                studentChanged = true;
                // 学生身份变更，先滚动到顶部
                mRecyclerView.scrollToPosition(0);
            }
            mCurrentStudentId = AccountManager.getInstance().getLatestStudentId();
            // A full fetch when the list is empty or the student changed, otherwise a pull
            // refresh. Example: on the first online resume mCurrentStudentId is null and the list
            // is null, so the result is ALL.
            getData(homePageListIsEmpty || studentChanged ? HomeFragmentPresenter.RefreshType.ALL : HomeFragmentPresenter.RefreshType.PULL_REFRESH);
        } else {
            mNetWorkDisable.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void animateImageBackToEdge() {
        isAnimating = true;

        // 图片完全贴边,达到初始目的
        isImageOnLeft = attachView.isImageOnLeft();
        // translationX is relative to the laid-out spot, so 0 returns the view to where it
        // started. Example with screenWidth 1080 and view width 160: starting on the left and now
        // on the left gives 0, and now on the right gives 920. Starting on the right gives -920
        // when now on the left and 0 when now on the right.
        float edgePosition = isImageOnInitalLeft? (isImageOnLeft ? 0 : (screenWidth - attachView.getWidth()))
                : (isImageOnLeft ? (-screenWidth + attachView.getWidth()) : 0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(attachView, "translationX", attachView.getTranslationX(), edgePosition);
        animator.setDuration(100);
        // Runs only when the animation ends; it unblocks the scroll listener and resets scrollY.
        animator.addListener(new SimpleAnimatorListener(()->{
            Log.d(TAG, "初始结束");
            isAnimating = false;
            scrollY = 0;
        }));
        animator.start();
    }

    private void animateImagePartiallyOut() {
        isAnimating = true;

        isImageOnLeft = attachView.isImageOnLeft();
        // Each target leaves partiallyVisibleOffset pixels on screen. Example with width 160,
        // offset 44 and screen 1080: starting on the left gives -116 when now on the left and 1036
        // when now on the right. Starting on the right gives -1036 when now on the left and 116
        // when now on the right.
        float partiallyOutPosition = isImageOnInitalLeft? (isImageOnLeft ? (-attachView.getWidth() + partiallyVisibleOffset) : (screenWidth - partiallyVisibleOffset))
                : (isImageOnLeft ? (-screenWidth + partiallyVisibleOffset) : (attachView.getWidth() - partiallyVisibleOffset));
        ObjectAnimator animator = ObjectAnimator.ofFloat(attachView, "translationX", attachView.getTranslationX(), partiallyOutPosition);
        animator.setDuration(100);
        animator.addListener(new SimpleAnimatorListener(()->{
            Log.d(TAG, "平移结束");
            isAnimating = false;
            // If the list sits at either end when this slide finishes, the view returns to the
            // edge at once. This covers an idle state that arrived mid-slide and was ignored.
            if (isRecyclerViewAtTop() || isRecyclerViewAtBottom()) {
                animateImageBackToEdge();
            }
        }));
        animator.start();
    }

    // 判断 RecyclerView 是否滚动到顶部
    public boolean isRecyclerViewAtTop() {
        if (mRecyclerView == null) {
            return false; // 避免空指针异常
        } else {
            // canScrollVertically(-1) is false when no content remains above, which means the list
            // is at the top.
            return !mRecyclerView.canScrollVertically(-1);
        }
    }

    // 判断 RecyclerView 是否滚动到底部
    public boolean isRecyclerViewAtBottom() {
        if (mRecyclerView == null) {
            return false; // 避免空指针异常
        } else {
            // canScrollVertically(1) is false when no content remains below, which means the list
            // is at the bottom.
            return !mRecyclerView.canScrollVertically(1);
        }
    }

    /**
     * Adapts Animator.AnimatorListener to a single Runnable that is run only from onAnimationEnd;
     * start, cancel and repeat do nothing.
     */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener{
        private final Runnable onEnd;

        public SimpleAnimatorListener(Runnable onEnd) {
            this.onEnd = onEnd;
        }

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            onEnd.run();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }
}
