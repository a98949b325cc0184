/*
 * Offers a grid of eraser widths in a popup and reports the tapped width to an onToolsListener.
 * The constructor inflates the layout and fills a four-column RecyclerView from
 * PaintToolsResourceData.getEraserWidthData. It also configures one focusable, wrap-content
 * PopupWindow, which later calls only position. showPopEraserToRight places that window beside an
 * anchor and centres it vertically on the anchor. showPopPenSmall places it above a view using
 * screen coordinates.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.utils.FullScreenTools;
import com.zalnotra.R;
import com.zalnotra.painttools.PaintToolsAdapter;
import com.zalnotra.painttools.PaintToolsResourceData;
import com.zalnotra.painttools.PaintTypeBean;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.List;

@Instrumented
public class ToolsEraserPopupWindow {
    private PopupWindow popupWindow;
    private Context mContext;
    public static int mSeekbarsize = 10;
    public onToolsListener listener;
    private RelativeLayout frame_ll;

    /**
     * Set this before any width is tapped, because the item click handler calls listener directly.
     */
    public void SetonToolsListener(onToolsListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the whole window right away, so mContext must be able to inflate layouts when the
     * object is constructed.
     */
    public ToolsEraserPopupWindow(Context mContext, boolean type) {
        this.mContext = mContext;
        initview(type);
    }

    private void initview(boolean type) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.tk_item_eraser, null, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.tk_item_eraser, null, false);
        frame_ll = view.findViewById(R.id.frame_ll);
        RecyclerView paintToolsRv = view.findViewById(R.id.tk_rv_paint_width);
        paintToolsRv.setLayoutManager(new GridLayoutManager(mContext,4));

        List<PaintTypeBean> paintTypeDatas = PaintToolsResourceData.getEraserWidthData();
        PaintToolsAdapter adapter = new PaintToolsAdapter(mContext,paintTypeDatas);
        paintToolsRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            // Reads the width from the same list given to the adapter, so position matches the
            // item shown.
            int eraserWidth = paintTypeDatas.get(position).width;
            listener.SeekBarSize(eraserWidth);
        });


        // Measuring here lets showPopEraserToRight read the measured height without measuring
        // again.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (null == popupWindow) {
            popupWindow = new PopupWindow(mContext);
        }
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);
        // Fully transparent, so only the layout's own drawing is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
    }

    public interface onToolsListener {
        void SeekBarSize(int width);
    }

    public void dismisspop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showPopEraserToRight(View mAnchorView,int xOffset) {
        if (popupWindow != null) {
            int location_height = mAnchorView.getHeight();
            int contentViewTotalMeasuredHeight = popupWindow.getContentView().getMeasuredHeight();
            // Centres the window vertically on the anchor. With an anchor 100 px tall and content
            // 300 px tall, y = -(150 + 50) = -200, which puts the window's middle level with the
            // anchor's middle.
            popupWindow.showAsDropDown(mAnchorView,xOffset + 20, -(contentViewTotalMeasuredHeight / 2 + location_height/ 2));
        }
    }

    public void showPopPenSmall(View parentView, View view, boolean recording) {
        if (popupWindow != null) {
            // Re-measured with UNSPECIFIED specs so the width and height below are the content's
            // natural size.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            int vieww = popupWindow.getContentView().getMeasuredWidth();
            int viewh = popupWindow.getContentView().getMeasuredHeight();

            int[] loc = new int[2];
            view.getLocationOnScreen(loc);

            // Centres the window horizontally over the view. A view at x 500 and 80 px wide, with
            // content 240 px wide, gives 500 - 120 + 40 = 420.
            int x = loc[0] - vieww / 2 + view.getWidth() / 2;
            // Makes the window's bottom edge sit at the view's top edge on screen.
            int y = loc[1] - viewh;// 计算y坐标
            // When recording is true, shifts the window left by the status bar height.
            if (recording) x -= FullScreenTools.getStatusBarHeight(mContext);
            popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, x, y);
        }
    }

}
