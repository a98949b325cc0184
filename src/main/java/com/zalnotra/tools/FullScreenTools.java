package com.zalnotra.tools;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Whether the screen has a notch, asked the way each maker's system answers it; a system that
 * does not know the question has no notch.
 */
public class FullScreenTools {
    public static boolean hasNotchInScreen(Context context) {
        return invokeBoolean(context, "com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen", new Class<?>[0]);
    }

    public static boolean hasNotchInOppo(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasNotchInScreenAtVoio(Context context) {
        return invokeBoolean(context, "android.util.FtFeature", "isFeatureSupport", new Class<?>[]{int.class}, 0x00000020);
    }

    public static boolean hasNotchForXiaoMi(Context context) {
        try {
            Class<?> properties = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method getInt = properties.getMethod("getInt", String.class, int.class);
            return (Integer) getInt.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean invokeBoolean(Context context, String className, String method, Class<?>[] types, Object... args) {
        try {
            Class<?> cls = context.getClassLoader().loadClass(className);
            return (Boolean) cls.getMethod(method, types).invoke(null, args);
        } catch (Exception e) {
            return false;
        }
    }
}
