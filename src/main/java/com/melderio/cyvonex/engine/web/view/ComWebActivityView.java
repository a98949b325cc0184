/*
 * View contract that adds bottom-bar hiding and a no-network dialog to IBaseView.
 */
package com.melderio.cyvonex.engine.web.view;

public interface ComWebActivityView extends IBaseView {
    public void hideBottomBar();
    void noNetDialog();


}
