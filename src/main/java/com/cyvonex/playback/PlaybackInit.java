/*
 * Initializes hosts first and then the playback module from one static entry point.
 */
package com.cyvonex.playback;

import android.content.Context;

import com.cyvonex.middleware.playbackcontrol.Playback;
import com.cyvonex.playback.net.helper.HostUtils;

public class PlaybackInit {
    public static void init(Context context){
        HostUtils.init();
        Playback.init(context);
    }
}
