package com.cyvonex.libraryeva.model;

import androidx.annotation.Keep;

/**
 * Result of one evaluation, handed to EvaluateCallback.onResult.
 */
@Keep
public class EvResult {
}
