/*
 * Builds spannable copies of a text that enlarge, by the given proportion, and bold certain
 * characters: either every digit and colon, or the last five characters. Neither method uses the
 * context argument.
 */
package com.melderio.cyvonex.engine.home.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

object TextStyler {

    fun generateStyledText(context: Context, text: String, fontProportion: Float): SpannableString {
        val spannableString = SpannableString(text)
        // enlarge and bold every digit and colon
        Regex("[\\d:]").findAll(text).forEach { matchResult ->
            val start = matchResult.range.first
            // Match ranges are inclusive, so one is added to get the exclusive end that setSpan
            // takes; each match is one character, so "12:30" gets five one-character spans.
            val end = matchResult.range.last + 1
            spannableString.setSpan(RelativeSizeSpan(fontProportion), start, end, 0)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    fun generateStyledTimeText(context: Context, text: String, fontProportion: Float): SpannableString {
        // Requires at least five characters, since the span starts at length minus five; for "Due
        // 08:30" the styled part is "08:30".
        val spannableString = SpannableString(text)
        // style the trailing five characters
        spannableString.setSpan(
                RelativeSizeSpan(fontProportion),
                text.length - 5,
                text.length,
                0)
        spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                text.length - 5, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
