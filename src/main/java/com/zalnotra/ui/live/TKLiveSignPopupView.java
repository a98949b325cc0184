/*
 * Shows a timed sign-in dialog with a countdown arc and a sign-in button. setSignData must come
 * first: it stores the model, sets the prompt and builds the CountDownTimer, which show then
 * starts. A button press sends one sign-in request at a time. Success saves the signed-in flag,
 * sends a signaling message, closes the dialog and shows a toast; failure only shows a toast and
 * allows another try. The dialog also closes when the countdown ends, and dismissPopup both hides
 * it and cancels the timer.
 */
package com.zalnotra.ui.live;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnotra.R;
import com.zalnotra.room.RoomOperation;
import com.zalnotra.tools.TKToast;
import com.zalnotra.ui.live.helper.TKBaseResponseCallBack;
import com.zalnotra.ui.live.helper.TKLiveApi;
import com.zalnotra.ui.live.helper.TKLiveSignalingApi;
import com.zalnotra.ui.live.model.TKSignInModel;
import com.zalnotra.utils.SharePreferenceUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class TKLiveSignPopupView extends Dialog {

    private Context mContext;
    private View mView;

    private TKSignInModel model;

    private TKArcProgress mProgressView;
    private TextView mDescTv;
    private TextView mSignBtn;

    private CountDownTimer mCountDownTimer;
    /**
     * Set true on click and cleared in both request callbacks, so a second press is ignored while
     * a request is pending.
     */
    private boolean isSigning;

    public TKLiveSignPopupView(Context context) {
        this(context, R.style.TKLiveFormDialog);

    }

    /**
     * initWindowView creates mView, which initView searches, so it must run first.
     */
    public TKLiveSignPopupView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initWindowView();
        initView();
        initListener();
    }

    private void initListener() {
        mSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, TKLiveSignPopupView.class);
                // The early return still calls the tracking and end hooks, so every
                // onClickEventEnter is paired with an onClickEventEnd.
                if (isSigning) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }

                isSigning = true;
                requestSignIn();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }


    private void initView() {
        mSignBtn = mView.findViewById(R.id.tv_live_sign_btn);
        mProgressView = mView.findViewById(R.id.progress_live_sign);
        mDescTv = mView.findViewById(R.id.tv_live_sign_desc);
    }

    private void initWindowView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (!(inflater instanceof LayoutInflater)) {
            mView = inflater.inflate(R.layout.tk_layout_live_signin, null);
        } else {
            mView = XMLParseInstrumentation.inflate(inflater, R.layout.tk_layout_live_signin, null);
        }
        setContentView(mView);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(false);// touching outside does not close
    }

    /**
     * Can be called more than once because each step checks first. After it runs, show starts no
     * timer until setSignData builds a new one.
     */
    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void requestSignIn() {
        // Needs the model from setSignData; without it, getSigninid is called on null.
        TKLiveApi.getInstance().requestSignIn(model.getSigninid(), new TKBaseResponseCallBack() {
            @Override
            public void onFailure(int status, String message) {
                isSigning = false;
                TKToast.showToast(mContext.getApplicationContext(), mContext.getString(R.string.request_failed));
            }

            @Override
            public void onSuccess(String msg) {
                isSigning = false;
                // Records the sign-in before closing, so the saved flag is set even if a later
                // step fails.
                SharePreferenceUtil.saveLiveRoomSignInInfo(mContext, true);
                TKLiveSignalingApi.getInstance().sendSignalingSignIn();
                dismissPopup();
                TKToast.showImageToast(mContext, mContext.getString(R.string.sign_in_success), R.drawable.tk_ic_signin_success);
            }
        });
    }

    public void setSignData(TKSignInModel model, long distributeTime, boolean isContinue) {
        this.model = model;
        mDescTv.setText(model.getPrompt());

        // remainSeconds is the full timer in whole seconds, for example 30000 ms gives 30. The
        // extra 950 ms keeps the countdown near the top of each second; 30000 ms becomes 30950.
        int remainSeconds = (int) (model.getTimer() / 1000);
        long finishMillisInFuture = model.getTimer() + 950;

        if (isContinue) {//继续
            // serviceTime and distributeTime are in seconds, so the difference is multiplied by
            // 1000. Ten elapsed seconds turn 30950 into 20950 ms.
            long consumeTimeMillis = (RoomOperation.serviceTime - distributeTime) * 1000;
            finishMillisInFuture = finishMillisInFuture - consumeTimeMillis;
        }

        // When continuing, the max stays at the full 30 while the timer starts near 20.95, so the
        // arc opens partly used. A fresh start uses 30950 / 1000 = 30.
        mProgressView.setMax(isContinue ? remainSeconds : (int) (finishMillisInFuture / 1000));

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Ticks every 50 ms and passes fractional seconds, so the arc moves smoothly rather than
        // in one-second steps.
        mCountDownTimer = new CountDownTimer(finishMillisInFuture, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                mProgressView.setProgress(millisUntilFinished / 1000.0f);
            }

            @Override
            public void onFinish() {
                // Running out of time closes the dialog the same way a successful sign-in does.
                dismissPopup();
            }
        };
    }

    @Override
    public void show() {
        // The timer is started here, so setSignData must be called before show() or no countdown
        // runs. It starts after the dialog is up, so a countdown with no time left closes it.
        super.show();
        if (null != mCountDownTimer) {
            mCountDownTimer.start();
        }
    }
}
