/*
 * Static helpers that throttle repeated clicks and tint an ImageView's drawable from a color
 * string. Both isFastClick overloads share the static lastTime, so each call to either one can
 * reset the window for the other. The tint path turns "rgb(r,g,b)" text into "#RRGGBB" through
 * getRgb and rgb2Hex before parsing the color.
 */
package com.zalnotra.viewutils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import cz.msebera.android.httpclient.util.TextUtils;

/*
 * 防止刷屏
 */
public class CommonUtil {

    public static long lastTime;

    public static final long CLICK_TIME = 500;


    /**
     * Returns true if under 500 ms have passed since the last accepted call; a rejected call
     * leaves lastTime unchanged, so clicks at 0, 300 and 600 ms return false, true, false.
     */
    public static boolean isFastClick() {
        if (System.currentTimeMillis() - lastTime < CLICK_TIME) {
            return true;
        }

        lastTime = System.currentTimeMillis();


        return false;
    }

    private static String topTag;

    public static boolean isFastClick(String toptag) {
        // Throttles only when the tag equals the previous call's tag; a different tag passes and
        // becomes the new tag, e.g. "a" at 0 then "a" at 200 ms returns true, while "b" at 200 ms
        // returns false.
        if (!TextUtils.isEmpty(topTag) && topTag.equals(toptag)) {
            topTag = toptag;
            // 我们认为在我们指定的时间内 不应该做相同的操作
            if (System.currentTimeMillis() - lastTime < CLICK_TIME) {
                return true;
            }
        }
        lastTime = System.currentTimeMillis();

        topTag = toptag;

        return false;
    }

    public static void changeBtimapColor(ImageView im, String color) {

        // Any string containing "rgb" is converted first; other strings go straight to
        // Color.parseColor, which throws on formats it does not accept.
        if (color.contains("rgb")) {
            color = rgb2Hex(getRgb(color));
        }
        Drawable myDrawable = null;

        // mutate() keeps the tint from reaching other users of the same drawable state; the
        // ImageView must already hold a drawable.
        myDrawable = DrawableCompat.wrap(im.getDrawable().mutate());
        DrawableCompat.setTint(myDrawable, Color.parseColor(color));
        im.setImageDrawable(myDrawable);
    }

    public static int[] getRgb(String colorStr) {
        // Expects "rgb(r,g,b)" with no spaces: "rgb(255,0,16)" splits into "rgb(255", "0" and
        // "16)", and trimming gives 255, 0, 16.
        String[] items = colorStr.split(",");
        String rstr = items[0].substring(4);
        String gstr = items[1];
        String bstr = items[2].substring(0, items[2].length() - 1);
        int r = Integer.parseInt(rstr);
        int g = Integer.parseInt(gstr);
        int b = Integer.parseInt(bstr);
        int[] rgb = {r, g, b};
        return rgb;
    }

    public static String rgb2Hex(int[] rgb) {
        String hex = "#";
        for (int i = 0; i < rgb.length; i++) {
            int tmp = rgb[i];
            // Each channel is clamped to 0..255 and written as two hex digits, e.g. 300 becomes
            // "FF" and 10 becomes "0A", so {255,0,16} gives "#FF0010".
            if (tmp < 0) {
                tmp = 0;
            } else if (tmp > 255) {
                tmp = 255;
            }
            String[] item = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
            int highDigit = tmp / 16;
            int lowDigit = tmp % 16;
            hex = hex + item[highDigit] + item[lowDigit];
        }
        return hex;
    }
}
