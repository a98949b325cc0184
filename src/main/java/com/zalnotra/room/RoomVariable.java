package com.zalnotra.room;

/**
 * Values of the room the user is in, kept for the screens that outlive the join.
 */
public class RoomVariable {
    public static String serial = "";
}
