/*
 * Receives WeChat SDK callbacks. Requests are only logged. Each response's error code is pushed to
 * every dispatch listener, and then all listeners are removed.
 */
package com.melderio.cyvonex.engine.share.wechat

import com.melderio.cyvonex.engine.share.dispatch.DispatchController
import com.melderio.cyvonex.engine.utils.VLog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEventHandler : IWXAPIEventHandler {

    companion object {
        const val TAG = "WXEventHandler"
    }

    override fun onReq(req: BaseReq?) {
        VLog.d(TAG, "onReq transaction:${req?.transaction} type:${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        VLog.d(TAG, "onResp transaction:${resp?.transaction} type:${resp?.type} err:${resp?.errCode} ${resp?.errStr}")

        // A null response is reported as ERR_OK, so listeners treat it as success.
        DispatchController.notifyListeners(resp?.errCode ?: BaseResp.ErrCode.ERR_OK)
        DispatchController.clearListener()
    }
}
