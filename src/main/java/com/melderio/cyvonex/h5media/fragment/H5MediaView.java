/*
 * Hosts at most one media handler at a time and chooses it by an integer type. switchPlayer is the
 * only entry point. It returns early when there is no listener, when the context is not an
 * Activity, or when the same type already has a live handler. Otherwise it destroys the old
 * handler, clears this layout's child views and builds the new handler, passing this view in as
 * its container. mediaType and player persist between calls and decide whether the next call
 * rebuilds anything.
 */
package com.melderio.cyvonex.h5media.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import mediabridge.MediaCallback;
import mediabridge.MediaHandler;

import mediahandler.CircleHeadPictureHandler;
import mediahandler.MicrophoneHandler;
import mediahandler.PictureHandler;
import mediahandler.PictureTakeHandler;
import mediahandler.RealtimeMicrophoneHandler;
import mediahandler.VocalMicrophoneHandler;

public class H5MediaView extends RelativeLayout {

    /**
     * -1 matches none of the cases 0 to 5, so the first valid call always builds a handler.
     */
    public int mediaType = -1;
    public MediaHandler player;


    public void switchPlayer(int mediaType, MediaCallback listener, View rootView){
        if(listener == null){
            return;
        }

        if (!(getContext() instanceof Activity)){
            return;
        }

        // A repeated type counts as a no-op only while a handler exists, so calling again with the
        // same type after player was left null rebuilds it.
        if (this.mediaType == mediaType && player != null){
            return;
        }
        this.mediaType = mediaType;
        // The old handler is destroyed before its views are removed, and only then is the new one
        // attached.
        if (player != null){
            player.onDestroy();
            removeAllViews();
            player = null;
        }

        // Types outside 0 to 5 create no handler and leave player null, but mediaType is
        // still updated.
        switch (mediaType){
            case 0:
                player = new MicrophoneHandler(getContext(), this, listener);
                break;
            case 1:
                player = new PictureHandler(getContext(), this, listener, rootView);
                break;
            case 2:
                player = new PictureTakeHandler(getContext(), this, listener, rootView);
                break;
            case 3:
                player = new RealtimeMicrophoneHandler(getContext(), this, listener);
                break;
            case 4:
                player = new VocalMicrophoneHandler(getContext(), this, listener);
                break;
            case 5:
                // This cast cannot fail, because the Activity check above has already returned for
                // any other context.
                player = new CircleHeadPictureHandler((Activity) getContext(), this, listener);
                break;
        }
    }

    public H5MediaView(Context context) {
        this(context, null);
    }

    public H5MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
