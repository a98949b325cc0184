package com.zalnotra.viewutils;

import android.widget.PopupWindow;

/**
 * The replay's seek popup. Only its type is used here: the answer card's statistics page is handed
 * one by the replay screen, which the tree lacks.
 */
public class PlayBackSeekPopupWindow extends PopupWindow {
}
