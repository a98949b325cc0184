/*
 * The phone home screen. It shows four route-built fragment tabs (home, book, schedule, mine) in a
 * `ViewPager2` with swiping disabled, linked to a `TabLayout` of custom `MenuTabView` tabs. The
 * shown tab is chosen by launch extras, account-manager flags, the push target and EventBus
 * messages. A tab listener forwards select, reselect and unselect to `ITabFragment` pages. It also
 * keeps the home tab's back-to-top icon in step through `mShowTop` and `mPendingShowTop`.
 * Presenter callbacks show or hide tips on the last tab, and a site change reported by
 * `BusinessSiteManager` finishes the activity.
 */
package com.melderio.cyvonex.engine.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import router.RouteNavigator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager;
import com.melderio.cyvonex.engine.base.view.BaseFragment;
import com.melderio.cyvonex.engine.base.view.ITabFragment;
import com.melderio.cyvonex.engine.business.bean.ReminderCardResp;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.home.HomeTabChanged;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.inter.MainInter;
import com.melderio.cyvonex.engine.home.presenter.MainPresenter;
import com.melderio.cyvonex.engine.home.widget.MenuTabView;
import com.melderio.cyvonex.engine.push.PushConfig;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.NotificationUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Field;

import eventbus.EventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
@Route(path = "/app/home")
public class PhoneHomeActivity extends Hilt_PhoneHomeActivity<MainInter, MainPresenter> implements HomeTabChanged, MainInter, BusinessSiteManager.ObserverSiteChange {
    private static final String TAG = "PhoneHomeActivity";

    /**
     * Indexed by tab position, in step with `mTitleRes` and the adapter's `mFragmentPath`. All
     * three must keep the same order and length (4).
     */
    private final Integer[] mMenuIconResArray = new Integer[]{
            R.drawable.vkg_phone_home_menu_main_selector,
            R.drawable.vkg_phone_home_menu_book_selector,
            R.drawable.vkg_phone_home_menu_schedule_selector,
            R.drawable.vkg_phone_home_menu_mine_selector};
    private final int[] mTitleRes = new int[]{
            R.string.vkg_home_tab_str,
            R.string.vkg_book_tab_str,
            R.string.vkg_schedule_tab_str,
            R.string.vkg_mine_tab_str};

    public static final int DEFAULT_TAB_INDEX = 0;

    private TabLayout tabLayout;
    private ViewPager2 mViewPager;

    private ViewPagerAdapter pagerAdapter;

