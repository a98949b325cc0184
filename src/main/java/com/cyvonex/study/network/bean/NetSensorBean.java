/*
 * Mutable record of one OkHttp exchange for measurement: the request and response, success flag,
 * duration, business error code and message, and IP switch details.
 */
package com.cyvonex.study.network.bean;

import okhttp3.Request;
import okhttp3.Response;

public class NetSensorBean {

    public Response response;

    public int isSuccess;//是否请求成功 (成功：1，不成功：0)

    public long duration = -1;//耗时（单位：毫秒）

    public long jsonCode = -10000;//json业务错误码

    public String jsonMsg = "default";//json业务错误码描述

    public int switchNum = -1;//切换IP次数

    public boolean switchHost;//是否切换IP

    public String lastHost;//失败IP

    public Request request;
}
