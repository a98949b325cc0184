/*
 * Shows the app's sign-in screen in email or phone mode, and within either mode switches between
 * password login and verification-code login through a checkbox. Button clicks are checked
 * locally, then handed to LoginPresenter; results come back through the LoginContract.ToView
 * callbacks, which close the progress dialog and then go to the home screen, refresh the image
 * captcha, offer automatic sign-up or show a toast. The mode flag isEmailFun and the captcha key
 * codeKey are read across click handlers and callbacks. setEmailFun has to be called before the
 * view is built, because initView reads the flag once to pick the input layout. The text watchers
 * only report input events to LoginTrace.
 */
package com.melderio.cyvonex.engine.login.login.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.commonui.view.CountDownTextView;
import com.melderio.cyvonex.engine.login.LoginTrace;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean;
import com.melderio.cyvonex.engine.login.login.LoginContract;
import com.melderio.cyvonex.engine.login.login.LoginPresenter;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.melderio.cyvonex.engine.login.theme.LoginThemeConfig;
import com.melderio.cyvonex.engine.login.utils.DialogUtil;
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil;
import com.melderio.cyvonex.engine.login.widget.PhoneNumberInputLayout;
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.utils.BitmapUtil;
import com.melderio.cyvonex.engine.utils.PatternUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import router.RouteNavigator;

/**
 * 登录页面
 */
@Instrumented
public class LoginAppFragment extends MVPBaseFragment<LoginContract.ToView, LoginPresenter> implements View.OnClickListener, LoginContract.ToView {

    private static final String TAG = "LoginAppFragment";

    /**
     * Bound in initView to the input of whichever email or phone layout is visible, so every later
     * read of the account goes through this one field.
     */
    private EditText mAccount;
    private EditText mSecret;
    private CountDownTextView mSendCode;
    private Button mLogin;
    private Button mFindPw;
    private CheckBox mCheck;

    /**
     * The same code field serves SMS codes in phone mode and email codes in email mode.
     */
    private EditText mSmsCodeEdit;

    /**
     * Image captcha row; it becomes visible only once getImageCodeSuccess has delivered an image.
     */
    private RelativeLayout mLValidate;
    private ImageView mCode;
    private Button toRegister;

    private SingleLineInputLayout mValidateCode;
    private SingleLineInputLayout mSmsCodeIput;
    private SingleLineInputLayout mMailLayout;
    private SingleLineInputLayout mPasswordLayout;
    private PhoneNumberInputLayout mPhoneNumberLayout;
    private FrameLayout mVerifyCodeContainer;

