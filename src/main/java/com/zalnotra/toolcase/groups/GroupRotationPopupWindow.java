/*
 * Shows the group rotation panel as a dialog fragment whose only control is a close button.
 * Touching outside does not close it, and its background is transparent. onStart removes the dim
 * and sizes it to a third of the screen width and four-fifths of the screen height.
 */
package com.zalnotra.toolcase.groups;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalnotra.R;
import com.zalnotra.tools.ScreenScale;

public class GroupRotationPopupWindow extends DialogFragment implements View.OnClickListener {

    private ImageView imgCloseGroup;
    private LinearLayout toolsGroupLl;
    private View view;


    private void initOnClick() {
        imgCloseGroup.setOnClickListener(this);
    }

    /**
     * Must run after onCreateView has inflated view, since every lookup reads from it.
     */
    private void initView() {
        imgCloseGroup = view.findViewById(R.id.img_close_group);
        toolsGroupLl = view.findViewById(R.id.tools_group_ll);
        initOnClick();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_close_group) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tk_layout_tools_group_rotation, container);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributeParm = window.getAttributes();
        attributeParm.dimAmount = 0;//去除阴影
        window.setAttributes(attributeParm);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sized from the screen, not from the content: a 1920x1080 screen gives 633x864,
            // because the int casts drop the fraction of 633.6.
            dialog.getWindow().setLayout((int) (ScreenScale.getScreenWidth() * 0.33), (int) (ScreenScale.getScreenHeight() * 0.8));
        }

    }
}
