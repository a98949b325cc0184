/*
 * Shows a translucent loading screen while the user is moved into a classroom. onCreate clears a
 * fixed screen orientation where the platform would reject it, closes the previous classroom
 * activities named by CustomizedManage, and posts a message that fires one second later. The
 * handler then builds join parameters from the RoomNuberAndNick preferences and calls
 * RoomClient.joinRoom with this activity. Permission results that arrive here set the local user's
 * audio and video flags before RoomClient continues the join. The current instance stays in the
 * static m_Activity until it is destroyed.
 */
package com.zalnotra.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.transition.Explode;
import android.transition.Transition;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.zalnotra.R;
import com.zalnotra.room.RoomClient;
import com.zalnotra.tools.CustomizedManage;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.tools.SkinTool;
import com.zalnotra.tools.Tools;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 透明的跳转页面，延时后加入教室。
 */
@Instrumented
public class TransparentActivity extends Activity {

    private TextView tv_load;
    /**
     * Read from the statuetype extra: 1 selects the large-class jumping text, 2 the small-class
     * text, and any other value the default joining text.
     */
    private int statuetype = 0;
    /**
     * Static reference to the most recently created instance. onDestroy clears it only while it
     * still points to that instance.
     */
    public static TransparentActivity m_Activity;
    private RelativeLayout re_loading;

