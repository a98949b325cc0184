// Stand-in for the Kakao SDK v2 (not served): why a call failed on the device side.
package com.kakao.sdk.common.model

enum class ClientErrorCause {
    Cancelled,
    IllegalState,
    BadParameter,
    TokenNotFound,
    NotSupported,
    Unknown
}
