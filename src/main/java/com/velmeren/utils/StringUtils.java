package com.velmeren.utils;

import java.util.Random;

public class StringUtils {
    public static final String SOURCES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     *  Generate random string
     */
    public static String generateRandomStr(Random random, int count) {
        char[] ret = new char[count];
        for (int i = 0; i < count; i++) {
            ret[i] = SOURCES.charAt(random.nextInt(SOURCES.length()));
        }
        return new String(ret);
    }
    /**
     *  获取备用主机地址
     */
    public static String getBakHost(String host){
        int index = host.indexOf(".");
        String s1 = host.substring(0,index);
        String s2 = host.substring(index);
        if ("global-bak".equals(s1) || "testing-bak".equals(s1) || "demo-bak".equals(s1)) {
            return s1.split("-bak")[0] + s2;
        }else if ("global".equals(s1) || "testing".equals(s1) || "demo".equals(s1)){
            return s1 + "-bak" + s2;
        }
        return "global"+s2;
    }
}
