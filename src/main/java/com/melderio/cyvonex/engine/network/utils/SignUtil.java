package com.melderio.cyvonex.engine.network.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the parameters sorted by name, as "k1=v1&amp;k2=v2", followed by
 * "&amp;key=" and the app's sign key, hashed with MD5 (lower-case hex). Empty and null values and
 * a "sign" entry are left out. The server computes the same over the parameters it receives.
 */
public class SignUtil {

    static final String SIGN_KEY = "vkgstudy-app-sign-v1";

    /**
     * @param upperCase whether the hex digest is returned in upper case
     */
    public static String makeSign(Map<String, ?> params, boolean upperCase) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
            Object value = entry.getValue();
            if ("sign".equals(entry.getKey()) || value == null || String.valueOf(value).isEmpty()) {
                continue;
            }
            content.append(entry.getKey()).append('=').append(value).append('&');
        }
        content.append("key=").append(SIGN_KEY);
        String sign = md5(content.toString());
        return upperCase ? sign.toUpperCase() : sign;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
