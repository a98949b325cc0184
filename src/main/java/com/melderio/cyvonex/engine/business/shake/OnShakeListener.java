/*
 * Single no-argument callback that implementers receive whenever a shake is reported.
 */
package com.melderio.cyvonex.engine.business.shake;

public interface OnShakeListener {

    void onShake();

}
