/*
 * Screen where a new user types a password twice and submits it together with the registration
 * token received through routing. Text watchers on both fields log trace events and switch the
 * submit button's background between a ready image and a not-ready image, depending on whether the
 * two entries match. A click on the button checks, in this order, that the entries match, that
 * they are not empty, that the format passes and that the network is connected. Only then does it
 * show a progress dialog and pass the token and password to the presenter. On success the account
 * data is stored, push is bound and the app routes to the finish page; on failure the dialog is
 * closed and the message is shown as a toast.
 */
package com.melderio.cyvonex.engine.login.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.RegisterBean;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.login.LoginTrace;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.melderio.cyvonex.engine.login.theme.LoginThemeConfig;
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.push.PushSDK;
import com.melderio.cyvonex.engine.utils.PatternUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import router.RouteNavigator;

@Route(path = "/user/setpw")
@Instrumented
public class SetRegisterPWActivity extends MVPBaseActivity<RegisterContract.ToView, RegisterPresenter>
        implements RegisterContract.ToView, View.OnClickListener {
    private SingleLineInputLayout first, second;
    private EditText mFirstEdit;
    private EditText mSecondEdit;
    private Button submit;
    /**
     * Index 0 holds the background for the ready state and index 1 the one for the not-ready
     * state; updateNextButton reads them, and initView replaces both when a login theme is
     * configured.
     */
    private int[] mNextIconArray = {R.mipmap.common_circle_next_btn, R.mipmap.common_circle_not_next_btn};
    /**
     * name, token and traceTag are filled from Intent extras by the ARouter injector class, and
     * each may be null when the caller leaves it out.
     */
    @Autowired
    String name;

    @Autowired
    String token;

    @Autowired
    String traceTag;

    @Override
    public void businessSuccess(String result) {

    }

    @Override
    public void businessSuccess(RegisterBean.Data result) {
        // Stops here if the screen is already closing, so no dialog, storage or navigation work is
        // done for a finishing activity.
        if (isFinishing()) {
            return;
        }
        ProgressDialogUtils.closeDialog();
        saveAccountInfo(result);
        // saveAccountInfo has already shown a toast and skipped saving when the token is empty;
        // returning here also skips push binding, the success trace and navigation, so the user
        // stays on this screen.
        if (StringUtil.isEmpty(result.getToken())) {
            return;
        }
        PushSDK.getInstance().bindToken();
        LoginTrace.INSTANCE.eventSignupSuccessApp(traceTag);
        // The screen finishes only after the finish route has arrived, so it leaves the back stack
        // and the user cannot return to it.
        RouteNavigator.getInstance().build("/user/finish")
                .navigation(SetRegisterPWActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        SetRegisterPWActivity.this.finish();
                    }
                });
    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    public void businessFail(String msg) {
        // Closes the progress dialog that onClick opened, then shows the message exactly as given.
        ProgressDialogUtils.closeDialog();
        ShowUtils.showToast(SetRegisterPWActivity.this,msg);
    }

    /**
     * Stores the user id, the token, a cookie, and the account name with the password; the
     * password is read from the first field at this moment, not taken from the request that was
     * sent.
     */
    private void saveAccountInfo(RegisterBean.Data result){

        if (StringUtil.isEmpty(result.getToken())) {
            ShowUtils.showToast(SetRegisterPWActivity.this, getString(R.string.config_VKAlert_NetworkIsFail));
            return;
        }
        try {
            //保存用户手机号密码
            String pd = mFirstEdit.getText().toString();
            AccountManager.getInstance(this).saveUserIdPreference(result.getId());
            AccountManager.getInstance(this).setToken(result.getToken());
            AccountManager.getInstance(this).setCookie();
            AccountManager.getInstance(this).saveAccountPreference(name, pd, result.getToken());
        } catch (Exception e) {
            // Exceptions thrown while saving are printed and swallowed, so businessSuccess still
            // goes on to its token check and navigation.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_login_activity_signup_setpassword;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
        TextView titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText(R.string.account_2);
        first = (SingleLineInputLayout) findViewById(R.id.pw_first);
        first.enableChangeInputType();
        mFirstEdit = first.getInputEdit();
        mFirstEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit in the first field logs a trace event and re-evaluates the button
                // state; the second field's watcher below does the same with its own event.
                LoginTrace.INSTANCE.eventSetPasswordInputApp();
                updateNextButton();
            }
        });

        second = (SingleLineInputLayout) findViewById(R.id.pw_again);
        second.enableChangeInputType();
        mSecondEdit = second.getInputEdit();
        mSecondEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LoginTrace.INSTANCE.eventSetPasswordReconfirmApp();
                updateNextButton();
            }
        });
        submit = (Button) findViewById(R.id.confirm);
        submit.setOnClickListener(this);
        // Without a theme the default images stay, and the button background is not refreshed
        // here, so it keeps the look set by the layout until the first text change.
        LoginThemeConfig loginConfig = LoginModule.theme;
        if (loginConfig != null) {
            mNextIconArray[0] = loginConfig.getNextIconEnable();
            mNextIconArray[1] = loginConfig.getNextIconDisable();
            updateNextButton();
        }
    }

    private void updateNextButton() {
        String first = mFirstEdit.getText().toString();
        String second = mSecondEdit.getText().toString();
        // For example, "abc12" and "abc12" select index 0, while "abc12" and "abc1", or two empty
        // fields, select index 1. Only the background changes and the click listener stays active,
        // so onClick repeats these checks.
        boolean enableNext = StringUtil.isNotEmpty(first) && first.equals(second);
        submit.setBackgroundResource(enableNext ? mNextIconArray[0] : mNextIconArray[1]);
    }

    @Override
    public void initData() {

    }

    @Override
    public RegisterPresenter createPresenter() {
        // The presenter is created once and reused on later calls.
        if (mPresenter == null) {
            mPresenter = new RegisterPresenter();
        }
        return mPresenter;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen-open trace, using traceTag as it stands after the base class setup.
        LoginTrace.INSTANCE.eventSetPasswordApp(traceTag);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, SetRegisterPWActivity.class);
        if (view.getId() == R.id.confirm) {
            String fir = mFirstEdit.getText().toString();
            String sec = mSecondEdit.getText().toString();
            // Two empty fields count as equal, so they skip the mismatch message and reach the
            // empty-password message below.
            if (!fir.equals(sec)) {
                //第一次和第二次密码不一致提示
                ShowUtils.showToast(SetRegisterPWActivity.this, getString(R.string.secret_not_same));
            } else if (StringUtil.isNotEmpty(fir)) {
                // A password goes to the presenter only if PatternUtil.checkSecret accepts it and
                // a connection is reported; it is sent together with the token from the route
                // extras.
                if (PatternUtil.checkSecret(fir)) {
                    if (NetWorkUtil.isNetworkConnected(this)) {
                        ProgressDialogUtils.showProgress(getSupportFragmentManager(), getString(R.string.config_loading));
                        LoginTrace.INSTANCE.eventSetPasswordSubmitApp();
                        mPresenter.submitRegister(token, fir);
                    } else {
                        ShowUtils.showToast(SetRegisterPWActivity.this, getString(R.string.login_app_tips_net_work_not_avai));
                    } //网络不佳
                } else {
                    ShowUtils.showToast(SetRegisterPWActivity.this, getString(R.string.password_format_not_correct));
                }
            } else {
                ShowUtils.showToast(SetRegisterPWActivity.this, getString(R.string.login_app_tips_password_cannot_null));
            }
        }
        // These tracking calls run on every click, whatever the view id, and close the tracking
        // that onClickEventEnter opened at the start.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        MethodInfo.onClickEventEnd();
    }
}
