/*
 * Defines the contract between the login presenter and the login screens. Presenter lists the
 * requests a view can make: password or code login, SMS, email and image codes, quick sign-up
 * binding and token login. ToView lists the callbacks the presenter reports through, and extends
 * CountryCodeContract.ToView so a login view also receives country-code results. Several callbacks
 * have empty default bodies, so an implementation overrides only the ones it uses.
 */
package com.melderio.cyvonex.engine.login.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.account.data.dto.SmartLoginAction;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodeContract;

import java.util.Map;

public class LoginContract {
    public interface Presenter {
        /**
         * LoginAppFragment passes the typed SMS or email code as the second argument when
         * loginByVerifyCode is true and the password when it is false, and passes a null
         * regionCode for email logins.
         */
        void login(String email, String password,String code,String codeKey,String regionCode,boolean loginByVerifyCode);
        void getSmsCode(String regionCode,String phone);
        void getEmailCode(String email);
        void getImageCode();
        void bindParentWithToken(String token);
        @Deprecated
        void quickSignUp(String accessToken, String identifyKey, String from);
        void bindQuickSignup(String verifyCode, String identifyKey, String mobile, String regionCode);

        void smartLogin(String account,String verifyCode,String codeKey,SmartLoginAction smartLoginAction);

        void getBookingTrialClassUrl();

        void loginWithToken(String token);

        void sendVerifyCode(@NonNull String mobile, @NonNull String verifyCode, @Nullable String identifyKey);
    }

    public interface ToView extends CountryCodeContract.ToView {
        default void getCodeSuccess() {}
        default void getCodeFail(String failMessage) {}
        void getImageCodeSuccess(ImageCodeBean.Data data);
        /**
         * Both arguments may be null; LoginAppFragment treats an empty errCode as a generic server
         * message and matches fixed errCode strings for the other branches.
         */
        void businessFail(@Nullable String msg,@Nullable String errCode);
        void businessSuccess(LoginBean jsonBean,boolean loginByVerifyCode);
        default void toFurtherInfo(Map<String, Object> body) {}
        default void getCodeSuccess(@Nullable String mobile,@Nullable String regionCode,@Nullable String identifyKey) {}

        default void getBookingTrialClassUrlResult(String url) {}

        void onGetChildrenInfoSuccess(@Nullable StudentList info);
        void onGetChildrenInfoFailed(String exception);
    }
}
