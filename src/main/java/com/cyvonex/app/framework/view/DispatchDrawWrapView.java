/*
 * FrameLayout that calls a listener each time it finishes drawing its children;
 * DispatchDrawWrapper places one around an existing view.
 */
package com.cyvonex.app.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DispatchDrawWrapView extends FrameLayout {

    public OnDispatchDrawEndListener listener;

    public interface OnDispatchDrawEndListener {
        void onDispatchDrawEnd();
    }

    public DispatchDrawWrapView(@NonNull Context context) {
        super(context);
    }

    public DispatchDrawWrapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchDrawWrapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDispatchDrawEndListener(OnDispatchDrawEndListener listener){
        this.listener = listener;
    }

    public static class DispatchDrawWrapper {
        /**
         * Copies the view's layout params so the wrapper can take its place in a parent with the
         * same sizing, and makes the view fill the wrapper. The view must not already have a
         * parent, or addView throws IllegalStateException. The wrapper is returned unattached.
         */
        public static ViewGroup wrap(View view, OnDispatchDrawEndListener listener) {
            DispatchDrawWrapView ddwv = new DispatchDrawWrapView(view.getContext());
            ddwv.setDispatchDrawEndListener(listener);
            if (view.getLayoutParams() != null) {
                ddwv.setLayoutParams(view.getLayoutParams());
            }
            ddwv.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return ddwv;
        }

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The listener fires after super, so the children are already drawn, and it fires on every
        // draw pass rather than once.
        super.dispatchDraw(canvas);
        if (listener != null) {
            listener.onDispatchDrawEnd();
        }
    }
}
