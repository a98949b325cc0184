/*
 * Eight public int constants with consecutive values from 0xCE to 0xD5, shared as distinct codes;
 * the class holds no state and no logic.
 */
package com.cyvonex.playback.utils;

public class FlagUtils {
    public static final int FLAG_DIALOG_EXIT = 0xCE;
    public static final int FLAG_DIALOG_NET_CHANGE = 0xCF;
    public static final int FLAG_DIALOG_ENTER_ERROR = 0xD0;
    public static final int FLAG_DIALOG_NET_4G = 0xD1;
    public static final int FLAG_DIALOG_KICKOFF = 0xD2;
    public static final int FLAG_DIALOG_NET_ERROR = 0xD3;
    public static final int FLAG_DIALOG_RETEY = 0xD4;
    public static final int FLAG_DIALOG_ONBUTTON = 0xD5;
}
