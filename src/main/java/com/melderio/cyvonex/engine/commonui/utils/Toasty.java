package com.melderio.cyvonex.engine.commonui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts in the app's style ({@link Config}): plain, success and error.
 */
public class Toasty {

    public static Toast normal(Context context, int resId) {
        return normal(context, context.getString(resId));
    }

    public static Toast normal(Context context, CharSequence text) {
        return make(context, text, 0);
    }

    public static Toast success(Context context, int resId) {
        return make(context, context.getString(resId), 0xFF388E3C);
    }

    public static Toast error(Context context, int resId) {
        return make(context, context.getString(resId), 0xFFD32F2F);
    }

    private static Toast make(Context context, CharSequence text, int textColor) {
        Config config = Config.getInstance();
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        TextView view = new TextView(context.getApplicationContext());
        view.setText(text);
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
        if (config.textSize > 0) {
            view.setTextSize(config.textSize);
        }
        if (config.typeface != null) {
            view.setTypeface(config.typeface);
        }
        toast.setView(view);
        if (config.gravity != 0) {
            toast.setGravity(config.gravity, 0, 0);
        }
        return toast;
    }

    public static class Config {
        private static final Config INSTANCE = new Config();
        private int gravity = Gravity.NO_GRAVITY;
        private int textSize;
        private Typeface typeface;
        private int pendingGravity;
        private int pendingTextSize;
        private Typeface pendingTypeface;

        public static Config getInstance() {
            return INSTANCE;
        }

        public Config setGravity(int gravity) {
            pendingGravity = gravity;
            return this;
        }

        public Config setTextSize(int sizeSp) {
            pendingTextSize = sizeSp;
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            pendingTypeface = typeface;
            return this;
        }

        public void apply() {
            gravity = pendingGravity;
            textSize = pendingTextSize;
            typeface = pendingTypeface;
        }
    }
}
