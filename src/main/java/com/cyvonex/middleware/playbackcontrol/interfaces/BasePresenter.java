/*
 * Empty marker interface that presenter types can implement; it declares no methods.
 */
package com.cyvonex.middleware.playbackcontrol.interfaces;

public interface BasePresenter {
}
