/*
 * Notified when the list's header or footer starts refreshing.
 */
package com.melderio.cyvonex.engine.study_home.interfaces;

public interface RefreshCallBack {
    void onHeaderRefreshing();
    void onFooterRefreshing();
}
