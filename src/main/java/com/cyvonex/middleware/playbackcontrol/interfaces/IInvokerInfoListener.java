/*
 * Callback that receives the result of the gateway request as a success flag plus the parsed
 * GatewayResponseBean.
 */
package com.cyvonex.middleware.playbackcontrol.interfaces;

import com.cyvonex.middleware.playbackcontrol.net.bean.GatewayResponseBean;

/**
 * Description: Gateway回放接口返回的基础信息
 */
public interface IInvokerInfoListener {

    void onGatewayInfo(boolean isSuccess, GatewayResponseBean respBean);
}
