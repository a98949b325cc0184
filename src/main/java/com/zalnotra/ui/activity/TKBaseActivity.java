package com.zalnotra.ui.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the classroom screens: the layout values their popups place themselves by (tool-bar
 * height, notch, margins), the current video layout and which camera is in use.
 */
public abstract class TKBaseActivity extends FragmentActivity {
    public static int toolBarHeight;
    public static boolean isHaiping;
    public static int haipingHeight;
    public static int allMargin;
    /** 0 while no chat picture is being chosen. */
    public static int CHAT_SELECT_IMAGE;

    /** 1 video beside the board, 2 and 3 the video-only layouts, 0 the default. */
    public int mLayoutState;
    public boolean isFrontCamera = true;
}
