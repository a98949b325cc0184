package com.melderio.cyvonex.engine.web.utils;

/**
 * @Description 广告相关功能的配置
 */
public class AdvertConfig {
    //用户是否开启日常广告设置，默认是开启。true：显示，false：不显示
    public static boolean isOpenAdvert = true;
}
