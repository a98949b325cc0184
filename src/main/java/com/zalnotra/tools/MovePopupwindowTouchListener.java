package com.zalnotra.tools;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

/**
 * Lets the user drag a popup window by the view this listens on. A drag moves the popup and
 * reports its new position; a touch that does not move is a click.
 */
public class MovePopupwindowTouchListener implements View.OnTouchListener {
    public interface onMoveListener {
        void onMove(int offsetX, int offsetY);
    }

    public interface onClickListener {
        void onClick();
    }

    private PopupWindow popupWindow;
    private Context context;
    private View view;
    private int type;
    private onMoveListener moveListener;
    private onClickListener clickListener;
    private float downX, downY;
    private int startX, startY;
    private boolean dragging;

    public MovePopupwindowTouchListener(PopupWindow popupWindow, Context context) {
        this.popupWindow = popupWindow;
        this.context = context;
    }

    public void setPopupWindow(PopupWindow popupWindow, Activity activity) {
        this.popupWindow = popupWindow;
        this.context = activity;
    }

    /** The view the popup is kept inside of. */
    public void setView(View view) {
        this.view = view;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnMoveListener(onMoveListener listener) {
        moveListener = listener;
    }

    public void setOnClickListener(onClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                int[] location = new int[2];
                popupWindow.getContentView().getLocationOnScreen(location);
                startX = location[0];
                startY = location[1];
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                if (!dragging && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    return true;
                }
                dragging = true;
                int x = startX + (int) dx;
                int y = startY + (int) dy;
                if (view != null) {
                    View content = popupWindow.getContentView();
                    x = Math.max(0, Math.min(x, view.getWidth() - content.getWidth()));
                    y = Math.max(0, Math.min(y, view.getHeight() - content.getHeight()));
                }
                popupWindow.update(x, y, -1, -1);
                if (moveListener != null) {
                    moveListener.onMove(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && clickListener != null) {
                    clickListener.onClick();
                }
                return true;
            default:
                return false;
        }
    }
}
