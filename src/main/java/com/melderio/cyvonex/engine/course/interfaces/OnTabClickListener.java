package com.melderio.cyvonex.engine.course.interfaces;

/**
 * Called with whether the user clicked the tab and with the id of the current tab.
 */
public interface OnTabClickListener {
    /**
     *
     * @param tabIsClicked 是否是用户点击Tab
     * @param currentTabId 当前Tab的id
     */
    public void onTabClick(boolean tabIsClicked, long currentTabId);
}
