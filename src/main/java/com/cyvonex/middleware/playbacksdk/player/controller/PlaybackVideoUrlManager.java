package com.cyvonex.middleware.playbacksdk.player.controller;

import com.cyvonex.middleware.playbacksdk.player.Role;

import java.util.ArrayList;
import java.util.List;

/**
 * The video addresses of a room, one set per role; each set plays its current address and can
 * change to the next one (another line) when that fails.
 */
public class PlaybackVideoUrlManager {

    private final List<UrlManager> urlManagers = new ArrayList<>();

    public void addUrls(List<String> urls, Role role) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        urlManagers.add(new UrlManager(urls, role));
    }

    /**
     * Every role moves to its next address; false when none had another.
     */
    public boolean change() {
        boolean changed = false;
        for (UrlManager manager : urlManagers) {
            changed |= manager.next();
        }
        return changed;
    }

    public List<UrlManager> getUrlManagers() {
        return urlManagers;
    }

    public static class UrlManager {
        public final Role role;
        private final List<String> urls;
        private int index;

        UrlManager(List<String> urls, Role role) {
            this.urls = new ArrayList<>(urls);
            this.role = role;
        }

        public String getVideoUrl() {
            return urls.get(index);
        }

        boolean next() {
            if (index + 1 >= urls.size()) {
                return false;
            }
            index++;
            return true;
        }
    }
}
