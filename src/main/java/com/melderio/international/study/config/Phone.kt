/*
 * Immutable config value holding a ColorX, a LogicSwitch and Text.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

@Keep
data class Phone(
    val color: ColorX,
    val logicSwitch: LogicSwitch,
    val text: Text,
)
