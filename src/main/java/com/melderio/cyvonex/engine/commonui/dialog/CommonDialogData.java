/*
 * Mutable holder for a dialog's texts, click handlers, routes and flags. Callers fill it in, and
 * CommonDialogUtils.showCommonDialog reads it when building its dialog. canCancel and isFullWindow
 * default to true.
 */
package com.melderio.cyvonex.engine.commonui.dialog;

import android.view.View;

public class CommonDialogData {

    public String left;
    public String right;

    public String title;
    public CharSequence content;
    public DialogType type;
    public View.OnClickListener leftClick;
    public View.OnClickListener rightClick;
    public View.OnClickListener closeClick;
    // 左右侧按钮跳转路由
    public String leftRouter;
    public String rightRouter;

    public boolean isBig;  //弹框尺寸 是否是大弹窗

    public DialogType size;

    public boolean showClose;
    /**
     * Applies to both back-key cancelling and touching outside the dialog.
     */
    public boolean canCancel = true;
    public boolean isFullWindow = true;
    
    
    public enum DialogType{
         SHOW_IMG, SHOW_TITLE,SHOW_IMG_CRY
    }

    public enum DialogSize{
        COMMON,MEDIUM,BIG
    }


}