    /**
     * Must run before super.onCreate. For apps targeting API 26 or higher, the platform rejects a
     * fixed orientation on translucent or floating activities, so in that case the orientation is
     * cleared first. Both conditions must hold; apps targeting older versions are left untouched.
     */
    public static void hookOrientation(Activity activity) {
        //取出targetSdkVersion
        ApplicationInfo applicationInfo = activity.getApplicationInfo();
        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O && isTranslucentOrFloating(activity)) {
            fixOrientation(activity);
        }
    }

    /**
     * 通过反射取得 Activity 的 mActivityInfo 对象，把屏幕方向设为 SCREEN_ORIENTATION_UNSPECIFIED
     */
    private static void fixOrientation(Activity activity) {
        // Any reflection failure is only printed, and the original orientation stays in place.
        try {
            Field mActivityInfo = Activity.class.getDeclaredField("mActivityInfo");
            mActivityInfo.setAccessible(true);
            ActivityInfo ai = (ActivityInfo) mActivityInfo.get(activity);
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the platform's hidden ActivityInfo.isTranslucentOrFloating by reflection. It passes
     * the activity's window style attributes, read through the internal Window styleable array.
     * Any failure returns false, so hookOrientation skips the change.
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            Class styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getDeclaredField("Window");
            windowField.setAccessible(true);
            int[] styleableRes = (int[]) windowField.get(null);

            TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method isTranslucentOrFloatingMethod = ActivityInfo.class.getDeclaredMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloatingMethod.setAccessible(true);

            isTranslucentOrFloating = (boolean) isTranslucentOrFloatingMethod.invoke(null, ta);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }


    /**
     * Reports the finish to the monitoring agent after the framework has finished the activity.
     */
    @Override
    public void finish() {
        super.finish();
        com.openrum.sdk.agent.engine.external.ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * 关闭页面
     */
    public void finsh() {
        // Delegates closing to FinishActivityManager, keyed by this class; this is the same
        // manager the instance was added to in onCreate.
        FinishActivityManager.getManager().finishActivity(TransparentActivity.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.openrum.sdk.agent.engine.external.ActivityInfo.startTraceActivity(getClass().getName());
        // Called before super.onCreate so the orientation is cleared before the framework checks
        // it.
        hookOrientation(this);
        super.onCreate(savedInstanceState);
        // Registers this instance with the manager that finsh() later asks to close it.
        FinishActivityManager.getManager().addActivity(this);

        //开启内容转场，用极短的 Explode 动画进入
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Transition explode = new Explode();
        // A 1 ms duration makes the enter transition practically instant. requestFeature above
        // must come before setContentView, or the window rejects it.
        explode.setDuration(1);
        getWindow().setEnterTransition(explode);

        setContentView(R.layout.activity_transparent);
        tv_load = (TextView) findViewById(R.id.tv_load);
        re_loading = (RelativeLayout) findViewById(R.id.re_laoding);
        ImageView loadingImageView = (ImageView) findViewById(R.id.loadingImageView);
        SkinTool.getmInstance().setLoadingSkin(this, loadingImageView);
        re_loading.setVisibility(View.VISIBLE);
        // Tablets get a 75dp spinner with 15sp text; phones get a 100dp spinner and keep the
        // layout's text size.
        if (Tools.isPad(this)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingImageView.getLayoutParams();
            layoutParams.width = KeyBoardUtil.dp2px(this, 75);
            layoutParams.height = KeyBoardUtil.dp2px(this, 75);
            loadingImageView.setLayoutParams(layoutParams);
            tv_load.setTextSize(15);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingImageView.getLayoutParams();
            layoutParams.width = KeyBoardUtil.dp2px(this, 100);
            layoutParams.height = KeyBoardUtil.dp2px(this, 100);
            loadingImageView.setLayoutParams(layoutParams);
        }
        statuetype = getIntent().getIntExtra("statuetype", 0);
        if (statuetype == 1) {
            tv_load.setText(R.string.jumping_to_large_class);
        } else if (statuetype == 2) {
            tv_load.setText(R.string.jumping_to_small_class);
        } else {
            tv_load.setText(R.string.joining_classroom_home);
        }
        // Closes the previous classroom screens, whose classes CustomizedManage supplies, before
        // the new join starts.
        FinishActivityManager.getManager().finishActivity(CustomizedManage.getInstance().getOnetoMany());
        FinishActivityManager.getManager().finishActivity(CustomizedManage.getInstance().getOnetoOne());
        FinishActivityManager.getManager().finishActivity(CustomizedManage.getInstance().getOnetoLive());

        // The join starts one second later through mHandler; if the screen closes first, onDestroy
        // removes the pending message.
        mHandler.sendEmptyMessageDelayed(1, 1000);
        m_Activity = this;
        com.openrum.sdk.agent.engine.external.ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Built in a field initializer while the activity is constructed on the main thread, so
     * messages are handled on the main looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {

                // Missing preferences default to empty strings, so the join still proceeds with an
                // empty name, serial or user id.
                String name = XMLParseInstrumentation.getSharedPreferences(TransparentActivity.this, "RoomNuberAndNick", Context.MODE_PRIVATE).getString("userName", "");
                String parentSerial = XMLParseInstrumentation.getSharedPreferences(TransparentActivity.this, "RoomNuberAndNick", Context.MODE_PRIVATE).getString("parentSerial", "");

                // The serial sent is the stored parentSerial. The port is fixed at 443, and the
                // other constants go to RoomClient as they are.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("host", RoomClient.webServer);
                map.put("port", 443);
                map.put("serial", parentSerial);
                map.put("nickname", name);
                map.put("clientType", "2");
                map.put("userrole", 2);
                map.put("isRequirePassword", "" + 1);
                map.put("userid", XMLParseInstrumentation.getSharedPreferences(TransparentActivity.this, "RoomNuberAndNick", Context.MODE_PRIVATE).getString("userId", ""));
                RoomClient.getInstance().joinRoom(TransparentActivity.this, map);
            }
            // Returning false lets Handler.handleMessage run as well; the base Handler version
            // does nothing.
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points here. This way a newer instance
        // created before this one is destroyed keeps its entry.
        if (m_Activity == this) {
            m_Activity = null;
        }
        if (mHandler != null) {
            // Drops the pending join message if the activity is destroyed within the one-second
            // delay.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        com.openrum.sdk.agent.engine.external.ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        com.openrum.sdk.agent.engine.external.ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are parallel arrays. A granted camera turns video on and a
        // granted microphone turns audio on; a denial leaves the current flags as they are.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                // 已授予权限
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    TKUserUtil.mySelf().setHasVideo(true);

                }
            } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                // 已授予权限
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    TKUserUtil.mySelf().setHasAudio(true);
                }

            }
        }
        // Called whatever the results are, so the join continues even when both permissions were
        // refused.
        RoomClient.getInstance().checkPermissionsFinishJoinRoom(TransparentActivity.this);

    }

    @Override
    public void onRestart() {
        com.openrum.sdk.agent.engine.external.ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        com.openrum.sdk.agent.engine.external.ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        com.openrum.sdk.agent.engine.external.ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        com.openrum.sdk.agent.engine.external.ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        com.openrum.sdk.agent.engine.external.ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        com.openrum.sdk.agent.engine.external.ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        // Unlike the other callbacks, here the trace call comes before super.
        com.openrum.sdk.agent.engine.external.ActivityInfo.stopActivity();
        super.onStop();
        // Hides the loading overlay once the screen is no longer visible.
        re_loading.setVisibility(View.GONE);
    }
}
