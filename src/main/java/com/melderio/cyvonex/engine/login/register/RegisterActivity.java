package com.melderio.cyvonex.engine.login.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.account.data.dto.RegisterBean;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.commonui.view.CountDownTextView;
import com.melderio.cyvonex.engine.login.LoginTrace;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.databinding.VkgLoginActivityRegisterBinding;
import com.melderio.cyvonex.engine.login.databinding.VkgLoginLayoutRegisterEmailBinding;
import com.melderio.cyvonex.engine.login.databinding.VkgLoginLayoutRegisterPhoneBinding;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil;
import com.melderio.cyvonex.engine.login.widget.PrivacyBar;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.utils.PatternUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import router.RouteNavigator;

/**
 * The phone's sign-up screen: a tab for phone and one for e-mail (as the site supports them), each
 * with its address, a code and the privacy consent. A checked code gives the token that the
 * set-password step (/user/setpw) uses.
 */
@Route(path = "/user/register")
@Instrumented
public class RegisterActivity extends MVPBaseActivity<RegisterContract.ToView, RegisterPresenter>
        implements RegisterContract.ToView, View.OnClickListener {

    private VkgLoginActivityRegisterBinding binding;
    private VkgLoginLayoutRegisterPhoneBinding phonePage;
    private VkgLoginLayoutRegisterEmailBinding mailPage;
    private final List<View> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private CountDownTextView mSendingCode;
    private String mAccount;

    /**
     * Content comes from the binding set in onCreate, not from a layout id.
     */
    @Override
    public int getLayoutContentId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = VkgLoginActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public RegisterPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new RegisterPresenter();
        }
        return mPresenter;
    }

    @Override
    public void initView() {
        if (LoginModule.capacity.isSupportPhoneSignUp()) {
            phonePage = VkgLoginLayoutRegisterPhoneBinding.inflate(getLayoutInflater(), binding.accountViewPager, false);
            phonePage.phoneNumLayout.setOnCountryCodeClickListener(v -> {
                LoginTrace.INSTANCE.signupPhoneCountryApp();
                RouteNavigator.getInstance().build("/user/choose_country").navigation(RegisterActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            initPage(phonePage.getRoot(), phonePage.phoneNumLayout.getInputEdit(), phonePage.etValidate.getInputEdit(),
                    phonePage.bCode, phonePage.privacyBar, phonePage.bRegister, R.string.register_tab_phone);
        }
        if (LoginModule.capacity.isSupportEmailSignUp()) {
            mailPage = VkgLoginLayoutRegisterEmailBinding.inflate(getLayoutInflater(), binding.accountViewPager, false);
            initPage(mailPage.getRoot(), mailPage.mailSingleLine.getInputEdit(), mailPage.etValidate.getInputEdit(),
                    mailPage.bCode, mailPage.privacyBar, mailPage.bRegister, R.string.register_tab_mail);
        }
        binding.accountViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        binding.accountTabLayout.setupWithViewPager(binding.accountViewPager);
        if (phonePage != null && mailPage != null && LoginModule.capacity.isEmailDefaultSignUp()) {
            binding.accountViewPager.setCurrentItem(1);
        }
    }

    /**
     * Register is enabled while the account and the code are filled in and the consent is checked.
     */
    private void initPage(View page, EditText account, EditText code, CountDownTextView sendCode,
                          PrivacyBar privacyBar, Button register, int title) {
        pages.add(page);
        titles.add(getString(title));
        Runnable check = () -> register.setEnabled(!account.getText().toString().trim().isEmpty()
                && !code.getText().toString().trim().isEmpty() && privacyBar.isChecked());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check.run();
            }
        };
        account.addTextChangedListener(watcher);
        code.addTextChangedListener(watcher);
        privacyBar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            check.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        sendCode.setOnClickListener(this);
        register.setOnClickListener(this);
        check.run();
    }

    @Override
    public void initData() {
        if (phonePage != null) {
            LoginTrace.INSTANCE.signupPhoneApp();
        } else if (mailPage != null) {
            LoginTrace.INSTANCE.signupEmailApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dial code chosen on the country screen shows when the user comes back.
        if (phonePage != null) {
            phonePage.phoneNumLayout.setCountryCode(PhoneCountryUtil.getDialCode());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, RegisterActivity.class);
        if (phonePage != null && v == phonePage.bCode) {
            String phone = phonePage.phoneNumLayout.getInputEdit().getText().toString().trim();
            String countryCode = phonePage.phoneNumLayout.getCountryCode();
            if (checkPhone(countryCode, phone)) {
                LoginTrace.INSTANCE.signupPhoneAccesscodeApp();
                startCountDown(phonePage.bCode);
                mPresenter.sendSmsCode(countryCode, phone);
            }
        } else if (phonePage != null && v == phonePage.bRegister) {
            String phone = phonePage.phoneNumLayout.getInputEdit().getText().toString().trim();
            String countryCode = phonePage.phoneNumLayout.getCountryCode();
            String code = phonePage.etValidate.getInputEdit().getText().toString().trim();
            if (checkPhone(countryCode, phone) && checkCode(code)) {
                LoginTrace.INSTANCE.signupPhoneSubmitApp();
                TreeMap<String, String> params = new TreeMap<>();
                params.put("phone", phone);
                params.put("countryCode", countryCode);
                params.put("code", code);
                mAccount = phone;
                ProgressDialogUtils.showProgress(getSupportFragmentManager(), getString(R.string.config_loading), false);
                mPresenter.doPhoneRegister(params);
            }
        } else if (mailPage != null && v == mailPage.bCode) {
            String email = mailPage.mailSingleLine.getInputEdit().getText().toString().trim();
            if (checkMail(email)) {
                LoginTrace.INSTANCE.signupEmailAccesscodeApp();
                startCountDown(mailPage.bCode);
                mPresenter.sendMailCode(email);
            }
        } else if (mailPage != null && v == mailPage.bRegister) {
            String email = mailPage.mailSingleLine.getInputEdit().getText().toString().trim();
            String code = mailPage.etValidate.getInputEdit().getText().toString().trim();
            if (checkMail(email) && checkCode(code)) {
                LoginTrace.INSTANCE.signupEmailSubmitApp();
                TreeMap<String, String> params = new TreeMap<>();
                params.put("email", email);
                params.put("code", code);
                mAccount = email;
                ProgressDialogUtils.showProgress(getSupportFragmentManager(), getString(R.string.config_loading), false);
                mPresenter.doMailRegister(params);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    /**
     * The 60 s countdown starts before the request; getCodeFail resets it.
     */
    private void startCountDown(CountDownTextView sendCode) {
        mSendingCode = sendCode;
        sendCode.setCountDownMillis(60000);
        sendCode.start();
    }

    /**
     * A missing country or number, or a number that is not digits (or not a mainland mobile number
     * under +86), shows a toast.
     */
    private boolean checkPhone(String countryCode, String phone) {
        int tip;
        if (TextUtils.isEmpty(countryCode) || countryCode.equals(getString(R.string.country))) {
            tip = R.string.please_select_country;
        } else if (phone.isEmpty()) {
            tip = R.string.login_app_tips_username_cannot_null;
        } else if (!PatternUtil.isNumeric(phone) || (PatternUtil.isChinaDialCode(countryCode) && !PatternUtil.isChinaTel(phone))) {
            tip = R.string.login_app_tips_please_enter_valid_mobile_number;
        } else {
            return true;
        }
        ShowUtils.showToast(this, getString(tip));
        return false;
    }

    private boolean checkMail(String email) {
        if (email.isEmpty()) {
            ShowUtils.showToast(this, getString(R.string.enter_register_your_mail));
            return false;
        }
        if (!PatternUtil.isEmail(email)) {
            ShowUtils.showToast(this, getString(R.string.please_enter_valid_email));
            return false;
        }
        return true;
    }

    private boolean checkCode(String code) {
        if (!NetWorkUtil.isNetworkConnected(this)) {
            ShowUtils.showToast(this, getString(R.string.login_app_tips_net_work_not_avai));
            return false;
        }
        if (code.isEmpty()) {
            ShowUtils.showToast(this, getString(R.string.login_app_tips_code_cannot_null));
            return false;
        }
        return true;
    }

    /**
     * The code is checked: the password is set on the next screen, which saves the account under
     * its name.
     */
    @Override
    public void businessSuccess(String token) {
        ProgressDialogUtils.closeDialog();
        RouteNavigator.getInstance().build("/user/setpw")
                .withString("token", token)
                .withString("name", mAccount)
                .navigation(this);
    }

    @Override
    public void businessSuccess(RegisterBean.Data data) {
    }

    @Override
    public void businessFail(String msg) {
        ProgressDialogUtils.closeDialog();
        ShowUtils.showToast(this, msg);
    }

    @Override
    public void getCodeFail(String msg) {
        if (mSendingCode != null) {
            mSendingCode.reset();
        }
        ShowUtils.showToast(this, msg);
    }
}
