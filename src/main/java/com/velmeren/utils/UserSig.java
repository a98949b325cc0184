/*
 * Concatenates country and args in order and returns their MD5 digest as the signature.
 */
package com.velmeren.utils;

public class UserSig {
    public static String GenerateUserSig(String country,String... args) {
        StringBuilder str = new StringBuilder(country);
        for(String i:args) {
            str.append(i);
        }
        return DigitalEncryptionUtils.md5(str.toString());  //用的md5加密
    }
}
