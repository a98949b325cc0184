/*
 * Builds and shows Android dialogs that need a live Activity as context. The static helpers wrap
 * any given View in a Dialog. An instance builds one dialog from CommonDialogData, with a title, a
 * description, a close button and two buttons, and keeps it. showCommonDialog builds that dialog
 * on its first successful call and reuses it afterwards. dismissLoadingDialog and the default
 * button handlers act on the stored dialog and the Activity it was shown in. A context that is not
 * an Activity, or one that is finishing or destroyed, yields null instead of a dialog.
 */
package com.melderio.cyvonex.engine.commonui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melderio.cyvonex.engine.commonui.R;
import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.DialogFullScreenUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class CommonDialogUtils {

    private TextView mTvTitle;
    private TextView mTvDesc;
    /**
     * Built once by showCommonDialog and reused by every later call on this instance.
     */
    private Dialog mCommonDialog;

    /**
     * Activity from the most recent showCommonDialog call; dismissLoadingDialog checks that it is
     * still alive before dismissing.
     */
    private Activity mActivity;


    /**
     * Returns null under the same conditions as the overload that takes a style.
     */
    public static Dialog showCustomDialog(Context ctx,View view){
       return showCustomDialog(ctx,view, R.style.CommonDialogTheme);
    }

    public static Dialog showCustomDialog(Context ctx,View view ,int style){
        // Only a live Activity can host the dialog window. Any other Context, including null,
        // returns null before a Dialog is created.
        if(ctx instanceof Activity){
            Activity activity = (Activity) ctx;
            if(activity.isDestroyed() || activity.isFinishing()){
                return null;
            }
        }else{
            return null;
        }
        Dialog dialog = new Dialog(ctx,style);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    private void setLayoutParams() {
    }

    /*
    * 预留方法 业务可重写
    * */
    public void defaultClickLeftBtn(Context ctx,CommonDialogData data){
        // Closes the stored dialog first, then navigates only when leftRouter is non-empty, so an
        // empty route just closes the dialog.
        dismissLoadingDialog();
        if(!TextUtils.isEmpty(data.leftRouter)){
            RouterProxy.navigation(data.leftRouter,ctx);
        }
    }

    /*
    * 预留方法 业务可重写
    * */
    public void defaultClickRight(Context ctx,CommonDialogData data){
        dismissLoadingDialog();
        if(!TextUtils.isEmpty(data.rightRouter)){
            RouterProxy.navigation(data.rightRouter,ctx);
        }
    }



    /*
    * 展示Dialog
    * */
    public void showCommonDialog(Context ctx, final CommonDialogData data) {
        // Always asks for the dialog to be shown and drops the returned Dialog.
        showCommonDialog(ctx, data, true);
    }
    /*
    * 展示Dialog
    * */
    public Dialog showCommonDialog(Context ctx, final CommonDialogData data, boolean isNeedShow) {

        if(ctx instanceof Activity){
            Activity activity = (Activity) ctx;
            if(activity.isDestroyed() || activity.isFinishing()){
                return null;
            }
        }else{
            return null;
        }

        mActivity = (Activity)ctx;
        // Only the first call builds the views and listeners. Later calls reuse them, so a new
        // data object only affects isFullWindow here. Texts, buttons, canCancel and the ctx and
        // data captured by the listeners stay as they were first set.
        if(mCommonDialog == null){
            mCommonDialog = new Dialog(ctx,R.style.dialog_CommonDialogTheme);
            mCommonDialog.setCancelable(data.canCancel);
            mCommonDialog.setCanceledOnTouchOutside(data.canCancel);

            View contentView = XMLParseInstrumentation.inflate(ctx,R.layout.common_base_dialog,null);

            TextView tvLeft = contentView.findViewById(R.id.dialog_left_btn);
            TextView tvRight = contentView.findViewById(R.id.dialog_right_btn);

            boolean isPhone = DeviceUtil.isPhone(mActivity);
            // The size passed to CommonBtnUtils is 17 on phones and 24 on other devices.
            CommonBtnUtils.setDialogMajorBtn(ctx,tvLeft,isPhone ? 17 : 24);
            CommonBtnUtils.setDialogSecondaryBtn(ctx,tvRight,isPhone ? 17 : 24);

            mTvTitle = (TextView) contentView.findViewById(R.id.dialog_title);
            mTvDesc = (TextView) contentView.findViewById(R.id.dialog_common_desc);

            ImageView closeBtn = contentView.findViewById(R.id.dialog_close);
            closeBtn.setVisibility(data.showClose ? View.VISIBLE : View.GONE);
            // Without closeClick, the close button dismisses the dialog itself. With closeClick
            // set, dismissing is left to that listener.
            closeBtn.setOnClickListener(v -> {
                if (data.closeClick != null) {
                    data.closeClick.onClick(closeBtn);
                } else {
                    mCommonDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });


            // A null or empty left label hides the left button. The right button has no such check
            // and always gets data.right and a listener.
            if (TextUtils.isEmpty(data.left)) {
                tvLeft.setVisibility(View.GONE);
            } else {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(data.left);
                // A caller's leftClick replaces the default behaviour completely, including the
                // dismiss done in defaultClickLeftBtn.
                tvLeft.setOnClickListener(v -> {
                    if (data.leftClick != null) {
                        data.leftClick.onClick(v);
                    } else {
                        defaultClickLeftBtn(ctx,data);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            tvRight.setText(data.right);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Enter and end calls bracket the handler body for the click instrumentation.
                    MethodInfo.onClickEventEnter(v, CommonDialogUtils.class);
                    if(data.rightClick != null){
                        data.rightClick.onClick(v);
                    }else{
                        defaultClickRight(ctx,data);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                }
            });

            mTvDesc.setText(data.content);
            mTvTitle.setText(data.title);


            mCommonDialog.setContentView(contentView);
            Window window = mCommonDialog.getWindow();
            // Returning here still leaves mCommonDialog set, so the next call skips building and
            // returns null at the window check below.
            if(window == null){
                return null;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }

        if(mCommonDialog.getWindow() == null){
            return null;
        }

        // With isNeedShow false, the dialog is built or reused but not shown. The caller can then
        // adjust it through the getters and show it later.
        if(isNeedShow){
            //全面屏尺寸适配
            if(data.isFullWindow){
                // The full-screen adjustment runs before every show, not only when the dialog is
                // built.
                DialogFullScreenUtil.setWindow(mCommonDialog);
            }
            mCommonDialog.show();
        }
        return mCommonDialog;
    }



    /*
    * 隐藏加载Dialog
    * */
    public void dismissLoadingDialog(){
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            // If the last Activity is gone, only logs instead of dismissing.
            if(mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()){
                mCommonDialog.dismiss();
            }else {
                VLog.e("ActNetChangeUtils","dialog已经销毁，不执行dismiss操作");
            }
        }
    }

    /*
    * 隐藏加载Dialog
    * */
    public static void dismissLoadingDialog(Context ctx,Dialog dialog){
        // A context that is not an Activity makes this a no-op, without logging.
        if(ctx instanceof Activity){
            Activity activity = (Activity) ctx;
            if (dialog != null && dialog.isShowing()) {
                if(!activity.isDestroyed() && !activity.isFinishing()){
                    dialog.dismiss();
                }else {
                    VLog.e("ActNetChangeUtils","dialog已经销毁，不执行dismiss操作");
                }
            }
        }
    }


    public Activity getActivity() {
        return mActivity;
    }

    public Dialog getCommonDialog() {
        return mCommonDialog;
    }

    /**
     * Null until showCommonDialog has built the dialog; the same holds for getTitleView and
     * getCommonDialog.
     */
    public TextView getDescView() {
        return mTvDesc;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }
}
