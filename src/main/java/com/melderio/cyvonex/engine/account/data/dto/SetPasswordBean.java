package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

import com.melderio.cyvonex.engine.network.response.BaseResponse;

/**
 * Answer to a password reset; only the envelope is read.
 */
@Keep
public class SetPasswordBean extends BaseResponse<Object> {
}
