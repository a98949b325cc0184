/*
 * Base activity that fixes the order of setup in onCreate: route injection and the device check,
 * the platform's create, optional layout inflation, push extras and event bus registration, then
 * the subclass's initView and initData. It also tracks visibility between onResume and onPause and
 * keeps the decor view's layout direction in step with the configuration. It can also hide the
 * soft keyboard when a touch lands outside the focused text field. The event bus and touch-to-hide
 * stay off until a subclass calls the matching enable method.
 */
package com.melderio.cyvonex.engine.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.VLog;

import eventbus.EventBusManager;
import router.RouteNavigator;

public abstract class BaseActivity extends FullScreenActivity {
    private static final String TAG = "BaseActivity";
    private boolean canHiddenSoftKeyboardOnTouch;
    /**
     * Read both when registering in initOtherData and when unregistering in onDestroy, so
     * enableEventBus must be called before onCreate reaches initOtherData for the two calls to
     * pair up.
     */
    private boolean canUseEventBus;
    protected boolean isActivityVisible;
    protected boolean isPhone;
    protected Activity mActivity;
    protected Context mContext;
    protected boolean mIsPush;
    protected String mPushId;
    protected String mPushTarget;

    public abstract int getLayoutContentId();

    public abstract void initData();

    public abstract void initView();

    /**
     * A null intent leaves the previous push values in place. mIsPush is true only when push_id is
     * present and non-empty, so a target extra without an id does not count as a push.
     */
    private void initPushValue(Intent intent) {
        if (intent == null) {
            return;
        }
        this.mPushId = intent.getStringExtra("push_id");
        this.mPushTarget = intent.getStringExtra("target");
        this.mIsPush = !TextUtils.isEmpty(this.mPushId);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Injection and initBeforeOnCreateSuper run before super.onCreate, so isPhone is already
        // set when the parent onCreate calls hideSystemNavigationBar and any hideNavigationBar
        // override that reads it.
        RouteNavigator.getInstance().inject(this);
        initBeforeOnCreateSuper();
        super.onCreate(bundle);
        this.mActivity = this;
        this.mContext = this;
        int layoutContentId = getLayoutContentId();
        // A zero or negative id skips inflation, leaving the subclass to set its own content view
        // in initView.
        if (layoutContentId > 0) {
            setContentView(layoutContentId);
        }
        initOtherData();
        initView();
        initData();
    }

    public void initBeforeOnCreateSuper() {
        this.isPhone = DeviceUtil.isPhone(this) && DeviceUtil.isSupportPhoneClient(this);
    }

    public void initOtherData() {
        initPushValue(getIntent());
        if (this.canUseEventBus) {
            EventBusManager.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (this.canUseEventBus) {
            EventBusManager.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void enableEventBus() {
        this.canUseEventBus = true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initPushValue(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isActivityVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isActivityVisible = true;
        // Only for the manufacturer named in this check, the decor view's layout direction is
        // reset from the current resource configuration on every resume.
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            int layoutDirection = getResources().getConfiguration().getLayoutDirection();
            VLog.d("BaseActivity", "compat huawei devices layout direction: " + layoutDirection + " onResume");
            getWindow().getDecorView().setLayoutDirection(layoutDirection);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        VLog.d("BaseActivity", "onConfigurationChanged newConfig:" + configuration);
        int layoutDirection = configuration.getLayoutDirection();
        Window window = getWindow();
        if (window != null) {
            VLog.d("BaseActivity", "onConfigurationChanged oldLayoutDirection:" + window.getDecorView().getLayoutDirection() + " newLayoutDirection:" + layoutDirection);
            window.getDecorView().setLayoutDirection(layoutDirection);
        }
    }

    public void hideKeyboard(IBinder iBinder) {
        if (iBinder != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(iBinder, 0);
        }
    }

    public void enableHiddenSoftKeyboardOnTouch() {
        this.canHiddenSoftKeyboardOnTouch = true;
    }

    /**
     * Hook called just before a touch outside the focused field hides the keyboard; empty by
     * default.
     */
    public void onKeyboardHide() {
    }

    // True when the touch lands outside the focused EditText.
    private boolean isShouldHideKeyboard(View view, MotionEvent motionEvent) {
        if (view == null || !(view instanceof EditText)) {
            return false;
        }
        // Edges count as outside and any non-EditText focus, or none, returns false: with the
        // field at left 100 and width 200, an x of 100 or 300 hides the keyboard and only x
        // strictly between them keeps it, and the same holds for top and bottom.
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = view.getHeight() + top;
        return motionEvent.getX() <= ((float) left) || motionEvent.getX() >= ((float) (view.getWidth() + left)) || motionEvent.getY() <= ((float) top) || motionEvent.getY() >= ((float) bottom);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Checked only for ACTION_DOWN, so the keyboard is hidden at most once per gesture. The
        // event is still dispatched below either way.
        if (this.canHiddenSoftKeyboardOnTouch && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isShouldHideKeyboard(currentFocus, motionEvent)) {
                onKeyboardHide();
                hideKeyboard(currentFocus.getWindowToken());
            }
        }
        // Mirrors the platform's default dispatch: the window's view hierarchy gets the event
        // first, and onTouchEvent sees it only when no view consumed it.
        if (getWindow().superDispatchTouchEvent(motionEvent)) {
            return true;
        }
        return onTouchEvent(motionEvent);
    }

    public void goRefresh() {
    }

    public void goSetting() {
        RouteNavigator.getInstance().build("/app/setting").navigation();
    }
}
