/*
 * Four message kinds matching the evaluation events: started, volume, stoped and result.
 */
package com.cyvonex.libraryeva.model;

import androidx.annotation.Keep;

@Keep
public enum EvMessageType {

    started,
    volume,
    stoped,
    result,
    ;
}
