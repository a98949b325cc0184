package com.zalnotra.weplayer.listener;

/**
 * What the player's controller reports to its screen.
 */
public interface VideoNextSetListener {
    void onPlayVideo(String title);

    /** The close button of the controller was tapped. */
    void onDissmissVideo();

    void onIntentClick();

    void onReportVideo(long position, long duration, String url);
}
