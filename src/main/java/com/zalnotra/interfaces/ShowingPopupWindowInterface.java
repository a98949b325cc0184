package com.zalnotra.interfaces;

/**
 * Told which tool popup is showing, so the classroom can close the others.
 */
public interface ShowingPopupWindowInterface {
    void popupWindowShowing(int type);
}
