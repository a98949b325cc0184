/*
 * Carries a server error code and its two messages, joined into the IOException text as code, msg
 * and localMsg.
 */
package com.melderio.cyvonex.engine.network.exception

import java.io.IOException

class VKNetworkException constructor(val code: Int, val msg: String?, val localMsg: String?) :
    IOException(
        "code:" + code + " " + msg + ":" + localMsg
    )
