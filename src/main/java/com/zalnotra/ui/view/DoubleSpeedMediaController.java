/*
 * A MediaController subclass whose constructors and setMediaPlayer only call straight through to
 * MediaController, adding no behaviour of their own.
 */
package com.zalnotra.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

public class DoubleSpeedMediaController extends MediaController {

    public DoubleSpeedMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This override only delegates, so the player is handled entirely by MediaController.
     */
    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        super.setMediaPlayer(player);
    }

    public DoubleSpeedMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public DoubleSpeedMediaController(Context context) {
        super(context);
    }
}
