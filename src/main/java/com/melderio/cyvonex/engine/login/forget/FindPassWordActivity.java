/*
 * Screen for recovering a password by phone number or by email. The @Autowired flag isEmailFun
 * decides which input is shown, which code request is sent and which check runs. initView wires
 * the inputs and buttons, and initData loads the country code list in phone mode. onClick
 * validates the input locally before asking FindPassWordPresenter to send or check a code. The
 * presenter answers through the ToFindView callbacks: a successful check routes to /user/resetpw
 * with the returned token, and failures show a toast.
 */
package com.melderio.cyvonex.engine.login.forget;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.commonui.view.CountDownTextView;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.melderio.cyvonex.engine.login.theme.LoginThemeConfig;
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil;
import com.melderio.cyvonex.engine.login.widget.PhoneNumberInputLayout;
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.utils.PatternUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import router.RouteNavigator;

@Route(path = "/user/findpw")
@Instrumented
public class FindPassWordActivity extends MVPBaseActivity<FindPassWordContract.ToFindView, FindPassWordPresenter>
    implements FindPassWordContract.ToFindView, View.OnClickListener, TextWatcher {

    /**
     * Set from the route's "isEmailFun" extra; false by default, which gives the phone flow.
     * initView reads it, so it must be set before that runs.
     */
    @Autowired
    boolean isEmailFun;

    private EditText mPhone;
    private EditText mMail;
    private EditText mValidateEdit;
    private Button mToForgot;
    /**
     * Send-code button that also counts down while a requested code is pending.
     */
    private CountDownTextView mSendCode;

    private TextView mTvFindPassWord;

    private SingleLineInputLayout mailNumberInputLayout;    //输入邮箱
    private PhoneNumberInputLayout phoneNumberInputLayout;
    private SingleLineInputLayout mValidate;    //验证层


    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_login_activity_findpassword;
    }

    @Override
    public FindPassWordPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new FindPassWordPresenter();
        }
        return mPresenter;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvFindPassWord = findViewById(R.id.tv_find_pass_word);
        phoneNumberInputLayout = findViewById(R.id.layout_phone_number);
        mPhone = phoneNumberInputLayout.getInputEdit();
        mPhone.requestFocus();
        // The activity is the TextWatcher for all three inputs, so any edit rechecks the confirm
        // button in afterTextChanged.
        mPhone.addTextChangedListener(this);

        mailNumberInputLayout = findViewById(R.id.layout_mail_number);
        mMail = mailNumberInputLayout.getInputEdit();
        mMail.addTextChangedListener(this);

        mValidate = findViewById(R.id.et_validate);
        mValidateEdit = mValidate.getInputEdit();
        mValidateEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        mValidateEdit.addTextChangedListener(this);
        mSendCode = findViewById(R.id.b_code);
        mSendCode.setOnClickListener(this);


        mToForgot = findViewById(R.id.b_forget);
        mToForgot.setOnClickListener(this);

        // Opens the country chooser without waiting for a result. The displayed code is reapplied
        // from PhoneCountryUtil in onResume instead.
        phoneNumberInputLayout.setOnCountryCodeClickListener(v -> {
            RouteNavigator.getInstance().build("/user/choose_country").navigation(FindPassWordActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only one of the two address inputs is visible. onClick and afterTextChanged use the same
        // flag to pick which field to read.
        if (isEmailFun) {
            phoneNumberInputLayout.setVisibility(View.GONE);
            mailNumberInputLayout.setVisibility(View.VISIBLE);
            mTvFindPassWord.setText(R.string.enter_register_mail);
        } else {
            phoneNumberInputLayout.setVisibility(View.VISIBLE);
            mailNumberInputLayout.setVisibility(View.GONE);
            mTvFindPassWord.setText(R.string.enter_register_phone);
        }


        // Theme overrides apply only when LoginModule.theme has been set; otherwise the layout's
        // own styling stays.
        LoginThemeConfig instance = LoginModule.theme;
        if (instance != null) {
            mToForgot.setBackgroundResource(instance.getPrimaryButton());
            mSendCode.setTextColor(instance.getSendCodeTextColor());
        }
    }

    @Override
    public void initData() {
        //获取国家区号列表
        if (!isEmailFun) {
            // The email flow needs no dial code, so the list is loaded only for phone recovery.
            mPresenter.getCountryCodeList();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each early return below repeats the two tracking calls made at the end, so this enter
        // call is always paired with onClickEventEnd.
        MethodInfo.onClickEventEnter(v, FindPassWordActivity.class);
        int id = v.getId();
        // All inputs are read and trimmed on every click, whichever button was pressed, so
        // surrounding spaces never reach the presenter.
        String phone = mPhone.getText().toString().trim();
        String email = mMail.getText().toString().trim();
        String vali = mValidateEdit.getText().toString().trim();
        String countryCode = phoneNumberInputLayout.getCountryCode();
        if (id == R.id.b_code) {
            if (isEmailFun) {
                if (StringUtil.isNotEmpty(email)) {
                    if (!PatternUtil.isEmail(email)) {
                        ShowUtils.showToast(this, getString(R.string.please_enter_valid_email));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                        return;
                    }

                    // The 60000 ms countdown starts before the request completes. sendCodeFailed
                    // resets it so the user can retry at once.
                    mSendCode.setCountDownMillis(60000);
                    mSendCode.start();
                    mPresenter.getMailCode(email);
                } else {
                    ShowUtils.showToast(this, getString(R.string.enter_register_your_mail));
                }
            } else {
                // A dial code is required, and the placeholder text R.string.country counts as
                // none chosen. Checks then run in order: phone not empty, digits only, then the
                // stricter China number rule.
                if (countryCode.equals(getString(R.string.country)) || TextUtils.isEmpty(countryCode)) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.please_select_country));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_username_cannot_null));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (!PatternUtil.isNumeric(phone)) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_please_enter_valid_mobile_number));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // For example, with a China dial code a digits-only number still fails if
                // isChinaTel rejects it, while other dial codes need only digits.
                if ((PatternUtil.isChinaDialCode(countryCode) && !PatternUtil.isChinaTel(phone))) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_please_enter_valid_mobile_number));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                mSendCode.setCountDownMillis(60000);
                mSendCode.start();
                mPresenter.getSMSCode(phone, countryCode);
            }

        } else if (id == R.id.b_forget) {
            if (isEmailFun) {
                if (StringUtil.isNotEmpty(email)) {
                    if (!PatternUtil.isEmail(email)) {
                        ShowUtils.showToast(this, getString(R.string.please_enter_valid_email));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (!StringUtil.isNotEmpty(vali)) {
                        ShowUtils.showToast(this, getString(R.string.login_app_tips_code_cannot_null));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // The network is checked only before verifying, not before sending a code. The
                    // progress dialog opened here is closed by checkCodeSuccess or checkCodeFail.
                    if (NetWorkUtil.isNetworkConnected(this)) {
                        ProgressDialogUtils.showProgress(getSupportFragmentManager(), getString(R.string.config_loading));
                        mPresenter.checkMail(email, vali);
                    } else {
                        ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_net_work_not_avai));
                    }
                }
            } else {
                if (countryCode.equals(getString(R.string.country)) || TextUtils.isEmpty(countryCode)) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.please_select_country));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_username_cannot_null));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (!PatternUtil.isNumeric(phone)) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_please_enter_valid_mobile_number));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if ((PatternUtil.isChinaDialCode(countryCode) && !PatternUtil.isChinaTel(phone))) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_please_enter_valid_mobile_number));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (TextUtils.isEmpty(vali)) {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_code_cannot_null));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (NetWorkUtil.isNetworkConnected(this)) {
                    ProgressDialogUtils.showProgress(getSupportFragmentManager(), getString(R.string.config_loading));
                    mPresenter.checkPhone(phone, vali, countryCode);
                } else {
                    ShowUtils.showToast(FindPassWordActivity.this, getString(R.string.login_app_tips_net_work_not_avai));
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    /**
     * Once the list arrives, the displayed dial code is refreshed from PhoneCountryUtil.
     */
    @Override
    public void onLoadCountrySuccess(List<CountryBean> mCountryList) {
        //拿到国家代码列表
        resetCountryCode();
    }

    /**
     * Shows whatever dial code PhoneCountryUtil holds at the time. It runs after the list loads
     * and on each resume, so returning from the chooser shows the code held then.
     */
    private void resetCountryCode() {
        phoneNumberInputLayout.setCountryCode(PhoneCountryUtil.getDialCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        resetCountryCode();
    }

    @Override
    public void checkCodeSuccess(VerifyCodeResp.Data data) {
        ProgressDialogUtils.closeDialog();
        // The token from the verification response goes to the reset-password route as the "token"
        // extra; this activity is not finished.
        RouteNavigator.getInstance().build("/user/resetpw").withString("token", data.getToken()).navigation();
    }

    @Override
    public void checkCodeFail(String errorCode, String msg) {
        ProgressDialogUtils.closeDialog();
        ShowUtils.showToast(FindPassWordActivity.this, errorCode);
    }

    @Override
    public void sendCodeFailed(String msg) {
        ShowUtils.showToast(FindPassWordActivity.this, msg);
        // Resets the countdown started in onClick, so the send button can be used again after a
        // failed request.
        mSendCode.reset();
    }

    /**
     * Only afterTextChanged reacts to edits; this hook and onTextChanged exist to satisfy
     * TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The confirm button is enabled only when the visible address field and the code field are
        // both non-blank after trimming. For example, a code field holding only spaces keeps it
        // disabled.
        if (isEmailFun) {
            boolean mailStatus = TextUtils.isEmpty(mMail.getText().toString().trim());
            boolean emailStatus = TextUtils.isEmpty(mValidateEdit.getText().toString().trim());
            boolean b = mailStatus || emailStatus;
            mToForgot.setEnabled(!b);
        } else {
            boolean phoneStatus = TextUtils.isEmpty(mPhone.getText().toString().trim());
            boolean emailStatus = TextUtils.isEmpty(mValidateEdit.getText().toString().trim());
            boolean b = phoneStatus || emailStatus;
            mToForgot.setEnabled(!b);
        }
    }
}
