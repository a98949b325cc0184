/*
 * Empty marker interface implemented by the tracking types; it adds no methods.
 */
package com.cyvonex.middleware.playbacksdk.proguard;

public interface IKeep {
}
