/*
 * Declares an empty final class with no members.
 */
package com.cyvonex.playback.view;

public final class PlaybackViewUtils {
}
