/*
 * Builds the shared headers and query parameters for the gateway request, taking each value from a
 * CommonParamsUtils getter. Both methods create a new HashMap on every call, so a caller can
 * modify its result without affecting other requests.
 */
package com.cyvonex.middleware.playbackcontrol.net.helper;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    /**
     * 请求头公共参数
     *
     * @param context
     * @return
     */
    public static Map<String, String> getCommmonHeader(Context context) {
        // Retrofit rejects a null value in a @HeaderMap or @QueryMap with an
        // IllegalArgumentException, so every getter feeding these maps has to return non-null.
        Map<String, String> header = new HashMap<>();
        header.put("X-Request-ID", CommonParamsUtils.getDeviceId(context));//设备标识符
        header.put("X-CLIENT-IP", CommonParamsUtils.getIpAddressString());//用户ip
        header.put("X-CLIENT-UA", CommonParamsUtils.getUserAgent(context));//User agent
        // Unlike the other header values, the authorization value is obtained without a Context.
        header.put("Authorization", CommonParamsUtils.getAuthorization());//登录令牌
        return header;

    }

    /**
     * 请求公共参数
     *
     * @param context
     * @return
     */
    public static Map<String, String> getCommmonParams(Context context) {
        // The keys are the short names the server reads; put replaces an earlier value, so each
        // key appears once.
        Map<String, String> commonParams = new HashMap<>();
        commonParams.put("uid", CommonParamsUtils.getUID(context));//所属用户的uuid或者ID
        commonParams.put("deviceTypeEnum", CommonParamsUtils.getDeviceTypeEnum());//deviceType类型
        commonParams.put("app", CommonParamsUtils.getApp());//业务线标识符
        commonParams.put("tn", CommonParamsUtils.getTn(context));//渠道名称
        commonParams.put("vn", CommonParamsUtils.getVN(context));//APP的版本名
        commonParams.put("vc", CommonParamsUtils.getVC(context));//APP的版本号

        commonParams.put("os", CommonParamsUtils.getOS());//系统类型

        commonParams.put("ovn", CommonParamsUtils.getOVN());//系统版本号
        // ovc has its own getter, separate from the one for ovn.
        commonParams.put("ovc", CommonParamsUtils.getOVC());//系统版本号
        commonParams.put("mod", CommonParamsUtils.getMod());//系统型号
        commonParams.put("man", CommonParamsUtils.getMan());//手机制造商厂商

        commonParams.put("dis", CommonParamsUtils.getDis(context));//设备分辨率
        commonParams.put("den", CommonParamsUtils.getDen(context));//设备密度

        commonParams.put("net", CommonParamsUtils.getNet(context));//联网类型
        // apn is filled from the Context like net, with its own getter.
        commonParams.put("apn", CommonParamsUtils.getApn(context));

        // svn and svc come from context-free getters, unlike the app version values vn and vc.
        commonParams.put("svn", CommonParamsUtils.getSVN());//SDK 版本名
        commonParams.put("svc", CommonParamsUtils.getSVC());//SDK 版本号

        return commonParams;
    }
}
