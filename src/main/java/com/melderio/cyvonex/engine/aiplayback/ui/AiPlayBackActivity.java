package com.melderio.cyvonex.engine.aiplayback.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvonex.libs.hyper.webview.JsCallback;
import com.melderio.cyvonex.engine.aiplayback.R;
import com.melderio.cyvonex.engine.aiplayback.hybird.config.PBLoadListener;
import com.melderio.cyvonex.engine.aiplayback.hybird.view.PBWebActivityView;
import com.melderio.cyvonex.engine.aiplayback.hybird.view.PBWebView;
import com.melderio.cyvonex.engine.aiplayback.ui.bean.PlayBackData;
import com.melderio.cyvonex.engine.aiplayback.ui.bean.PlayBackJsType;
import com.melderio.cyvonex.engine.aiplayback.ui.callback.AiPlaybackCallback;
import com.melderio.cyvonex.engine.aiplayback.ui.inter.AiPlaybackInter;
import com.melderio.cyvonex.engine.aiplayback.ui.presenter.AiPlaybackPresenter;
import com.melderio.cyvonex.engine.aiplayback.webmedia.fragment.PBH5MediaView;
import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.PBIClassControl;
import com.melderio.cyvonex.engine.aiplayback.widget.utils.DecodeUtil;
import com.melderio.cyvonex.engine.aiplayback.widget.utils.GSYCacheUtils;
import com.melderio.cyvonex.engine.aiplayback.widget.utils.NetChangeUtils;
import com.melderio.cyvonex.engine.aiplayback.widget.utils.NetStatusUtils;
import com.melderio.cyvonex.engine.aiplayback.widget.utils.PBLog;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AI lesson replay: a page (extra "url", URL-encoded or not) whose "playback" JS module drives
 * the native players under it. Extras "studentId" and "lessonId", when given, name the lesson whose
 * next one is unlocked when the page says it is done.
 */
@Route(path = "/course/aiplayback")
public class AiPlayBackActivity extends MVPBaseActivity<AiPlaybackInter, AiPlaybackPresenter>
        implements AiPlaybackInter, PBWebActivityView, PBLoadListener, NetChangeUtils.NetChangeListener {

    private static final String TAG = "AiPlayBackActivity";

    private PBWebView mWebView;
    private PBH5MediaView mMediaView;
    private PBIClassControl mClassControl;
    private NetChangeUtils mNetChange;

    @Override
    public void initBeforeOnCreateSuper() {
        super.initBeforeOnCreateSuper();
        enableEventBus();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.ai_playback_activity;
    }

    @Override
    public AiPlaybackPresenter createPresenter() {
        return new AiPlaybackPresenter();
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.pb_web_view);
        mMediaView = findViewById(R.id.pb_media_view);
        mWebView.setting(this, this);
        mMediaView.setType(PBH5MediaView.TYPE_SY_REPLAY, new AiPlaybackCallback(this), mWebView);
    }

    @Override
    public void initData() {
        GSYCacheUtils.clearCacheWhenUpdate(this);
        mNetChange = new NetChangeUtils(this, this);
        mNetChange.registerReceiver();
        String url = getIntent().getStringExtra("url");
        mWebView.load(TextUtils.isEmpty(url) ? null : DecodeUtil.decode(url));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayBackData(PlayBackData data) {
        if (data.type == null) {
            return;
        }
        if (data.type == PlayBackJsType.pageBack) {
            unlockNextLesson();
            finish();
            return;
        }
        if (mClassControl != null) {
            mPresenter.receiveJsData(data, mClassControl);
        }
    }

    private void unlockNextLesson() {
        String studentId = getIntent().getStringExtra("studentId");
        long lessonId = getIntent().getLongExtra("lessonId", 0);
        if (!TextUtils.isEmpty(studentId) && lessonId > 0) {
            mPresenter.unlockNextLesson(Long.parseLong(studentId), lessonId);
        }
    }

    public void setPBIClassControl(PBIClassControl classControl) {
        mClassControl = classControl;
    }

    /**
     * params is a JSON object, or a JSON array, which the page gets as {"medias": [...]}.
     */
    @Override
    public void webViewInvokeJsMethod(String object, String method, String params, JsCallback callback) {
        try {
            JSONObject json = params.trim().startsWith("[")
                    ? new JSONObject().put("medias", new JSONArray(params)) : new JSONObject(params);
            mWebView.invokeJsMethod(object, method, json, callback);
        } catch (JSONException e) {
            PBLog.e(TAG, "not JSON: " + params);
        }
    }

    @Override
    public void onNetChange() {
        webViewInvokeJsMethod("playback", "netChange", "{\"netType\":" + NetStatusUtils.getNetType(this) + "}", null);
    }

    @Override
    public PBWebView getHyperView() {
        return mWebView;
    }

    @Override
    public PBH5MediaView getH5MediaView() {
        return mMediaView;
    }

    @Override
    public void onPageFinished() {
        PBLog.d(TAG, "page finished");
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        PBLog.d(TAG, "page started " + url);
    }

    @Override
    public void webError(String msg) {
        PBLog.e(TAG, msg);
    }

    @Override
    public void onDestroy() {
        mNetChange.unregisterReceiver();
        mMediaView.onDestroy();
        mWebView.destroy();
        super.onDestroy();
    }
}