    /**
     * Read once by initView to choose the layout and by initData to decide on loading countries,
     * but read again on every click; changing it after initView leaves mAccount bound to the
     * earlier layout while clicks follow the new value.
     */
    private boolean isEmailFun;
    private boolean isFromMain;
    /**
     * Key of the most recent image captcha, null until getImageCodeSuccess runs; every login call
     * sends it together with the typed captcha text, which is empty while the captcha row is
     * hidden.
     */
    private String codeKey;

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_login_fragment_signin;
    }


    /**
     * Prefills the saved account and password, and in phone mode asks for the country list, whose
     * result arrives in onLoadCountrySuccess. It dereferences mAccount and mSecret, so it relies
     * on initView having run; any exception, including that one, is caught and printed, leaving
     * the fields blank.
     */
    @Override
    public void initData() {
        try {
            String account = AccountManager.getInstance(getContext()).getAccountPreference();
            String pw = AccountManager.getInstance(getContext()).getPassWordPreference();
            if (StringUtil.isNotEmpty(account)) {
                mAccount.setText(account);
            }
            if (StringUtil.isNotEmpty(pw)) {
                mSecret.setText(pw);
            }
            if (!isEmailFun) {
                mPresenter.getCountryCodeList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new LoginPresenter();
        }
        return mPresenter;
    }


    @Override
    public void initView(View v) {
        VLog.d(TAG, "initView isEmailFun:" + isEmailFun);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        String loginText = getString(R.string.config_login_register);
        // Email mode uses its own sign-in title; phone mode shows the shared login/register text,
        // which the login button also uses below.
        tvTitle.setText(isEmailFun ? getString(R.string.login_app_sign_in_title) : loginText);

        mPhoneNumberLayout = v.findViewById(R.id.phone_num_layout);
        mMailLayout = v.findViewById(R.id.mail_layout);
        // Only one of the two account layouts is shown; the other stays in the hierarchy hidden,
        // which is why displayRegionCode can still update the phone layout in email mode.
        if (isEmailFun) {
            mPhoneNumberLayout.setVisibility(View.GONE);
            mMailLayout.setVisibility(View.VISIBLE);
            mAccount = mMailLayout.getInputEdit();
        } else {
            mPhoneNumberLayout.setVisibility(View.VISIBLE);
            mMailLayout.setVisibility(View.GONE);
            mAccount = mPhoneNumberLayout.getInputEdit();
        }
        // Setting text later, including the prefill in initData, fires this watcher as well, so
        // prefilled values are also reported to LoginTrace.
        mAccount.addTextChangedListener(mAccountTextWatcher);

        mPasswordLayout = v.findViewById(R.id.pwd_layout);
        mPasswordLayout.enableChangeInputType();
        mSecret = mPasswordLayout.getInputEdit();
        mSecret.addTextChangedListener(mPasswordTextWatcher);

        mVerifyCodeContainer = v.findViewById(R.id.container_verify_code);
        mSmsCodeIput = v.findViewById(R.id.et_validate);
        mSmsCodeEdit = mSmsCodeIput.getInputEdit();
        mSmsCodeEdit.addTextChangedListener(mCodeTextWatcher);

        mSendCode = v.findViewById(R.id.b_code);
        mSendCode.setOnClickListener(this);

        mFindPw = v.findViewById(R.id.b_forget);
        mFindPw.setVisibility(LoginModule.capacity.isSupportResetPwd() ? View.VISIBLE : View.GONE);
        mFindPw.setOnClickListener(this);

        mLogin = v.findViewById(R.id.b_login);
        mLogin.setText(isEmailFun ? getString(R.string.login_app_sign_in_title) : loginText);
        mLogin.setOnClickListener(this);

        mValidateCode = v.findViewById(R.id.et_code);
        mCode = v.findViewById(R.id.iv_code);
        mCode.setOnClickListener(this);
        mLValidate = v.findViewById(R.id.ll_validate);

        toRegister = v.findViewById(R.id.to_register);
        toRegister.setVisibility(LoginModule.capacity.isSupportSignUp() ? View.VISIBLE : View.GONE);
        toRegister.setOnClickListener(this);
        mCheck = v.findViewById(R.id.check_to_code);
        mCheck.setVisibility(LoginModule.capacity.isSupportVerifyCodeLogin() ? View.VISIBLE : View.GONE);
        // Checked means code login: the password panel and forgot-password button are hidden and
        // the code panel is shown. Unchecked restores the password panel, and shows
        // forgot-password again only when reset is supported, matching its initial visibility.
        mCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 切换 账号密码登录?(邮箱/手机) 和 接入码登录
            if (isChecked) {
                // 接入码登录
                if (isEmailFun) {
                    LoginTrace.INSTANCE.eventLoginEmailCodeApp();
                } else {
                    LoginTrace.INSTANCE.eventLoginPhoneCodeApp();
                }

                mCheck.setText(R.string.login_app_password_login);
                mPasswordLayout.setVisibility(View.GONE);
                mVerifyCodeContainer.setVisibility(View.VISIBLE);
                mFindPw.setVisibility(View.GONE);
            } else {
                // 账号密码登录?(邮箱/手机)
                if (isEmailFun) {
                    LoginTrace.INSTANCE.eventLoginEmailPasswordApp();
                } else {
                    LoginTrace.INSTANCE.eventLoginPhonePasswordApp();
                }

                mCheck.setText(R.string.vkg_login_access_code_login_and_signup);
                mPasswordLayout.setVisibility(View.VISIBLE);
                mVerifyCodeContainer.setVisibility(View.GONE);
                if (LoginModule.capacity.isSupportResetPwd()) {
                    mFindPw.setVisibility(View.VISIBLE);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // CompoundButton notifies its listener only when the checked state actually changes, so
        // when verify sign-in is not the default the listener does not run here and the initial
        // panel visibility comes from the layout file.
        if (LoginModule.capacity.isSupportVerifyCodeLogin()) {
            // 默认 验证码登录设置
            mCheck.setChecked(LoginModule.capacity.isVerifySignInDefault());
        }

        // Opens the country chooser; the chosen dial code is not returned here but picked up in
        // onResume through displayRegionCode when this screen comes back.
        mPhoneNumberLayout.setOnCountryCodeClickListener(v1 -> {
            if (mCheck.isChecked()) {
                LoginTrace.INSTANCE.eventLoginPcCountryApp();
            } else {
                LoginTrace.INSTANCE.eventLoginPPCountryApp();
            }
            RouteNavigator.getInstance().build("/user/choose_country").navigation(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
        // Theme is optional; without it the colors and backgrounds from the layout stay in place.
        LoginThemeConfig theme = LoginModule.theme;
        if (theme != null) {
            mLogin.setBackgroundResource(theme.getPrimaryButton());
            mCheck.setTextColor(theme.getPrimaryColor());
            mFindPw.setTextColor(theme.getPrimaryColor());
            toRegister.setTextColor(theme.getPrimaryColor());
            mSendCode.setTextColor(theme.getSendCodeTextColor());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the dial code each time the screen returns, which is how a selection made in
        // the country chooser reaches the phone field.
        displayRegionCode();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, LoginAppFragment.class);
        // One listener serves all clickable views; the send-code and login buttons fork again on
        // isEmailFun, so the same button ids drive both modes.
        int viewId = view.getId();
        if (viewId == R.id.b_code) {
            if (isEmailFun) {
                doSendEmailCode();
            } else {
                doSendSmsCode();
            }

        } else if (viewId == R.id.b_login) {
            if (isEmailFun) {
                doEmailLogin();
            } else {
                doPhoneLogin();
            }

        } else if (viewId == R.id.b_forget) {
            // Passes the current mode so the reset flow can open in the matching email or phone
            // form.
            RouteNavigator.getInstance().build("/user/findpw").withBoolean("isEmailFun", isEmailFun).navigation();

        } else if (viewId == R.id.to_register) {
            RouteNavigator.getInstance().build("/user/register").navigation();

        } else if (viewId == R.id.iv_code) {
            // Tapping the captcha image requests a new one; the result replaces codeKey and the
            // image in getImageCodeSuccess.
            mPresenter.getImageCode();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        MethodInfo.onClickEventEnd();
    }

    /**
     * Reads the dial code from PhoneCountryUtil; this runs both on resume and after the country
     * list loads, so whichever happens last sets the shown code.
     */
    private void displayRegionCode() {
        mPhoneNumberLayout.setCountryCode(PhoneCountryUtil.getDialCode());
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty account, non-numeric
     * account, missing code or password, placeholder country, then network. Only when all pass is
     * the progress dialog shown and login sent, so each toast path leaves no dialog open.
     */
    private void doPhoneLogin() {
        String account = mAccount.getText().toString().trim();
        String imgCodeValue = mValidateCode.getInputEdit().getText().toString().trim();

        String codeNum = mPhoneNumberLayout.getCountryCode();
        if (StringUtil.isEmpty(account)) {
            ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_username_cannot_null));
        } else if (!PatternUtil.isNumeric(account)) {
            ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_please_enter_valid_mobile_number));
        } else {
            if (mCheck.isChecked()) {
                // 接入码登录
                String smsCodeValue = mSmsCodeEdit.getText().toString().trim();

                if (StringUtil.isEmpty(smsCodeValue)) {
                    ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_code_cannot_null));
                } else if (codeNum.equals(getString(R.string.country))) {
                    ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_please_select_country));
                } else {
                    if (NetWorkUtil.isNetworkConnected(getActivity())) {
                        // This dialog is closed only in businessFail or businessSuccess, so every
                        // presenter result has to reach one of them.
                        ProgressDialogUtils.showProgress(getFragmentManager(), getString(R.string.config_loading), false);
                        LoginTrace.INSTANCE.eventLoginPcSubmitApp();
                        mPresenter.login(account, smsCodeValue, imgCodeValue, codeKey, codeNum, true);
                    } else {
                        ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_net_work_not_avai));
                    }
                }

} else {

                // 账号密码登录(邮箱/手机)
                String secret = mSecret.getText().toString().trim();
                if (StringUtil.isEmpty(secret)) {
                    ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_password_cannot_null));
                } else if (codeNum.equals(getString(R.string.country))) {
                    ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_please_select_country));


                } else {
                    if (NetWorkUtil.isNetworkConnected(getActivity())) {
                        ProgressDialogUtils.showProgress(getFragmentManager(), getString(R.string.config_loading), false);
                        LoginTrace.INSTANCE.eventLoginPPSubmitApp();
                        mPresenter.login(account, secret, imgCodeValue, codeKey, codeNum, false);
                    } else {
                        ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_net_work_not_avai));
                    }
                }
            }
        }
    }

    /**
     * Country is checked before the number here, the reverse of doPhoneLogin. The countdown starts
     * at 60 * 1000 = 60000 ms before the request is sent, which blocks repeat taps; getCodeFail
     * resets it if the request fails.
     */
    private void doSendSmsCode() {
        String account = mAccount.getText().toString().trim();
        String codeNum = mPhoneNumberLayout.getCountryCode();
        if (codeNum.equals(getString(R.string.country))) {
            ShowUtils.showToast(getActivity(), getString(R.string.login_app_tips_please_select_country));
        } else if (!PatternUtil.isNumeric(account)) {
            ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_please_enter_valid_mobile_number));
        } else if (StringUtil.isNotEmpty(account)) {
            mSendCode.setCountDownMillis(60 * 1000);
            mSendCode.start();
            LoginTrace.INSTANCE.eventLoginPcAccessCodeApp();
            mPresenter.getSmsCode(codeNum, account);
        } else {
            ShowUtils.showToast(getActivity(), getString(R.string.login_app_tips_phone_format_notcorrect));
        }
    }

    /**
     * Sends an email code only for a non-empty address that passes PatternUtil.isEmail, starting
     * the same 60000 ms countdown first.
     */
    private void doSendEmailCode() {
        String username = mAccount.getText().toString().trim();
        if (StringUtil.isNotEmpty(username)) {
            if (!PatternUtil.isEmail(username)) {
                ShowUtils.showToast(getContext(), getString(R.string.please_enter_valid_email));
            } else {
                mSendCode.setCountDownMillis(60 * 1000);
                mSendCode.start();
                LoginTrace.INSTANCE.eventLoginEcAccessCodeApp();
                mPresenter.getEmailCode(username);
            }

        } else {
            ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_please_enter_your_mail));
        }
    }

    /**
     * Mirrors doPhoneLogin without the numeric and country checks; regionCode is passed as null
     * for both login kinds.
     */
    private void doEmailLogin() {
        String account = mAccount.getText().toString().trim();
        String imgCodeValue = mValidateCode.getInputEdit().getText().toString().trim();

        if (StringUtil.isEmpty(account)) {
            ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_please_enter_your_mail));
        } else if (!PatternUtil.isEmail(account)) {
            ShowUtils.showToast(getContext(), getString(R.string.please_enter_valid_email));
        } else {
            if (mCheck.isChecked()) {
                // 接入码登录
                String smsCodeValue = mSmsCodeEdit.getText().toString().trim();

                if (StringUtil.isEmpty(smsCodeValue)) {
                    ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_code_cannot_null));
                } else {
                    if (NetWorkUtil.isNetworkConnected(getActivity())) {
                        ProgressDialogUtils.showProgress(getFragmentManager(), getString(R.string.config_loading), false);
                        LoginTrace.INSTANCE.eventLoginEcSubmitApp();
                        mPresenter.login(account, smsCodeValue, imgCodeValue, codeKey, null, true);
                    } else {
                        ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_net_work_not_avai));
                    }
                }
            } else {
                String secret = mSecret.getText().toString().trim();

                if (StringUtil.isEmpty(secret)) {
                    ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_password_cannot_null));
                } else {
                    if (NetWorkUtil.isNetworkConnected(getActivity())) {
                        ProgressDialogUtils.showProgress(getFragmentManager(), getString(R.string.config_loading), false);
                        LoginTrace.INSTANCE.eventLoginEpSubmitApp();
                        mPresenter.login(account, secret, imgCodeValue, codeKey, null, false);
                    } else {
                        ShowUtils.showToast(getContext(), getString(R.string.login_app_tips_net_work_not_avai));
                    }
                }
            }
        }
    }


    @Override
    public void getCodeFail(String failMessage) {
        // Resetting the countdown lets the user ask again at once instead of waiting out the 60
        // seconds started before the request.
        mSendCode.reset();
        ShowUtils.showToast(getActivity(), failMessage);
    }

    @Override
    public void getImageCodeSuccess(ImageCodeBean.Data data) {
        // The key is stored before the image is shown, so a login sent right after this callback
        // already pairs the new key with the cleared captcha field.
        codeKey = data.getKey();
        mLValidate.setVisibility(View.VISIBLE);
        mValidateCode.getInputEdit().setText("");
        // Strips the data-URI prefix so only the Base64 payload reaches BitmapUtil, and sets the
        // image 100 ms later on the Looper of the calling thread; the no-argument Handler
        // constructor needs a Looper on that thread.
        new Handler().postDelayed(() -> mCode.setImageBitmap(BitmapUtil.strToBitmap(data.getImageCode().replace("data:image/jpg;base64,", ""))), 100);
    }

    @Override
    public void businessFail(String msg, String errCode) {
        Context context = getContext();
        // The dialog is closed and feedback given only while the fragment is attached to a live
        // activity; after that the callback does nothing.
        if (context != null && getActivity() != null && !getActivity().isFinishing()) {
            ProgressDialogUtils.closeDialog();
            if (StringUtil.isEmpty(errCode)) {
                ShowUtils.showToast(context, getString(R.string.login_app_tips_server_is_maintances));
            } else if ("EXCEED_LOGIN_MAX_NUM".equals(errCode) || "IMAGE_CODE_INVALID".equals(errCode)) {
                mPresenter.getImageCode();
            } else if ("USER_NOT_EXIST_IF_SIGNUP".equals(errCode)) {
                // For an unknown account the user is offered automatic sign-up; on confirmation
                // the current country code, account and password are read at that moment and
                // passed to quickSignUp in that order, and the callback returns null.
                DialogUtil.INSTANCE.showAutoSignUpDialog(context, () -> {
                    String codeNum = mPhoneNumberLayout.getCountryCode();
                    String account = mAccount.getText().toString().trim();
                    String secret = mSecret.getText().toString().trim();
                    mPresenter.quickSignUp(codeNum, account, secret);
                    return null;
                });
            } else {
                // Any other error shows the server message, falling back to the maintenance text
                // when msg is null.
                ShowUtils.showToast(context, msg != null ? msg : getString(R.string.login_app_tips_server_is_maintances));
            }
        }
    }

    @Override
    public void businessSuccess(LoginBean jsonBean, boolean loginByVerifyCode) {
        Activity activity = getActivity();
        // The host activity is finished only after the home route reports arrival, so the login
        // screen stays visible until navigation has happened.
        if (activity != null && !activity.isFinishing()) {
            ProgressDialogUtils.closeDialog();
            RouteNavigator.getInstance()
                    .build("/app/home")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void onLoadCountrySuccess(List<CountryBean> countryBeans) {
        // The loaded list itself is not kept; loading only refreshes the dial code shown in the
        // phone field.
        displayRegionCode();
    }

    /**
     * Must be called before the view is created; see isEmailFun.
     */
    public void setEmailFun(boolean emailFun) {
        isEmailFun = emailFun;
    }

    public void setIsFromMain(boolean isFromMain) {
        this.isFromMain = isFromMain;
    }


    /**
     * 账号监听
     */
    private final TextWatcher mAccountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reports account edits under the event for the current mode and login kind, read at
            // each edit, so the same field can report four different events.
            if (mCheck.isChecked()) {
                // 接入码登录
                if (isEmailFun) {
                    LoginTrace.INSTANCE.eventLoginEcEmailInputApp();
                } else {
                    LoginTrace.INSTANCE.eventLoginPcPhoneInputApp();
                }
            } else {
                // 账号密码登录
                if (isEmailFun) {
                    LoginTrace.INSTANCE.eventLoginEpEmailApp();
                } else {
                    LoginTrace.INSTANCE.eventLoginPPPhoneApp();
                }
            }
        }
    };

    /**
     * 密码监听
     */
    private final TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Password edits are reported by mode only, since this field is in use only for
            // password login.
            if (isEmailFun) {
                LoginTrace.INSTANCE.eventLoginEpPasswordApp();
            } else {
                LoginTrace.INSTANCE.eventLoginPPPasswordApp();
            }
        }
    };

    /**
     * 验证码监听
     */
    private final TextWatcher mCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Code edits are reported by mode only; the field is visible only during code login.
            if (isEmailFun) {
                LoginTrace.INSTANCE.eventLoginEcCodeInputApp();
            } else {
                LoginTrace.INSTANCE.eventLoginPcCodeInputApp();
            }
        }
    };

    @SuppressLint("WrongConstant")
    @Override
    public void onGetChildrenInfoSuccess(StudentList info) {
        // On arrival the navigation is traced and the activity finished; the null check covers a
        // fragment already detached by then.
        NavCallback callback = new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                LoginTrace.INSTANCE.traceLoginNavigation(true);

                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        };
        // A null result is treated as an account with no bound children, which opens the children
        // list screen.
        if (info == null) {
            // no bind children in this account
            RouteNavigator.getInstance().build("/user/childreninfolist").navigation(getActivitySafely(), callback);
        } else {
            info.getStudentList();
        }
    }

    @Override
    public void onGetChildrenInfoFailed(String exception) {
        Activity activity = getActivity();
        // Does nothing once the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Opens the same children list as the success path, but finishes the activity right away
        // instead of waiting for arrival.
        RouteNavigator.getInstance().build("/user/childreninfolist").navigation(activity);
        activity.finish();
    }
}
