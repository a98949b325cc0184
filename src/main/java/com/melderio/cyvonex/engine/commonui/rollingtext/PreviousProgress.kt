/*
 * Same fields as NextProgress, plus a character and a width that both default to zero.
 */
package com.melderio.cyvonex.engine.commonui.rollingtext

internal data class PreviousProgress(val currentIndex: Int, val offsetPercentage: Double, val progress: Double, val currentChar: Char = 0.toChar(), val currentWidth: Float = 0f)
