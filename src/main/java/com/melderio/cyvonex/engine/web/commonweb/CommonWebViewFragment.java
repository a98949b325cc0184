package com.melderio.cyvonex.engine.web.commonweb;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.VKGHybridWebView.R;
import com.melderio.cyvonex.engine.base.view.BaseFragment;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.SharePreUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.web.utils.UAUtils;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.cyvonex.libs.hyper.webview.HyperWebView;

import hybrid.FinishListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
@Route(path = "/app/browser/fragment")
public class CommonWebViewFragment extends BaseFragment implements FinishListener,
        CustomWebViewCallback, View.OnKeyListener {

    private static final String TAG = "CommonWebViewFragment";
    @Autowired(name = "url")
    String url;//webView链接地址
    @Autowired(name = "title")
    String titleText;//webView标题
    @Autowired(name = "showToolbar")
    boolean showToolbar = true;//是否需要展示标题
    @Autowired(name = "needBack")
    boolean needBack = false;//是否需要返回键
    private HyperWebView mWebView;
    private Toolbar mToolbar;
    private ProgressBar mProgressBar;


    private Map<String, String> getWebViewHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "http://www.kidsclass.example");
        return header;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.hybrid_fragment_common_webview;
    }

    @Override
    public void initData() {
        getLifecycle().addObserver(mWebView);
        final WebSettings webSettings = mWebView.getSettings();
        mWebView.setFinishListener(this);
        CustomWebViewClient webViewClient = new CustomWebViewClient(this);
        if (mWebView instanceof WebView) {
            WebViewInstrumentation.setsetWebViewClient(mWebView, webViewClient);
        } else {
            mWebView.setWebViewClient(webViewClient);
        }
        mWebView.setWebChromeClient(new CustomWebChromeClient(null, mProgressBar));
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条

        // 允许执行Javascript脚本，使用到JS必须要设置此参数
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setDisplayZoomControls(false);
        String targetNotWeb = UAUtils.getCustomWebViewUA(requireContext(), 1);//UA
        webSettings.setUserAgentString(WebSettings.getDefaultUserAgent(requireContext()) + targetNotWeb);
        VLog.i(TAG, "WebView UserAgent:" + webSettings.getUserAgentString());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//依据js新开窗口
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https中加载http内容
        mWebView.setOnKeyListener(this);

        VLog.d(TAG, "load url:" + url);
        Map<String, String> header = getWebViewHeader();
        JSHookAop.loadUrl(mWebView, url, header);
        WebViewInstrumentation.loadUrl(mWebView, url, header);

    }

    @Override
    public void initOtherData(View view) {
        enableEventBus();
        super.initOtherData(view);
    }

    @Override
    public void initView(View view) {
        mWebView = view.findViewById(R.id.webview);
        mToolbar = view.findViewById(R.id.toolbar);
        TextView title = mToolbar.findViewById(R.id.tv_title);
        title.setText(titleText);
        ImageButton iv_back = mToolbar.findViewById(R.id.iv_back);
        iv_back.setVisibility(needBack ? View.VISIBLE : View.GONE);
        mToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        mProgressBar = view.findViewById(R.id.progress_bar);

    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    public void reloadURL(String newUrl) {
        if (TextUtils.isEmpty(newUrl)) {
            VLog.d(TAG, "reloadURL error, newUrl is empty.");
            return;
        }
        if (newUrl.equalsIgnoreCase(url)) {
            VLog.d(TAG, "reloadURL[reload] newUrl:" + newUrl + " oldUrl:" + url);
            mWebView.reload();
        } else {
            VLog.d(TAG, "reloadURL[load] newUrl:" + newUrl + " oldUrl:" + url);
            url = newUrl;
            Map<String, String> header = getWebViewHeader();
            JSHookAop.loadUrl(mWebView, newUrl, header);
            WebViewInstrumentation.loadUrl(mWebView, newUrl, header);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUrl(String type) {
        if (TextUtils.equals("save_url", type)) {
            SharePreUtil.saveStringData(getActivitySafely(), "common_web_url", url);
        }
    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (DeviceUtil.isPhone(getActivitySafely())) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();//返回上一页面
                    return true;
                }
            }

        }
        return false;
    }

}
