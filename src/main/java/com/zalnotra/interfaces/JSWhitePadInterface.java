package com.zalnotra.interfaces;

/**
 * The object the classroom's web pages reach as window.JSWhitePadInterface. The native side only
 * calls into the pages; the pages call nothing on it here.
 */
public class JSWhitePadInterface {
    private static final JSWhitePadInterface INSTANCE = new JSWhitePadInterface();

    public static JSWhitePadInterface getInstance() {
        return INSTANCE;
    }
}
