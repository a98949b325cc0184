package com.zalnotra.weplayer.videocontroller;

/**
 * One episode of the episode list: its title and length text.
 */
public class AnthologyBean {
    private String title;
    private String duration;

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }
}
