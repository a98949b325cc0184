/*
 * An empty class that declares no fields and no methods.
 */
package com.cyvonex.middleware.playbacksdk.outer;

public class PlaybackService {
}
