package com.melderio.cyvonex.engine.web.commonweb;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.VKGHybridWebView.R;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.web.bean.AudioEventParams;
import com.melderio.cyvonex.engine.web.presenter.AudioPresenter;
import com.melderio.cyvonex.h5media.fragment.H5MediaView;

/**
 * The web page screen that callers open with "/app/browser": it shows CommonWebViewFragment on
 * the extras they pass (url; title or mTitle; needBack; hideNavigation hides the title bar;
 * landscape turns the screen). A subclass may set url and title before onCreate. The page's
 * "audio" commands play through an AudioPresenter over the fragment's page.
 */
@Route(path = "/app/browser")
public class CommonWebViewActivity extends BaseActivity implements AudioEventCallback {
    protected String url;
    protected String title;
    private AudioPresenter audioPresenter;

    @Override
    public int getLayoutContentId() {
        return R.layout.hybrid_activity_common_webview;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (url == null) {
            url = intent.getStringExtra("url");
        }
        if (title == null) {
            title = intent.hasExtra("title") ? intent.getStringExtra("title") : intent.getStringExtra("mTitle");
        }
        if (intent.getBooleanExtra("landscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("needBack", getIntent().getBooleanExtra("needBack", false));
        args.putBoolean("showToolbar", !getIntent().getBooleanExtra("hideNavigation", false));
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onReceiveAudioEvent(AudioEventParams params) {
        if (audioPresenter == null) {
            audioPresenter = new AudioPresenter(findViewById(R.id.webview), new H5MediaView(this));
        }
        audioPresenter.handleLogic(params);
    }
}
