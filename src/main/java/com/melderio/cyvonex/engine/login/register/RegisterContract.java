package com.melderio.cyvonex.engine.login.register;

import com.melderio.cyvonex.engine.account.data.dto.RegisterBean;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;

import java.util.TreeMap;

/**
 * Sign-up: a code proves the phone or mail address and gives a token, then the password is set
 * with that token.
 */
public class RegisterContract {

    public interface Presenter {
        void sendMailCode(String email);

        void sendSmsCode(String countryCode, String phone);

        void doPhoneRegister(TreeMap<String, String> params);

        void doMailRegister(TreeMap<String, String> params);

        void submitRegister(String token, String password);
    }

    public interface ToView extends MVPBaseInter {
        /** The code was accepted; token authorizes setting the password. */
        void businessSuccess(String token);

        /** The account is made; data holds its id and login token. */
        void businessSuccess(RegisterBean.Data data);

        void businessFail(String msg);

        void getCodeFail(String msg);
    }
}
