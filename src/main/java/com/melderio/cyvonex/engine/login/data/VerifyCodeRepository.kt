/*
 * Declares the contract for loading the available message channels and for requesting a
 * verification code, each delivered as a Flow whose value may be null.
 */
package com.melderio.cyvonex.engine.login.data

import com.melderio.cyvonex.engine.login.api.model.MessageChannel
import com.melderio.cyvonex.engine.login.api.model.SendVerifyCodeResp
import kotlinx.coroutines.flow.Flow

interface VerifyCodeRepository {

    fun getMessageChannelList(): Flow<List<MessageChannel>?>

    fun sendVerifyCode(countryCode: String, phoneNumber: String, messageChannel: String?): Flow<SendVerifyCodeResp?>
}
