/*
 * Lists the two login methods: SMS verification code and account password.
 */
package com.cyvonex.app.account.model;

public enum LoginInfo$LoginType {
        /**
         * 短信验证码
         */
        ACCOUNT_AND_SMS,

        /**
         * 账号密码
         */
        ACCOUNT_AND_PASSWORD
    }
