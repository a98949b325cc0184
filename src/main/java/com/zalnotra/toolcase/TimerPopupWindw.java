package com.zalnotra.toolcase;

/**
 * The timer tool. Its class is the lock the start-reading popup takes while it makes itself.
 */
public class TimerPopupWindw {
}
