package com.zalnotra.ui.live.helper;

import com.zalnotra.room.RoomClient;

/**
 * Addresses of the live classroom's web pages: on the classroom server.
 */
public class TKLiveConstants {
    public static String BASE_URL = "https://" + RoomClient.webServer;
}
