package com.melderio.cyvonex.engine.advertising.huawei

/**
 * 上报类型(1 激活；2 注册；3 登录)
 */
enum class HWAdEventType(val type: Int) {
    /**
     * These numbers are sent as actionType in HWAdReportReq, so renumbering changes what the
     * server records.
     */
    ACTIVATION(1), SIGN_UP(2), SIGN_IN(3)
}
