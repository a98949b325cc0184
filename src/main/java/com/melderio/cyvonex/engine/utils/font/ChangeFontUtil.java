package com.melderio.cyvonex.engine.utils.font;

import android.graphics.Typeface;
import android.widget.TextView;

import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.VLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's fonts from assets ("fonts/&lt;family&gt;-&lt;style&gt;.ttf") and keeps each one
 * loaded. A font that cannot be loaded gives null, and the view keeps the system font.
 */
public class ChangeFontUtil {
    private static final String TAG = "ChangeFontUtil";
    private static final ChangeFontUtil INSTANCE = new ChangeFontUtil();

    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static ChangeFontUtil getInstance() {
        return INSTANCE;
    }

    public String getDefaultFont() {
        return FontType.ROBOTO.getTypeName();
    }

    public String getRegularType() {
        return "Regular";
    }

    public String getMediumType() {
        return "Medium";
    }

    public String getBoldType() {
        return "Bold";
    }

    public synchronized Typeface getTypefaceFromName(String fontName, String type) {
        String path = "fonts/" + fontName + "-" + type + ".ttf";
        if (typefaces.containsKey(path)) {
            return typefaces.get(path);
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(AppHelper.getAppContext().getAssets(), path);
        } catch (RuntimeException e) {
            VLog.w(TAG, "font not loaded: " + path);
        }
        typefaces.put(path, typeface);
        return typeface;
    }

    public void setViewFont(TextView view, String fontName, String type) {
        Typeface typeface = getTypefaceFromName(fontName, type);
        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
