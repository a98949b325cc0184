/*
 * A RelativeLayout container that builds one media controller, chosen by an integer type, and
 * tears it down on destroy. setType creates the controller with the given callback and content
 * view. onDestroy forwards to that controller and then calls MediaManager.releaseAll().
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.PBIClassCallback;
import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.PBIClassControl;
import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.control.PBVideoControl;

import mediamanager.MediaManager;

/**
 * H5 Hybrid
 * 支持在hybrid weex 发起一个控制类型，区分控制不同控件
 */
public class PBH5MediaView extends RelativeLayout {

    public final static int TYPE_SY_REPLAY = 1;

    /**
     * Null until setType succeeds with a known type, and onDestroy allows for that null.
     */
    private PBIClassControl mVideoControl;

    public PBH5MediaView(Context context) {
        this(context, null);
    }

    public PBH5MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PBH5MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onDestroy() {
        if (mVideoControl != null) {
            mVideoControl.onDestroy();
        }
        // Runs even when no controller was ever created.
        MediaManager.releaseAll();
    }

    public void setType(int type, PBIClassCallback callback, View contentView) {
        // A null callback, like an unknown type, creates nothing and leaves any earlier controller
        // in place.
        if (callback == null) {
            return;
        }
        switch (type) {
            case TYPE_SY_REPLAY:
                mVideoControl = new PBVideoControl(getContext(), this, callback, contentView);
                break;
        }
    }

}
