/*
 * Plain holder pairing a host name with the IP address resolved for it.
 */
package com.cyvonex.study.network.bean;

public class HttpDnsBean {
    /**
     * 域名
     */
    public String host;
    /**
     * 域名对应的IP地址
     */
    public String ip;
}