    private long mExitTime; // 上次点击返回键的时间
    /**
     * True while the home page wants the back-to-top icon, as reported through `onHomeTabChanged`.
     */
    private boolean mShowTop;
    /**
     * Set when the home tab is left while `mShowTop` is true, so the back-to-top icon can come
     * back when home is selected again.
     */
    private boolean mPendingShowTop;


    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_phone_home_activity_parent_home;
    }

    @Override
    public void initOtherData() {
        enableEventBus();
        super.initOtherData();
    }

    @Override
    public void initData() {

        // Jumps to a tab if account flags or the push target ask for one. The advert route opens
        // only when `isPhone` is true.
        onPushClickNavigation();
        if (isPhone) {
            // 打开广告页
            RouteNavigator.getInstance().build("/advert/advertisting").navigation();

        }
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tlay_tab);
        mViewPager = findViewById(R.id.viewpager);

        initTabStatus();

        // The adapter must be set before `initTab()`, because `TabLayoutMediator.attach()` throws
        // `IllegalStateException` when the pager has no adapter.
        initViewPager();
        initTab();

        // 将ViewPager2内部RecyclerView的mTouchSlop放大8倍
        try {
            // Reaches private framework fields by reflection. If either field is missing, the
            // exception is caught and logged, and the default slop stays. Example: a slop of 16 px
            // becomes 128 px.
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) mRecyclerViewField.get(mViewPager);

            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(mRecyclerView);
            mTouchSlopField.set(mRecyclerView, mTouchSlop * 8);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // 退出应用
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ShowUtils.showToast(mContext, R.string.vkg_press_again_exit_app);
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Filled from the intent extras by the ARouter autowired injector. `url` is passed to every
     * fragment the adapter creates.
     */
    @Autowired
    String tabName;
    @Autowired
    String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws edge to edge. The listener pads left, right and bottom by the system-bar insets
        // but leaves the top at 0, so content sits under the status bar. It returns the insets
        // unconsumed, so child views still receive them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root_view), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            v.setPadding(insets.left, 0, insets.right, insets.bottom);
            return windowInsets;
        });

        // Paired with `removeObserver` in `onDestroy()`, so the singleton does not keep a finished
        // activity.
        BusinessSiteManager.INSTANCE.addObserver(this);

        if (PushConfig.isIsOpenPush()) {
            // On Android 13 and later, the notification permission is requested at runtime and the
            // result is only logged. On older versions, disabled notifications get a dialog that
            // cannot be cancelled, offering either the settings screen or dismissal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                VLog.d(TAG, "Notifications permission request");
                ActivityResultLauncher<String> requestPermissionLauncher =
                        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                            /**
                             * Called when the activity result is available.
                             */
                            @Override
                            public void onActivityResult(Boolean isGranted) {
                                VLog.d(TAG, "Permission onActivityResult " + isGranted);

                            }
                        });

                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else if (!NotificationUtil.isPermissionOpen(mContext)) {
                VLog.d(TAG, "Notifications permission not open");

                Application context = AppHelper.getAppContext();

                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.vkg_dialog_notification_title)
                        .setMessage(R.string.vkg_dialog_notification_content)
                        .setCancelable(false)
                        .setPositiveButton(R.string.go_to_setting, (di, i) -> {
                                    NotificationUtil.openPermissionSetting(mContext);
                                    di.dismiss();
                               SensorsDataAutoTrackHelper.trackDialog(di, i);
                        }
                )
                        .setNegativeButton(R.string.config_language_cancel, (di, i) -> {
                            di.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(di, i);

                        })
                        .create()
                        .show();
            }
        }
        VLog.d(TAG, "onCreate isTaskRoot:" + isTaskRoot() + " taskId:" + getTaskId() + " getIntent:" + getIntent());
    }

    @Override
    public void recreate() {
        // Detaches the pager's adapter before rebuilding. `recreate()` is reached from
        // `onNewIntent` with the `recreate` extra and from EventBus message 273.
        mViewPager.setAdapter(null);
        super.recreate();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        VLog.d(TAG, "onNewIntent recreate:" + intent.getBooleanExtra("recreate", false));
        // The `recreate` extra comes first. Otherwise a non-empty `tabName` chooses the tab by
        // name, and failing that the account flags and push target are checked.
        if (intent.getBooleanExtra("recreate", false)) {
            this.recreate();
        } else {
            String tab = intent.getStringExtra("tabName");
            if (!TextUtils.isEmpty(tab)) {
                chooseTabForRouter(intent);
            } else {
                onPushClickNavigation();
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reminder state is checked again each time the activity resumes, and also on every tab
        // selection.
        mPresenter.checkReminderCard();
    }

    private void chooseTabForRouter(Intent intent) {
        // Overwrites the autowired `tabName` with the new intent's value.
        tabName = intent.getStringExtra("tabName");
        if (TextUtils.isEmpty(tabName)) {
            return;
        }
        switch (tabName) {
            // For `book`, the new `url` is handed to the already-created book page as its
            // arguments. The page is found by the `FragmentStateAdapter` tag `"f" + itemId`, which
            // is `"f1"` because item ids default to positions. If the page does not exist yet,
            // only the pager moves. Names not listed here fall back to tab 0.
            case "book": {
                url = intent.getStringExtra("url");
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                Fragment bookFragment = getSupportFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(1));
                if (bookFragment != null) {
                    bookFragment.setArguments(bundle);
                }

                mViewPager.setCurrentItem(1, false);

                break;
            }
            case "schedule":
                mViewPager.setCurrentItem(2, false);
                break;
            case "mine":
                mViewPager.setCurrentItem(3, false);
                break;
            default:
                mViewPager.setCurrentItem(0, false);
                break;
        }
    }

    /**
     * The checks run in tab order 0 to 3, and each match moves the pager and clears its flag. If
     * several match, the last one wins: `mFromHome` and `mMine` both true ends on tab 3.
     */
    private void onPushClickNavigation() {
        Application context = AppHelper.getAppContext();
        if (AccountManager.getInstance(context).mFromHome) {
            mViewPager.setCurrentItem(0, false);
            AccountManager.getInstance(context).mFromHome = false;
        }

        if (AccountManager.getInstance(context).mFromBook || "appointment".equals(mPushTarget)) {
            mViewPager.setCurrentItem(1, false);
            AccountManager.getInstance(context).mFromBook = false;
        }

        boolean fromCourse = AccountManager.getInstance(context).mFromCourse;
        boolean attendedCourse = AccountManager.getInstance(context).mAttendedCourse;
        if (attendedCourse || fromCourse || "classHistory".equals(mPushTarget) || "schedule".equals(mPushTarget)) {

            mViewPager.setCurrentItem(2, false);
            AccountManager.getInstance(context).mFromCourse = false;
            AccountManager.getInstance(context).mAttendedCourse = false;

        }

        if (AccountManager.getInstance(context).mMine || "mine".equals(mPushTarget)) {
            mViewPager.setCurrentItem(3, false);
            AccountManager.getInstance(context).mMine = false;
        }
    }

    /**
     * An inner class, so it can read the activity's `url`, icon and title arrays.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {

        private final Context context;

        public ViewPagerAdapter(FragmentActivity context) {
            super(context);
            this.context = context;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // `position` indexes `mFragmentPath`, and the routed result must be a `BaseFragment`.
            // `url` is captured when the page is created, so later changes reach only the book
            // page, through `chooseTabForRouter`.
            String path = mFragmentPath[position];
            return (BaseFragment) RouteNavigator.getInstance().build(path).withString("url", url).navigation();
        }

        @Override
        public int getItemCount() {
            return mFragmentPath.length;
        }

        private final String[] mFragmentPath = new String[]{
                "/app/phoneHomeFragment",
                "/app/bookWeb",
                "/app/classschedule",
                "/app/mine"};

        /**
         * Builds the custom tab view for `position` from the parallel icon and title arrays.
         */
        public View getTabView(int position) {
            MenuTabView menuTabView = new MenuTabView(context, null, 0);
            menuTabView.setIcon(mMenuIconResArray[position]);
            menuTabView.setTitle(mTitleRes[position]);
            menuTabView.setPosition(position);
            return menuTabView;
        }
    }

    private void initTabStatus() {

        // Clearing first stops listeners from an earlier setup firing twice. This runs before the
        // mediator attaches, so the mediator's own listener, added later, is kept.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public Fragment getFragmentByPos(int position) {
                // Relies on item ids equal to positions, giving `FragmentStateAdapter` tags `"f0"`
                // to `"f3"`. Returns null for a page not yet created.
                return getSupportFragmentManager().findFragmentByTag("f" + position);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 每次切换到其他tab之后，获取一次判断是否需要展示气泡
                mPresenter.checkReminderCard();

                Fragment fragment = getFragmentByPos(tab.getPosition());
                VLog.d(TAG, "onTabSelected tab:" + tab.getPosition() + " fragment: " + fragment);
                FirebaseCrashlytics.getInstance().log("onTabSelected tab:" + tab.getPosition() + " fragment: " + fragment);
                if (fragment instanceof ITabFragment) {
                    ((ITabFragment) fragment).onTabSelected();
                }

                View view = tab.getCustomView();
                if (view != null) {
                    view.setSelected(true);
                }
                // Returning to home after leaving it in the back-to-top state restores the
                // back-to-top icon.
                if (tab.getPosition() == 0 && mPendingShowTop) {
                    homeTabChanged(true);
                    mPendingShowTop = false;
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                VLog.d(TAG, "onTabReselected tab:" + tab.getPosition() + " mShowTop:" + mShowTop);
                Fragment fragment = getFragmentByPos(tab.getPosition());
                FirebaseCrashlytics.getInstance().log("onTabReselected tab:" + tab.getPosition() + " fragment: " + fragment);
                if (fragment instanceof ITabFragment) {
                    ((ITabFragment) fragment).onTabReselected();
                }
                // Reselection acts only on the home tab while `mShowTop` is true. It posts message
                // 2457 on EventBus, resets the home icon and clears the pending state.
                if (tab.getPosition() != 0 || !mShowTop) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 2457;
                EventBusManager.getDefault().post(msg);
                homeTabChanged(false);
                mPendingShowTop = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                VLog.d(TAG, "onTabUnselected tab:" + tab.getPosition());
                Fragment fragment = getFragmentByPos(tab.getPosition());
                FirebaseCrashlytics.getInstance().log("onTabUnselected tab:" + tab.getPosition() + " fragment: " + fragment);
                if (fragment instanceof ITabFragment) {
                    ((ITabFragment) fragment).onTabUnselected();
                }
                View view = tab.getCustomView();
                if (view != null) {
                    view.setSelected(false);
                }
                // Leaving home while back-to-top is shown restores the normal icon, and
                // `mPendingShowTop` lets `onTabSelected` bring it back later.
                if (tab.getPosition() != 0 || !mShowTop) {
                    return;
                }
                homeTabChanged(false);
                mPendingShowTop = true;
            }
        });
    }

    private void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(this);
        // A limit equal to the tab count (4) keeps every page alive, so lookups by tag keep
        // finding them.
        mViewPager.setOffscreenPageLimit(mTitleRes.length);
        // With swiping off, pages change only through tab taps or `setCurrentItem` calls.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setAdapter(pagerAdapter);
    }

    private void initTab() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorHeight(0);
        ViewCompat.setElevation(tabLayout, 10);

        // `autoRefresh` true rebuilds the tabs when the adapter's data changes. `smoothScroll`
        // false makes tab taps jump without animation.
        new TabLayoutMediator(tabLayout, mViewPager, true, false, (tab, position) -> {
            tab.setCustomView(pagerAdapter.getTabView(position));
        }).attach();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        // Message 258 carries a tab index in `arg1`; indexes outside 0 to 3 are ignored. The
        // delayed log reports the pager and tab positions 2 seconds later. Message 273 rebuilds
        // the activity.
        if (msg.what == 258) {
            int tabIndex = msg.arg1;
            if (mViewPager != null && tabIndex >= 0 && tabIndex < pagerAdapter.getItemCount()) {
                mViewPager.setCurrentItem(tabIndex, false);
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VLog.d(TAG, "run currentFragmentIndex:" + mViewPager.getCurrentItem() + " tabIndex:" + tabLayout.getSelectedTabPosition());
                    }
                }, 2000);
            }

        } else if (msg.what == 273) {
            PhoneHomeActivity.this.recreate();
        }
    }

    @Override
    public void onHomeTabChanged(boolean showTop) {
        homeTabChanged(showTop);
    }

    private void homeTabChanged(boolean showTop) {
        // 根据showTop切换首页tab的火箭图标或首页图标
        VLog.i(TAG, "homeTabChanged showTop:" + showTop);
        // `mShowTop` is stored even when the tab is missing or not selected, so the reselect and
        // unselect handlers see the latest request.
        mShowTop = showTop;
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view instanceof MenuTabView) {
            MenuTabView menuTabView = (MenuTabView)view;
            // The back-to-top icon and title appear only when home is currently selected.
            // Otherwise the default home icon (array index 0) and title are set.
            if (showTop && tab.isSelected()) {
                menuTabView.setIcon(R.drawable.parent_home_rocket_tab_icon);
                menuTabView.setTitle(R.string.vkg_home_back_to_top);
            } else {
                menuTabView.setIcon(mMenuIconResArray[0]);
                menuTabView.setTitle(R.string.vkg_home_tab_str);
            }
        }

    }

    @Override
    public void onShowReminderCard(@NonNull ReminderCardResp cardResp) {
        // The last tab is the mine tab (index 3). Reminder tips attach to it only when its view is
        // a `MenuTabView`.
        TabLayout.Tab tab = tabLayout.getTabAt(mMenuIconResArray.length - 1);
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view instanceof MenuTabView) {
            ((MenuTabView)view).showTips();
        }

    }

    @Override
    public void onHideReminderCard() {
        TabLayout.Tab tab = tabLayout.getTabAt(mMenuIconResArray.length - 1);
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view instanceof MenuTabView) {
            ((MenuTabView)view).hideTips();
        }
    }

    @Override
    public void onSiteChanged(@NonNull String site) {
        VLog.d(TAG, "onSiteChanged site:" + site);
        // Any site change closes the home screen.
        this.finish();
    }

    @Override
    public void onDestroy() {
        BusinessSiteManager.INSTANCE.removeObserver(this);
        super.onDestroy();
    }

    @Override
    public MainPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new MainPresenter();
        }
        return mPresenter;
    }

}
