/*
 * Declares the forgot-password contract. Presenter lists the requests a view can make: send an SMS
 * or mail code, check a code, and change the password. ToFindView adds the result callbacks on top
 * of CountryCodeContract.ToView, each with an empty default body, so a view overrides only the
 * outcomes it handles.
 */
package com.melderio.cyvonex.engine.login.forget;

import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodeContract;

public class FindPassWordContract {

    public interface Presenter {
        void modifyPassword(String pwd, String token, String countryCode);
        void getSMSCode(String mobile, String countryCode);
        void getMailCode(String mail);
        void checkPhone(String mobile, String code, String countryCode);
        void checkMail(String mail, String code);
    }

    public interface ToFindView extends CountryCodeContract.ToView {
        default void modifyPWSuccess() {

        }

        default void modifyPWFail(String errorCode, String msg) {

        }

        default void sendCodeSuccess() {

        }

        default void sendCodeFailed(String msg) {

        }

        default void checkCodeSuccess(VerifyCodeResp.Data data) {

        }

        default void checkCodeFail(String errorCode, String msg) {

        }
    }
}
