/*
 * Abstract, fixed-width popup for the ungrouped list: 320dp wide, content height, dismissed by an
 * outside touch, with each dismissal forwarded to the subclass's dismissListener.
 */
package com.zalnotra.toolcase.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.classroomsdk.utils.KeyBoardUtil;
import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public abstract class UnGroupedPopupWindow extends PopupWindow {

    private View view;

    private Context mContext;

    public UnGroupedPopupWindow(Context context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.view = XMLParseInstrumentation.inflate(inflater, R.layout.un_grouped_popup_window, null);
        this.setWidth(KeyBoardUtil.dp2px(context, 320.0F));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        this.setOutsideTouchable(true);
        // Forwards every dismissal, from closePop, an outside touch or elsewhere, to the subclass.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissListener();
            }
        });
    }

    public void closePop() {
        if (this.isShowing())
            this.dismiss();
    }

    public abstract void dismissListener();

    /**
     * Opens to the left of the anchor: measure(0, 0) uses unspecified specs to get the content
     * width, then the popup shifts left by that width plus 5dp and up by 32dp.
     */
    public void showUnGroupedPopupWindow(View anchor) {
        this.getContentView().measure(0, 0);
        this.showAsDropDown(anchor, -this.getContentView().getMeasuredWidth() - KeyBoardUtil.dp2px(mContext, 5.0F), -KeyBoardUtil.dp2px(mContext, 32.0F));
    }

}
