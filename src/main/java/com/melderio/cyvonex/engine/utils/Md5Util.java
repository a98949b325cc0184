/*
 * Computes MD5 digests of strings as hex text, in 32- and 16-character forms in lower and upper
 * case, all built on md5.
 */
package com.melderio.cyvonex.engine.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String value) {
        if (StringUtil.isEmpty(value)) return "";
        try {
            // 得到一个操作系统默认的字节编码格式的字节数组
            byte[] btInput = value.getBytes();
            // 得到信息摘要对象
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // 把输入经过摘要操作，变成摘要字节数组
            byte[] btResult = digest.digest(btInput);

            // Each byte is masked to 0 to 255 and padded to two lowercase hex digits: byte 0x0A
            // gives 10, so "0" + "a" = "0a", for 32 characters in total.
            String valueMd5 = "";
            for (int i = 0; i < btResult.length; i++) {

                int val = ((int) btResult[i]) & 0xff;
                if (val < 16) {
                    valueMd5 += "0";
                }
                valueMd5 += Integer.toHexString(val);
            }
            return valueMd5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String md5Lower16(String value) {
        if (StringUtil.isEmpty(value)) return null;
        String s = md5(value);
        // Keeps hex characters 8 to 23, the middle 16 of the 32; empty input returns null here,
        // while md5 itself returns "".
        return s.substring(8, 24);
    }
    public static String md5Upper16(String value) {
        if (StringUtil.isEmpty(value)) return null;
        String s = md5(value);
        return s.toUpperCase().substring(8, 24);
    }

    public static String md5Upper32(String value) {
        if (StringUtil.isEmpty(value)) return null;
        String s = md5(value);
        return s.toUpperCase();
    }
}
