// Stand-in for the Kakao SDK v2 (not served): an error raised on the device side.
package com.kakao.sdk.common.model

class ClientError(val reason: ClientErrorCause, val msg: String = reason.name) : RuntimeException(msg)
