/*
 * Immutable config value pairing a Color with a LogicSwitch; @Keep preserves it.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Pad(
    val color: Color,
    val logicSwitch: LogicSwitch,
)
