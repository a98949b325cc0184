package com.cyvonex.playback;

import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvonex.middleware.playbackcontrol.module.ParamsConfig;
import com.cyvonex.playback.presenter.VKMajorPlaybackPresenter;
import com.cyvonex.playback.view.VKMajorPbDialogView;
import com.cyvonex.playback.view.VKMajorPbLoadingView;
import com.cyvonex.playback.view.VKMajorPlaybackView;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The replay of a 1-on-1 class (extra "scheduleId"): the teacher's and student's videos, the
 * courseware and the chat, with a control bar. Extras unitLevel, courseTitle, tName and tAvatar
 * fill the title and the teacher's tile until the room's own info arrives. Like rxlifecycle's
 * RxAppCompatActivity (whose AAR is built on the support library), it provides its lifecycle, so
 * that the control bar's timers end with it.
 */
@Route(path = "/classroom/playback")
public class VKMajorPlaybackActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /** The dialogs showTextDialog knows: no network, mobile network, retry, one button. */
    public static final int DIALOG_NET_ERROR = 209;
    public static final int DIALOG_NET_MOBILE = 211;
    public static final int DIALOG_RETRY = 212;
    public static final int DIALOG_ONE_BUTTON = 213;

    private VKMajorPlaybackView mPlaybackView;
    private VKMajorPbLoadingView mLoadingView;
    private VKMajorPbDialogView mDialogView;
    private VKMajorPlaybackPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(R.layout.vk_major_playback_activity);
        mPlaybackView = findViewById(R.id.vk_major_playback_view);
        mLoadingView = findViewById(R.id.vk_major_loading_view);
        mDialogView = findViewById(R.id.vk_major_dialog_view);
        mPlaybackView.setParent(this);
        String title = getIntent().getStringExtra("courseTitle");
        if (!TextUtils.isEmpty(title)) {
            mPlaybackView.setTitle(title);
        }
        String unitLevel = getIntent().getStringExtra("unitLevel");
        if (!TextUtils.isEmpty(unitLevel)) {
            mPlaybackView.setUnitLevel(unitLevel);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tName"))) {
            mPlaybackView.setTeacherInfo(getIntent().getStringExtra("tName"), getIntent().getStringExtra("tAvatar"));
        }
        mPresenter = new VKMajorPlaybackPresenter(this);
        mPresenter.setData(paramsConfig());
        mPresenter.enter();
    }

    /**
     * The class is asked of the gateway for the default child of the signed-in parent.
     */
    private ParamsConfig paramsConfig() {
        AccountManager account = AccountManager.getInstance(this);
        ParamsConfig config = new ParamsConfig();
        config.server = ParamsConfig.Server.INVOKER;
        config.invokerParams = new ParamsConfig.Invoker();
        config.invokerParams.classId = getIntent().getStringExtra("scheduleId");
        config.invokerParams.studentId = account.getDefaultChild();
        config.invokerParams.token = account.getToken();
        try {
            config.invokerParams.parentId = account.getUserIdPreference();
        } catch (Exception e) {
            config.invokerParams.parentId = null;
        }
        return config;
    }

    public VKMajorPlaybackView getVkMajorPlaybackView() {
        return mPlaybackView;
    }

    /**
     * The volume keys set the replay's (media) volume.
     */
    public void initVolumeControl() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public void showLoading() {
        mLoadingView.show();
    }

    public void hideLoading() {
        mLoadingView.hide();
    }

    /**
     * Shows one of the DIALOG_* dialogs; content is the message of the retry and one-button ones.
     */
    public void showTextDialog(int type, String content) {
        String message;
        String right;
        boolean twoButtons = true;
        switch (type) {
            case DIALOG_NET_ERROR:
                message = getString(R.string.vk_major_dialog_no_network);
                right = getString(R.string.vk_major_dialog_retry);
                break;
            case DIALOG_NET_MOBILE:
                message = getString(R.string.vk_major_dialog_mobile_network);
                right = getString(R.string.vk_major_dialog_continue);
                break;
            case DIALOG_RETRY:
                message = content;
                right = getString(R.string.vk_major_dialog_retry);
                break;
            default:
                message = content;
                right = getString(R.string.vk_major_dialog_ok);
                twoButtons = false;
                break;
        }
        mDialogView.showDialog(type, twoButtons, true, R.mipmap.no_ppt_pic, message, "",
                getString(R.string.vk_major_dialog_exit), right, null, v -> onDialogClick(type, v));
    }

    private void onDialogClick(int type, View v) {
        mDialogView.hideDialog(type);
        boolean right = v.getId() == R.id.btn_dialog_right;
        if (type == DIALOG_NET_MOBILE && right) {
            return;
        }
        if (right && (type == DIALOG_NET_ERROR || type == DIALOG_RETRY)) {
            mPresenter.enter();
            return;
        }
        onBackPressed();
    }

    @Override
    @NonNull
    @CheckResult
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        mPresenter.exit();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        mPresenter.onDestory();
        super.onDestroy();
    }
}
