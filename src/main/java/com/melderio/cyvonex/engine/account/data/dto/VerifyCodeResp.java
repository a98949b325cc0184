package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

import com.melderio.cyvonex.engine.network.response.BaseResponse;

/**
 * Answer to sending or checking a code. After a password-reset check, data carries the one-time
 * token that authorizes the new password.
 */
@Keep
public class VerifyCodeResp extends BaseResponse<VerifyCodeResp.Data> {

    @Keep
    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
