/*
 * A GLSurfaceView subclass that, each time it is attached to a window, switches to
 * render-on-request mode. In that mode, frames are drawn only when a redraw is requested rather
 * than continuously.
 */
package com.cyvonex.sdk.yuvplayer.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import render.GlLogger;

/**
 *
 * GLFrameSurface是自定义的OpenGL画面视图（可当成SurfaceView来使用）。
 *
 */
public class GLFrameSurface extends GLSurfaceView {

    public GLFrameSurface(Context context){
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        GlLogger.log("surface onAttachedToWindow()");
        super.onAttachedToWindow();
        // Applied after super so it holds on every attach; GLSurfaceView requires a renderer to be
        // set before setRenderMode is called.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        GlLogger.log("surface setRenderMode RENDERMODE_WHEN_DIRTY");
    }

    @SuppressWarnings("unused")
    public GLFrameSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
