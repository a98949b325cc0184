package com.melderio.cyvonex.engine.network.exception

import java.io.IOException

/**
 * @Description: 验证码验证错误
 */
class CaptchaCancelException(message: String) : IOException(message)
