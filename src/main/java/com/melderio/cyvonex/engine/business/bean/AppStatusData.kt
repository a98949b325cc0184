/*
 * Holds one parent value; @Keep protects it from code shrinking.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class AppStatusData(
        val parent: Parent
)
