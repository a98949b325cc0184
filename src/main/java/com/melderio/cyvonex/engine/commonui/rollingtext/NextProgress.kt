/*
 * An immutable value with an index, an offset percentage and a progress.
 */
package com.melderio.cyvonex.engine.commonui.rollingtext

internal data class NextProgress(val currentIndex: Int, val offsetPercentage: Double, val progress: Double)
