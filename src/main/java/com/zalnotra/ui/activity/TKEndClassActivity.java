/*
 * Shows the screen after a class ends: it reads room details and display options from the
 * launching Intent, then either fills a native summary panel or loads a class-over page in a
 * WebView. onCreate binds the views, applies the skin background and the header color, and picks
 * the branch by whether the classOverUrl extra is empty. It then styles the title bar through
 * setTitleBar, which depends on isTxLiveClass having already been read. Tapping the navigation bar
 * finishes the activity. Each lifecycle callback is wrapped in ActivityInfo trace calls around its
 * super call.
 */
package com.zalnotra.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.classroomsdk.utils.GoogleUtil;
import com.zalnotra.R;
import com.zalnotra.skin.SkinUtil;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class TKEndClassActivity extends Activity {


    private TextView room_number, room_time;
    private WebView end_class_wv;
    private TextView tv_end_class;
    private ImageView img_back;
    private TextView leave_room;
    private LinearLayout tk_end_nav_bar;
    private LinearLayout page_content;
    private LinearLayout page_content_ll;

    /**
     * Uses getRealMetrics, so the width covers the whole physical display, including any system
     * bar area, not just the app window. onCreate halves this value for the summary panel.
     */
    private int getWindowWidth() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        return metrics.widthPixels;
    }

    /**
     * Read from the Intent in onCreate. When true, setTitleBar and the native panel switch their
     * labels to the ylive string resources.
     */
    private boolean isTxLiveClass = false;

    /**
     * Configures the WebView and loads url. It is called only from onCreate when classOverUrl is
     * non-empty, so while the native panel is shown the WebView stays unloaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {

        end_class_wv.setWebChromeClient(new WebChromeClient());
        // Returning true consumes every long press, so the page gets no default long-press
        // handling such as text selection.
        end_class_wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings setting = end_class_wv.getSettings();
        // File access follows GoogleUtil.isGooglePacket: it is allowed when that flag is false and
        // denied when it is true.
        setting.setAllowFileAccess(!GoogleUtil.isGooglePacket);
        setting.setAllowUniversalAccessFromFileURLs(!GoogleUtil.isGooglePacket);
        setting.setBuiltInZoomControls(false); // 隐藏缩放控件
        setting.setBlockNetworkImage(false);// 解决图片不显示
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setJavaScriptEnabled(true);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setBlockNetworkLoads(false);
        setting.setDomStorageEnabled(true);
        // Each callback keeps the default behaviour through super and then reports the event to
        // WebViewInstrumentation, so page loads and errors are recorded without changing
        // navigation.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewInstrumentation.webViewPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                WebViewInstrumentation.onReceivedSslError(view, handler, error);
            }

            // Defers to the default client, which does not override the load, so links open inside
            // this same WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            WebViewInstrumentation.onReceivedError(view, request, error);
        }
    };
        // The client is installed through WebViewInstrumentation before any URL is loaded, so the
        // first page load already goes through it.
        WebViewInstrumentation.setsetWebViewClient(end_class_wv, webViewClient);
        JSHookAop.loadUrl(end_class_wv, url);
        end_class_wv.loadUrl(url);
    }

    /**
     * Chooses the back icon and leave-text color by skin mode. A value of 1 gives the black icon
     * with dark translucent text; any other value gives the grey icon with near-white text. Live
     * classes also replace the leave label.
     */
    private void setTitleBar() {
        if (SkinUtil.getInstance().isDeepColorMode() == 1) {
            img_back.setImageResource(R.drawable.icon_back_black);
            leave_room.setTextColor(Color.parseColor("#CC303030"));

        } else {
            img_back.setImageResource(R.drawable.icon_back_grey);
            leave_room.setTextColor(Color.parseColor("#F2F2F2"));
        }

        if (isTxLiveClass) {
            leave_room.setText(getString(R.string.ylive_leave_the_classroom));
        }
    }

    private RelativeLayout tk_end_rl;
    ImageView iv_root_bg;

    /**
     * Reports the finish to ActivityInfo only after super has finished the activity.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends on the last line, so the recorded span
        // covers the whole setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_k_end_class);
        Intent intent = getIntent();
        String roomTime = intent.getStringExtra("roomTime");
        isTxLiveClass = intent.getBooleanExtra("isTxLiveClass", false);
        page_content = findViewById(R.id.page_content);
        page_content_ll = findViewById(R.id.page_content_ll);
        end_class_wv = findViewById(R.id.end_class_wv);
        img_back = findViewById(R.id.img_back);
        leave_room = findViewById(R.id.leave_room);
        // These params are edited in place, without setLayoutParams. This runs before the first
        // layout pass, so the half width set below is picked up; for example, a 1080-pixel display
        // gives a 540-pixel panel.
        LinearLayout.LayoutParams page_content_layoutParams = (LinearLayout.LayoutParams) page_content.getLayoutParams();
        tk_end_rl = findViewById(R.id.tk_end_rl);
        iv_root_bg = findViewById(R.id.iv_root_bg);
        room_time = findViewById(R.id.room_time);
        room_number = findViewById(R.id.room_number);
        tk_end_nav_bar = findViewById(R.id.tk_end_nav_bar);
        int width = getWindowWidth();
        // Both extras are null when the launcher omits them, and they are passed to SkinUtil as
        // they are.
        SkinUtil.getInstance().setBackgroundUI(tk_end_rl, iv_root_bg, getIntent().getStringExtra("urlBackground"), getIntent().getStringExtra("backgroundColor"));
        page_content_layoutParams.width = width / 2;
        try {
            // The room number is filled only when a roomjson extra is present and parses;
            // malformed JSON is printed and the view keeps its layout text. The contains check
            // scans the whole serialized text, so it also passes when the word appears only in a
            // nested key or a value, and optString then yields an empty string.
            if (getIntent().getStringExtra("roomjson") != null) {
                JSONObject roomjson = new JSONObject(getIntent().getStringExtra("roomjson"));
                if (JSONObjectInstrumentation.toString(roomjson).contains("serial")) {
                    String serial = roomjson.optString("seri\u0061l");
                    room_number.setText(serial);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing roomTime extra is null, which the TextView shows as empty text.
        room_time.setText(roomTime);

        String classOverUrl = getIntent().getStringExtra("classOverUrl");
        // TextUtils.isEmpty treats both a missing extra and an empty string as no URL, which
        // selects the native summary panel.
        if (TextUtils.isEmpty(classOverUrl)) {
            page_content_ll.setVisibility(View.VISIBLE);
            // Live classes replace all four panel labels with their ylive wording.
            if (isTxLiveClass) {
                TextView class_finsh_title_tv = findViewById(R.id.class_finsh_title_tv);
                TextView class_finsh_tip_tv = findViewById(R.id.class_finsh_tip_tv);
                TextView room_number_title_tv = findViewById(R.id.room_number_title_tv);
                TextView class_time_title_tv = findViewById(R.id.class_time_title_tv);

                class_finsh_title_tv.setText(getString(R.string.ylive_class_finsh));
                class_finsh_tip_tv.setText(getString(R.string.ylive_class_finsh_tip));
                room_number_title_tv.setText(getString(R.string.ylive_class_number));
                class_time_title_tv.setText(getString(R.string.ylive_class_time));
            }

            end_class_wv.setVisibility(View.GONE);
        } else {
            page_content_ll.setVisibility(View.GONE);
            end_class_wv.setVisibility(View.VISIBLE);
            initWebView(classOverUrl);
        }
        // Requires more than six characters, so a value like #FFFFFF (seven) is tried while a bare
        // FFFFFF is skipped. parseColor still throws IllegalArgumentException for formats it does
        // not know; that is caught and leaves the default background.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("headerBackgroundColor")) && getIntent().getStringExtra("headerBackgroundColor").length() > 6) {
            try {
                tk_end_nav_bar.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("headerBackgroundColor")));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The whole navigation bar acts as the back control, and finish() runs between the
        // analytics enter call and the track call.
        tk_end_nav_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, TKEndClassActivity.class);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        // Must follow the isTxLiveClass read above, or the leave label would keep its default
        // text.
        setTitleBar();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Runs on both branches, because the WebView is always bound in onCreate even when it is
     * hidden. The reference is dropped after the final load call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JSHookAop.loadUrl(end_class_wv, null);
        end_class_wv.loadUrl(null);
        end_class_wv = null;

    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Like onRestart, onResume and onStart, this brackets its super call with matching
     * ActivityInfo begin and end calls, so the agent can time the framework work.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    /**
     * Reports only after super returns, and unlike the other callbacks it has no begin call.
     */
    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
