package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

import com.melderio.cyvonex.engine.network.response.BaseResponse;

/**
 * Image captcha: the key to send back with the answer, and the picture as a Base64 data URI.
 */
@Keep
public class ImageCodeBean extends BaseResponse<ImageCodeBean.Data> {

    @Keep
    public static class Data {
        private String key;
        private String imageCode;

        public String getKey() {
            return key;
        }

        public String getImageCode() {
            return imageCode;
        }
    }
}
