/*
 * Assembles two new string maps of common request values, one of parameters and one of headers,
 * each filled from CommonParamsUtils with the given Context where a lookup needs it; nothing is
 * cached, so every call repeats every lookup.
 */
package com.cyvonex.playback.net.helper;

import android.content.Context;

import com.cyvonex.middleware.playbackcontrol.net.helper.CommonParamsUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    /**
     * Puts seventeen distinct keys, so no entry overwrites another; a HashMap keeps null values,
     * so a lookup that returns null stays in the map as a null entry rather than being dropped.
     */
    public static Map<String, String> getCommmonParams(Context mContext) {
        Map<String, String> params = new HashMap<>();

        params.put("uid", CommonParamsUtils.getUID(mContext));
        params.put("deviceTypeEnum", CommonParamsUtils.getDeviceTypeEnum());
        params.put("app", CommonParamsUtils.getApp());
        params.put("tn", CommonParamsUtils.getTn(mContext));
        params.put("vn", CommonParamsUtils.getVN(mContext));
        params.put("vc", CommonParamsUtils.getVC(mContext));
        params.put("os", CommonParamsUtils.getOS());
        params.put("ovn", CommonParamsUtils.getOVN());
        params.put("ovc", CommonParamsUtils.getOVC());
        params.put("mod", CommonParamsUtils.getMod());
        params.put("man", CommonParamsUtils.getMan());
        params.put("dis", CommonParamsUtils.getDis(mContext));
        params.put("den", CommonParamsUtils.getDen(mContext));
        params.put("net", CommonParamsUtils.getNet(mContext));
        params.put("apn", CommonParamsUtils.getApn(mContext));
        params.put("svn", CommonParamsUtils.getSVN());
        params.put("svc", CommonParamsUtils.getSVC());

        return params;
    }

    /**
     * Returns four header entries in a map that is new on each call, so a caller can add to it
     * without changing later requests.
     */
    public static Map<String, String> getCommmonHeader(Context mContext) {

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Request-ID", CommonParamsUtils.getDeviceId(mContext));
        headers.put("X-CLIENT-IP", CommonParamsUtils.getIpAddressString());
        headers.put("X-CLIENT-UA", CommonParamsUtils.getUserAgent(mContext));
        headers.put("Authorization", CommonParamsUtils.getAuthorization());
        return headers;
    }
}
