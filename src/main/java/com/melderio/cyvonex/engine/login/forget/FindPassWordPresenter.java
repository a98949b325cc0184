package com.melderio.cyvonex.engine.login.forget;

import com.melderio.cyvonex.engine.account.data.dto.SetPasswordBean;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodePresenter;
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.utils.secret.SecretUtil;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forgotten password: sends a code to a phone or mail address of an existing account, checks it
 * for a one-time token, then sets the new password with that token.
 */
public class FindPassWordPresenter extends CountryCodePresenter<FindPassWordContract.ToFindView>
        implements FindPassWordContract.Presenter {

    private static final String TAG = "FindPassWordPresenter";

    private Call<VerifyCodeResp> sendCodeCall;
    private Call<VerifyCodeResp> checkCodeCall;
    private Call<SetPasswordBean> modifyCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(sendCodeCall);
        cancelCall(checkCodeCall);
        cancelCall(modifyCall);
    }

    /**
     * The password travels encrypted, as at login. countryCode is not part of the request.
     */
    @Override
    public void modifyPassword(String pwd, String token, String countryCode) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        try {
            map.put("password", SecretUtil.encrypt(pwd));
        } catch (Exception e) {
            VLog.e(TAG, "modifyPassword error: " + e.getLocalizedMessage());
        }
        modifyCall = AccountRemoteSource.modifyPwd(map);
        modifyCall.enqueue(new NetCallBack<SetPasswordBean>() {
            @Override
            public void onSuccessful(Call<SetPasswordBean> call, Response<SetPasswordBean> response) {
                if (getViewInterface() != null) {
                    getViewInterface().modifyPWSuccess();
                }
            }

            @Override
            public void errorMsg(String msg, String code) {
                if (getViewInterface() != null) {
                    getViewInterface().modifyPWFail(msg, code);
                }
            }
        });
    }

    @Override
    public void getSMSCode(String mobile, String countryCode) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", mobile);
        map.put("countryCode", countryCode);
        // Only an existing account can reset its password.
        map.put("validUserExist", "true");
        sendCode(AccountRemoteSource.getSmsCode(map));
    }

    @Override
    public void getMailCode(String mail) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("email", mail);
        map.put("type", "true");
        sendCode(AccountRemoteSource.getEmailCode(map));
    }

    private void sendCode(Call<VerifyCodeResp> call) {
        sendCodeCall = call;
        call.enqueue(new NetCallBack<VerifyCodeResp>() {
            @Override
            public void onSuccessful(Call<VerifyCodeResp> call, Response<VerifyCodeResp> response) {
                if (getViewInterface() != null) {
                    getViewInterface().sendCodeSuccess();
                }
            }

            @Override
            public void errorMsg(String msg) {
                if (getViewInterface() != null) {
                    getViewInterface().sendCodeFailed(msg);
                }
            }
        });
    }

    @Override
    public void checkPhone(String mobile, String code, String countryCode) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("phone", mobile);
        map.put("countryCode", countryCode);
        map.put("code", code);
        checkCode(AccountRemoteSource.checkSmsCode(map));
    }

    @Override
    public void checkMail(String mail, String code) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("email", mail);
        map.put("code", code);
        checkCode(AccountRemoteSource.checkEmailCode(map));
    }

    /**
     * An answer without a token counts as a failure, with the server's message.
     */
    private void checkCode(Call<VerifyCodeResp> call) {
        checkCodeCall = call;
        call.enqueue(new NetCallBack<VerifyCodeResp>() {
            @Override
            public void onSuccessful(Call<VerifyCodeResp> call, Response<VerifyCodeResp> response) {
                VerifyCodeResp body = response.body();
                if (body == null || body.getData() == null) {
                    errorMsg(body == null ? null : body.getLocalMsg(), body == null ? null : body.getMsg());
                    return;
                }
                if (getViewInterface() != null) {
                    getViewInterface().checkCodeSuccess(body.getData());
                }
            }

            @Override
            public void errorMsg(String msg, String code) {
                if (getViewInterface() != null) {
                    getViewInterface().checkCodeFail(msg, code);
                }
            }
        });
    }
}
