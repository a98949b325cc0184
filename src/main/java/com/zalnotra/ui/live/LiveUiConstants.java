/*
 * Declares a final class that has no fields or methods of its own.
 */
package com.zalnotra.ui.live;

public final class LiveUiConstants {
}
