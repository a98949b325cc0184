/*
 * Holds one remind text string behind a getter and setter; @Keep protects it from shrinking.
 */
package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

@Keep
public class CountryCodeRemindResp {
    private String remindContent;

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }
}
