package com.melderio.cyvonex.engine.login.forget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.databinding.VkgLoginActivityResetpasswordBinding;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.utils.PatternUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import router.RouteNavigator;

/**
 * The phone's reset step: a new password, twice, set with the token of the checked code (or, after
 * a login with a temporary password, the login token). Then home for a temporary password, else
 * back to the login screen.
 */
@Route(path = "/user/resetpw")
@Instrumented
public class ResetPasswordActivity extends MVPBaseActivity<FindPassWordContract.ToFindView, FindPassWordPresenter>
        implements FindPassWordContract.ToFindView, View.OnClickListener, TextWatcher {

    @Autowired
    String token;

    @Autowired
    boolean isResetTempPassword;

    private VkgLoginActivityResetpasswordBinding binding;
    private EditText mFirstEdit;
    private EditText mSecondEdit;

    /**
     * Content comes from the binding set in onCreate, not from a layout id.
     */
    @Override
    public int getLayoutContentId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = VkgLoginActivityResetpasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public FindPassWordPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new FindPassWordPresenter();
        }
        return mPresenter;
    }

    @Override
    public void initView() {
        binding.title.setText(R.string.reset_password_title);
        binding.pwFirst.enableChangeInputType();
        mFirstEdit = binding.pwFirst.getInputEdit();
        mFirstEdit.addTextChangedListener(this);
        binding.pwAgain.enableChangeInputType();
        mSecondEdit = binding.pwAgain.getInputEdit();
        mSecondEdit.addTextChangedListener(this);
        binding.confirm.setOnClickListener(this);
        binding.confirm.setEnabled(false);
        if (LoginModule.theme != null) {
            binding.confirm.setBackgroundResource(LoginModule.theme.getPrimaryButton());
        }
    }

    @Override
    public void initData() {
        // The tip says why a temporary password has to be replaced.
        binding.tvStatusTips.setVisibility(isResetTempPassword ? View.VISIBLE : View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, ResetPasswordActivity.class);
        if (v.getId() == R.id.confirm) {
            hideKeyboard(v.getWindowToken());
            doModify();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    private void doModify() {
        String first = mFirstEdit.getText().toString();
        String second = mSecondEdit.getText().toString();
        if (!first.equals(second)) {
            ShowUtils.showToast(this, getString(R.string.config_VKLogin_input_pwd_not_equal));
        } else if (!PatternUtil.checkSecret(first)) {
            ShowUtils.showToast(this, getString(R.string.config_password_format_not_correct));
        } else if (!NetWorkUtil.isNetworkConnected(this)) {
            ShowUtils.showToast(this, getString(R.string.config_net_work_not_avai));
        } else {
            ProgressDialogUtils.showProgress(getSupportFragmentManager(), R.string.config_loading);
            mPresenter.modifyPassword(first, token, PhoneCountryUtil.getDialCode());
        }
    }

    @Override
    public void modifyPWSuccess() {
        ProgressDialogUtils.closeDialog();
        ShowUtils.showToast(this, R.string.forget_pwd_complete);
        NavCallback callback = new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        };
        if (isResetTempPassword) {
            // Already logged in with the temporary password: home, in a fresh task.
            RouteNavigator.getInstance().build("/app/home")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(this, callback);
        } else {
            // Back to the login screen under the forgot-password screens, which close.
            RouteNavigator.getInstance().build("/user/login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(this, callback);
        }
    }

    @Override
    public void modifyPWFail(String msg, String errorKey) {
        ProgressDialogUtils.closeDialog();
        ShowUtils.showToast(this, msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        binding.confirm.setEnabled(!mFirstEdit.getText().toString().trim().isEmpty()
                && !mSecondEdit.getText().toString().trim().isEmpty());
    }
}
