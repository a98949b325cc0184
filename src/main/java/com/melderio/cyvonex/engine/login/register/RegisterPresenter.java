package com.melderio.cyvonex.engine.login.register;

import com.melderio.cyvonex.engine.account.data.dto.RegisterBean;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.utils.secret.SecretUtil;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterPresenter extends MVPBasePresenter<RegisterContract.ToView> implements RegisterContract.Presenter {

    private static final String TAG = "RegisterPresenter";

    private Call<VerifyCodeResp> sendCodeCall;
    private Call<RegisterBean> registerCall;
    private Call<RegisterBean> submitCall;

    @Override
    public void cancelRequest() {
        cancelCall(sendCodeCall);
        cancelCall(registerCall);
        cancelCall(submitCall);
    }

    /**
     * The address must not belong to an account yet.
     */
    @Override
    public void sendMailCode(String email) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("email", email);
        map.put("type", "false");
        sendCode(AccountRemoteSource.getEmailCode(map));
    }

    /**
     * The number must not belong to an account yet.
     */
    @Override
    public void sendSmsCode(String countryCode, String phone) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("countryCode", countryCode);
        map.put("validUserExist", "false");
        sendCode(AccountRemoteSource.getSmsCode(map));
    }

    private void sendCode(Call<VerifyCodeResp> call) {
        sendCodeCall = call;
        sendCodeCall.enqueue(new NetCallBack<VerifyCodeResp>() {
            @Override
            public void onSuccessful(Call<VerifyCodeResp> call, Response<VerifyCodeResp> response) {
            }

            @Override
            public void errorMsg(String msg) {
                if (getViewInterface() != null) {
                    getViewInterface().getCodeFail(msg);
                }
            }
        });
    }

    /**
     * params hold email and code. A checked code gives the token of the set-password step.
     */
    @Override
    public void doMailRegister(TreeMap<String, String> params) {
        checkCode(AccountRemoteSource.doEmailRegister(params));
    }

    /**
     * params hold phone, countryCode and code.
     */
    @Override
    public void doPhoneRegister(TreeMap<String, String> params) {
        checkCode(AccountRemoteSource.doRegister(params));
    }

    private void checkCode(Call<RegisterBean> call) {
        registerCall = call;
        registerCall.enqueue(new NetCallBack<RegisterBean>() {
            @Override
            public void onSuccessful(Call<RegisterBean> call, Response<RegisterBean> response) {
                RegisterBean body = response.body();
                if (body == null || body.getData() == null || body.getData().getToken() == null) {
                    errorMsg(body == null ? null : body.getLocalMsg());
                    return;
                }
                if (getViewInterface() != null) {
                    getViewInterface().businessSuccess(body.getData().getToken());
                }
            }

            @Override
            public void errorMsg(String msg) {
                if (getViewInterface() != null) {
                    getViewInterface().businessFail(msg);
                }
            }
        });
    }

    /**
     * The password travels encrypted, as at login; the account joins the app's sign-up channel.
     */
    @Override
    public void submitRegister(String token, String password) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        map.put("channel", LoginModule.capacity.getSignUpChannelId());
        try {
            map.put("password", SecretUtil.encrypt(password));
        } catch (Exception e) {
            VLog.e(TAG, "submitRegister error: " + e.getLocalizedMessage());
        }
        submitCall = AccountRemoteSource.submitRegister(map);
        submitCall.enqueue(new NetCallBack<RegisterBean>() {
            @Override
            public void onSuccessful(Call<RegisterBean> call, Response<RegisterBean> response) {
                RegisterBean body = response.body();
                if (body == null || body.getData() == null) {
                    errorMsg(body == null ? null : body.getLocalMsg());
                    return;
                }
                if (getViewInterface() != null) {
                    getViewInterface().businessSuccess(body.getData());
                }
            }

            @Override
            public void errorMsg(String msg) {
                if (getViewInterface() != null) {
                    getViewInterface().businessFail(msg);
                }
            }
        });
    }
}
