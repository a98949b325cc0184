/*
 * Splash screen that, when it is the task root, handles a notification extra and then waits 2000
 * ms before choosing the next screen from stored account data. An empty token sends the user to
 * login in a cleared task. Otherwise the token and cookie are applied and the user goes home, or,
 * on non-phone devices without a default child, to the children list. The pending delayed
 * navigation is kept in fields so onDestroy can cancel it, and lifecycle callbacks are bracketed
 * with ActivityInfo trace calls.
 */
package com.melderio.international.study.loading;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.melderio.international.study.R;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.business.debug.DebugNotifyUtil;
import com.melderio.cyvonex.engine.business.inter.CommonInter;
import com.melderio.cyvonex.engine.business.presenter.CommonPresenter;
import com.melderio.cyvonex.engine.push.utils.NotificationEventDealUtil;
import com.melderio.cyvonex.engine.push.utils.VKPushMessageParser;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;

import java.util.Objects;

import router.RouteNavigator;

@Route(path = "/loading/loading")
@Instrumented
public class LoadingActivity extends MVPBaseActivity<CommonInter, CommonPresenter> implements CommonInter {
    /**
     * Both fields are kept so onDestroy can remove the pending navigation; they stay null until
     * navigateAfterDelay runs.
     */
    private Handler delayHandler;
    private Runnable delayRunnable;
    public final void init() {
        navigateAfterDelay(2000L);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
     * that has one, such as the main thread from initView. A positive delay posts with
     * postDelayed, while zero or a negative delay posts at once through the instrumentation
     * wrapper. Each call replaces the stored handler and runnable.
     */
    public final void navigateAfterDelay(long delayMillis) {
        Runnable runnable = this::navigateToNext;
        Handler handler = new Handler();
        delayHandler = handler;
        delayRunnable = runnable;
        if (delayMillis > 0L) {
            handler.postDelayed(runnable, delayMillis);
        } else {
            AsynchronousInstrumentation.handlerPost(handler, runnable);
        }
    }

    private void navigateToNext() {
        // Runs before any branch, so the advertising manager route is opened whichever screen
        // comes next.
        openAdvertisingManager();
        // Both values stay empty if AccountManager throws, so a failure leads to the login branch
        // below.
        String token = "";
        String defaultChild = "";
        try {
            token = AccountManager.getInstance(this).getTokenPreference();
            defaultChild = AccountManager.getInstance(this).getDefaultChild();
        } catch (Exception e) {
            VLog.e("LoadingActivity", "navToNext error:" + e.getLocalizedMessage());
        }

        // NEW_TASK with CLEAR_TASK removes the existing activities from the task; this activity
        // finishes only when the login route arrives.
        if (StringUtil.isEmpty(token)) {
          RouteNavigator.getInstance().build("/user/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(mContext, new FinishOnArrivalCallback(this));
        } else {
            AccountManager.getInstance(this).setToken(token);
            AccountManager.getInstance(this).setCookie();
            // Phones go home directly. Otherwise a missing default child sends the user to the
            // children list first, and this activity finishes at once rather than on arrival.
            if (isPhone) {
                navigateToHome();
            } else {
                if (StringUtil.isEmpty(defaultChild)) {
                    RouterProxy.navigation("/user/childreninfolist", mContext);
                    finish();
                } else {
                    navigateToHome();
                }
            }
        }

    }

    public final void openAdvertisingManager() {
        if (DeviceUtil.isSupportAdvertisingLaunch(mContext)) {
            RouterProxy.navigation("/advert/advertisingManager");
        }
    }
    /**
     * Once home arrives, the launch advertising activity is opened on top of it with no transition
     * animation if the device supports it, and then this activity finishes.
     */
    public final void navigateToHome(){
        RouteNavigator.getInstance().build("/app/home").navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        if (DeviceUtil.isSupportAdvertisingLaunch(mContext)) {
                            RouteNavigator.getInstance().build("/advert/launchAdvertisingActivity").withTransition(0,0).navigation(LoadingActivity.this);
                        }
                        finish();                    }
                });
    }

    @Override
    public void initBeforeOnCreateSuper() {
        super.initBeforeOnCreateSuper();
        // Set before the superclass onCreate runs: portrait on phones, sensor landscape otherwise.
        setRequestedOrientation(isPhone ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_loading;
    }

    @Override
    public CommonPresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void initView() {
        // When another activity lies below this one in the task, it finishes without reading
        // extras or scheduling navigation, leaving the existing screens in place.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("notice")) {
            String value = bundle.getString("notice");

            // Only a notice value of exactly "1" is handled as a notification click; the delayed
            // navigation is still scheduled afterwards.
            if (Objects.equals(value, "1")) {
                NotificationEventDealUtil.handleNotificationClick(this, VKPushMessageParser.parsePushMessage(bundle));
            }
        }

        init();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is set again so that resources matching the new configuration are used.
        setContentView(R.layout.activity_loading);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1024 is handled, and only when the first result is 0, which is
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode == 1024 && grantResults.length > 0 && grantResults[0] == 0) {
            DebugNotifyUtil.INSTANCE.showDebugNotification(this);
        }
    }

    @Override
    public void onVerifyUnpaidUserSuccess(boolean unPaid) {
        // The unPaid flag is ignored, so any success goes home.
        navigateToHome();
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle methods, only one trace call is made here, after the
        // superclass.
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    public void onDestroy() {
        // Removes the pending navigateToNext so it cannot run and open screens after this activity
        // is destroyed.
        if (delayHandler != null && delayRunnable != null) {
            delayHandler.removeCallbacks(delayRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Recorded after super.finish, so every finish call, including those from the route
        // callbacks, is traced.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void initData() {
    }

}
