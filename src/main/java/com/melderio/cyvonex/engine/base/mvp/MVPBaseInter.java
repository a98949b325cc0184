/*
 * Offers views optional loading show and hide hooks that do nothing unless overridden.
 */
package com.melderio.cyvonex.engine.base.mvp;

public interface MVPBaseInter {

    // Loading 显示控制
    default void showLoading() {
    };

    default void hideLoading() {
    };

}
