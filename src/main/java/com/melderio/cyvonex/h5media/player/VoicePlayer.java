/*
 * EmptyPlayer variant that drives its progress display from a main-looper Handler instead of the
 * view's own queue. While playing (2) or paused (5) it refreshes the progress text on every tick.
 * startProgressTimer cancels first so only one loop runs, and the first tick comes after 16 ms
 * with later ones every 33 ms. cancelProgressTimer clears mPostProgress and removes the pending
 * tick.
 */
package com.melderio.cyvonex.h5media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public class VoicePlayer extends EmptyPlayer {

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if(mCurrentState== 2||mCurrentState==5){
                setTextAndProgress(0);
            }
            if(mPostProgress){
                handler.postDelayed(this, 33);
            }
        }
    };
    public final Handler handler=new Handler(Looper.getMainLooper());

    public VoicePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoicePlayer(Context context) {
        super(context);
    }

    @Override
    public void cancelProgressTimer() {
        mPostProgress = false;
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void startProgressTimer() {
        cancelProgressTimer();
        mPostProgress = true;
        handler.postDelayed(progressRunnable,16);
    }
}
