/*
 * Implements the verification-code contract by calling the gateway service inside cold flows and
 * emitting only the data field of each response, which may be null. Nothing runs until a collector
 * subscribes, and flowOn moves the network call onto the IO dispatcher.
 */
package com.melderio.cyvonex.engine.login.data

import com.melderio.cyvonex.engine.login.api.GatewayServiceApi
import com.melderio.cyvonex.engine.login.api.model.MessageChannel
import com.melderio.cyvonex.engine.login.api.model.SendVerifyCodeResp
import com.melderio.cyvonex.engine.network.response.CommonResponse
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyCodeRepositoryImpl @Inject constructor(
    private val verifyService: GatewayServiceApi
) : VerifyCodeRepository {

    override fun getMessageChannelList(): Flow<List<MessageChannel>?> = flow {
        val resp = verifyService.getMessageChannelList().data
        emit(resp)
    }.flowOn(Dispatchers.IO)

    override fun sendVerifyCode(countryCode: String, phoneNumber: String, messageChannel: String?): Flow<SendVerifyCodeResp?> = flow {
        // A TreeMap keeps the parameters sorted by key, so they always go out in the order
        // countryCode, phone, sendChannel, type.
        val map = TreeMap<String, String>()
        map["phone"] = phoneNumber
        map["countryCode"] = countryCode
        map["type"] = "false"
        // A null channel leaves the sendChannel key out entirely.
        messageChannel?.let {
            map["sendChannel"] = it
        }

        val resp = verifyService.sendVerifyCodeKt(map).data
        emit(resp)
    }.flowOn(Dispatchers.IO)
}
