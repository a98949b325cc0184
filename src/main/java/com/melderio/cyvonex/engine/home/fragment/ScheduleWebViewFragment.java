/*
 * Hosts a web view that shows a page chosen by the injected url, with three possible states picked
 * in initData. With no network, only a refresh view is shown, and its button runs initData again.
 * With no login token, only a login prompt is shown, and it routes to "/user/login". Otherwise the
 * web view is configured and loads the base URL with the student id added as sid. onActivityResult
 * reloads the page and, for request code 5, runs initData again; an EventBus "save_url" event
 * stores the current url; on phones, back steps through the page history.
 */
package com.melderio.cyvonex.engine.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.view.BaseFragment;
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.home.PhoneHomeResConfig;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.SharePreUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.web.commonweb.CustomWebViewCallback;
import com.melderio.cyvonex.engine.web.commonweb.CustomWebViewClient;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.cyvonex.libs.hyper.webview.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import hybrid.FinishListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouteNavigator;

@Route(path = "/app/scheduleweb")
@Instrumented
public class ScheduleWebViewFragment extends BaseFragment implements FinishListener, CustomWebViewCallback, View.OnKeyListener {

    private static final String TAG = "ScheduleWebViewFragment";
    private HyperWebView webView;
    private ImageButton back;
    private CommonErrorView noNetwork;
    private CommonErrorView noLoginView;
    private boolean hasChild;
    /**
     * Holds the injected url from the first initData call; url is rebuilt from it on every call,
     * so sid is added once instead of piling up on repeated calls.
     */
    private String baseUrl;
    /**
     * Filled from the router extra of the same name; ScheduleClassFragment passes the schedule URL
     * here.
     */
    @Autowired
    String url;
    @Autowired
    String mTitle;
    @Autowired
    boolean mShowToolbar = true;
    private Toolbar mToolbar;

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_phone_home_fragment_schedule_web_view;
    }


    @Override
    public void initData() {
        // The network check comes first, and its refresh button calls initData again, which
        // repeats the whole decision from the top.
        if (!NetworkUtil.isNetworkAvailable(getActivitySafely())) {
            noNetwork.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.GONE);
            noNetwork.setTipsImage(CommonUIConfig.getAppCommonNetworkErrorIcon())
                    .setTipsText(R.string.config_net_work_not_avai)
                    .setConfirmText(R.string.config_refresh)
                    .setConfirmBtnListener(v -> {
                        initData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            return;
        }

        // If the lookup throws, token stays empty and the login prompt below is shown instead of
        // the page.
        String token = "";
        try {
            token = AccountManager.getInstance(getActivitySafely()).getTokenPreference();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtil.isEmpty(token)) {
            noLoginView.setLogoImage(PhoneHomeResConfig.getParentHomeSmallLogoImage())
                    .setTipsImage(CommonUIConfig.getAppCommonLoginIcon())
                    .setTipsText(R.string.commonui_login_book)
                    .setConfirmText(R.string.config_login_register)
                    .setConfirmBtnListener(v -> {
                        RouteNavigator.getInstance().build("/user/login")
                                .withBoolean("showClose", true)
                                .withBoolean("fromMain", true)
                                .navigation(v.getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            noNetwork.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.VISIBLE);
            return;
        }
        noNetwork.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        noLoginView.setVisibility(View.GONE);

        // HyperWebView is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(webView);

        WebSettings webSettings = webView.getSettings();
        webView.setFinishListener(this);
        // The client reports page events back through this fragment's CustomWebViewCallback
        // methods, whose bodies here are empty.
        CustomWebViewClient webViewClient = new CustomWebViewClient(this);
        // Chooses between the plain setter and the monitoring wrapper; either way the same client
        // is attached.
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            WebViewInstrumentation.setsetWebViewClient(webView, webViewClient);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setDisplayZoomControls(false);
        String userAgent = webSettings.getUserAgentString();
        VLog.i(TAG, "WebView UserAgent:" + userAgent);
        // Text zoom 100 keeps the page font independent of the system font scale; a wide viewport
        // with overview mode off lays pages out at viewport width without zooming out to fit.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Extra headers go only with the load call below, giving that first request a fixed
        // Referer.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://www.learning.example");
        webView.setOnKeyListener(this);
        String studentId = AccountManager.getInstance(getActivitySafely()).getLatestStudentId();
        // baseUrl is captured only on the first pass, so later calls (refresh button, request code
        // 5) start again from the injected url.
        if (baseUrl == null) {
            baseUrl = url;
        }
        url = baseUrl;
        // sid is added with "&" when a query already exists and with "?" otherwise; e.g.
        // /schedule?a=1 with student 42 gives /schedule?a=1&sid=42, and /schedule gives
        // /schedule?sid=42. An empty url or student id leaves url unchanged.
        if (StringUtil.isNotEmpty(url) && StringUtil.isNotEmpty(studentId)) {
            if (url.contains("?")) {
                url = url + "&sid=" + studentId;
            } else {
                url = url + "?sid=" + studentId;
            }
        }
        VLog.d(TAG, "load url:" + url);
        // Both the analytics hook and the monitoring instrumentation receive the same url and
        // headers.
        JSHookAop.loadUrl(webView, url, extraHeaders);
        WebViewInstrumentation.loadUrl(webView, url, extraHeaders);
    }

    @Override
    public void initOtherData(View rootView) {
        // Turns on EventBus delivery for this fragment, which the saveUrl subscriber depends on.
        enableEventBus();
        super.initOtherData(rootView);
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    public void initView(View view) {
        webView = view.findViewById(R.id.hyper_web_view);
        noNetwork = view.findViewById(R.id.no_network_view);
        noLoginView = view.findViewById(R.id.no_login_view);
        mToolbar = view.findViewById(R.id.toolbar);
        back = view.findViewById(R.id.iv_back);
        // The toolbar back button is hidden; going back within the page is handled by onKey
        // instead.
        back.setVisibility(View.INVISIBLE);
        mToolbar.setVisibility(mShowToolbar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result reloads the current page; request code 5 also runs initData again,
        // which re-checks network and token and loads again from baseUrl.
        webView.reload();
        if (requestCode == 5) {
            initData();
        }
    }


    @Override
    public void onFinish() {

    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUrl(String event) {
        // Only the exact string save_url causes a write; it stores the current url field, which
        // after a load includes the sid suffix.
        if (TextUtils.equals("save_url", event)) {
            SharePreUtil.saveStringData(getActivitySafely(), "common_web_url", this.url);
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on key down; on a phone, back moves back in web history while there is history
        // and consumes the event, and in every other case it returns false so the host handles the
        // key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (DeviceUtil.isPhone(getActivitySafely())) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
        }
        return false;
    }

}
