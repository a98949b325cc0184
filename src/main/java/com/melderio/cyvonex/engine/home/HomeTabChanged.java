/*
 * Callback for telling a listener whether the home tab is selected.
 */
package com.melderio.cyvonex.engine.home;

public interface HomeTabChanged {
    void onHomeTabChanged(boolean isSelected);
}
