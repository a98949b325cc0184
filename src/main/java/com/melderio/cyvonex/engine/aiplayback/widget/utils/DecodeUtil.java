/*
 * URL-decodes a string as UTF-8 again and again until it stops changing, which undoes several
 * layers of encoding, and returns null when decoding fails.
 */
package com.melderio.cyvonex.engine.aiplayback.widget.utils;

import java.net.URLDecoder;

public class DecodeUtil {

    public static String decode(String encodeUrl){

        String temp = "";
        try {

            // Loops until a pass changes nothing: "%2541" gives "%41", then "A", then "A" again.
            // Null or malformed input such as "%zz" makes URLDecoder throw, so null is returned.
            while (!temp.equals(encodeUrl)){
                temp = encodeUrl;
                encodeUrl = URLDecoder.decode(encodeUrl, "UTF-8");
            }
        }catch (Exception e){
            return null;
        }

        return encodeUrl;
    }
}
