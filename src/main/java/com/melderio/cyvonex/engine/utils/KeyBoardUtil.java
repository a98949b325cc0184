/*
 * Hides or shows the soft keyboard for a given view through InputMethodManager.
 */
package com.melderio.cyvonex.engine.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 虚拟键盘工具
 */
public class KeyBoardUtil {
    /**
     * 强制隐藏当前的虚拟键盘
     *
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(null != imm && imm.isActive()){
            // Uses the view's application window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),0);
        }
    }

    /**
     * 显示虚拟键盘
     */
    public static void showKeyboard(Context context, View view){
        view.requestFocus();
        InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != m){
            // toggleSoftInput flips the current keyboard state, so calling this while the keyboard
            // is already shown can hide it.
            m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
