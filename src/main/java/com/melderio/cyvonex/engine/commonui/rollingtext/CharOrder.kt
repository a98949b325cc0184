/*
 * Fixed character sets, each string listing its characters in ascending order, used for
 * rolling-text ordering.
 */
package com.melderio.cyvonex.engine.commonui.rollingtext

internal object CharOrder {
    const val UpperAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    const val Alphabet = "abcdefghijklmnopqrstuvwxyz"
    const val Number = "0123456789"
    const val Hex = "0123456789ABCDEF"
    const val Binary = "01"
}
