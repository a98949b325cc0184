/*
 * Shows a confirm dialog that the user cannot cancel. Its title, message and button labels come
 * from string resource ids held in fields, where -1 means unset. initView finds the four text
 * views, wires the two buttons and sizes the content. initData then fills or hides those views
 * from the ids, so it depends on the views that initView found. A button tap calls the optional
 * VipDialogListener and then dismisses. The ids are written to the saved state and read back in
 * onCreate, so a recreated dialog shows the same text; the listener is not saved and stays null
 * until setListener is called again.
 */
package com.obnovex.customized;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zalnotra.tools.Tools;
import com.zalnotra.ui.dialog.BaseFragmentDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipCommonDialog extends BaseFragmentDialog{
    public VipDialogListener listener;

    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView ensureView;

    /**
     * Each id defaults to -1. initData treats title, content and ensure ids at or below zero as
     * "no text", while only a negative cancel id hides the cancel button.
     */
    @StringRes
    public int titleRes = -1;
    @StringRes
    public int contentRes = -1;
    @StringRes
    public int cancelRes = -1;
    @StringRes
    public int ensureRes = -1;

    public VipCommonDialog() {
    }

    public VipCommonDialog(@StringRes int contentRes, @StringRes int ensureRes) {
        this.contentRes = contentRes;
        this.ensureRes = ensureRes;
    }

    public VipCommonDialog(@StringRes int title, @StringRes int contentRes, @StringRes int cancelRes, @StringRes int ensureRes) {
        this.titleRes = title;
        this.contentRes = contentRes;
        this.cancelRes = cancelRes;
        this.ensureRes = ensureRes;
    }

    public void setListener(VipDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void resolveBundle(Bundle arguments) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_vip_common;
    }

    @Override
    public void initData() {
        // Together with the outside-touch flag below, this stops the back key and outside taps
        // from closing the dialog, so it closes through its buttons.
        setCancelable(false);

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }

        if (titleRes > 0) {
            titleView.setText(getString(titleRes));
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (contentRes > 0) {
            contentView.setText(getString(contentRes));
        }

        if (cancelRes < 0) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(getString(cancelRes));
        }

        if (ensureRes > 0) {
            ensureView.setText(getString(ensureRes));
        }
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.vip_tv_title);
        contentView = view.findViewById(R.id.vip_tv_content);
        cancelView = view.findViewById(R.id.vip_tv_cancle);
        ensureView = view.findViewById(R.id.vip_tv_ensure);

        bindViewClickListener(R.id.vip_tv_cancle);
        bindViewClickListener(R.id.vip_tv_ensure);

        ConstraintLayout cl_parent = view.findViewById(R.id.cl_parent);
        ConstraintSet set = new ConstraintSet();
        /** 屏幕硬件方向*/
        int ori = getResources().getConfiguration().orientation;
        set.clone(cl_parent);
        // The content takes half the parent width on a tablet or in landscape and 80% otherwise;
        // for example, a 1080 px wide phone in portrait gives 864 px.
        set.constrainPercentWidth(R.id.cl_content,Tools.isPad(mContext) || ori == Configuration.ORIENTATION_LANDSCAPE ? 0.5f : 0.8f);
        set.applyTo(cl_parent);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if ((v.getId() == R.id.vip_tv_cancle)) {
            if (null != listener) {
                listener.onCancle();
            }

            // The listener runs first and the dialog is then dismissed; with a null listener the
            // dialog simply dismisses.
            dismiss();
        } else if (v.getId() == R.id.vip_tv_ensure) {
            if (null != listener) {
                listener.onEnsure();
            }
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the dialog is being recreated. Each missing key
        // falls back to the field's current value.
        if (savedInstanceState != null) {
            titleRes = savedInstanceState.getInt("vip_title_res", titleRes);
            contentRes = savedInstanceState.getInt("vip_content_res", contentRes);
            cancelRes = savedInstanceState.getInt("vip_cancel_res", cancelRes);
            ensureRes = savedInstanceState.getInt("vip_ensure_res", ensureRes);
        }
        setStyle(STYLE_NO_TITLE, R.style.TalkFullScreenThemeNew);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("vip_title_res", titleRes);
        outState.putInt("vip_content_res", contentRes);
        outState.putInt("vip_cancel_res", cancelRes);
        outState.putInt("vip_ensure_res", ensureRes);
    }

    public interface VipDialogListener {
        void onEnsure();

        /**
         * This is empty by default, so callers only have to handle the confirm button.
         */
        default void onCancle() {
        }
    }

}
