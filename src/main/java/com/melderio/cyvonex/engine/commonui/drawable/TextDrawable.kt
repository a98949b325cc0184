/*
 * A Drawable that paints one line of bold, centered text over an optional solid background, ending
 * the text with an ellipsis so it fits the bounds minus padding on both sides. Sizes given in sp
 * and dp are turned into pixels once, when the object is built, from the system display metrics.
 * Alpha and color filter apply only to the text paint.
 */
package com.melderio.cyvonex.engine.commonui.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue

/**
 * 输出文字的 Drawable
 */
class TextDrawable(
    private val text: String,
    private val textSizeSp: Float,
    private val textColor: Int,
    private val backgroundColor: Int = Color.TRANSPARENT,
    private val horizontalPaddingDp: Float = 8f
) : Drawable() {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSizeSp, Resources.getSystem().displayMetrics
        )
        typeface = Typeface.DEFAULT_BOLD
    }
    private val horizontalPaddingPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, horizontalPaddingDp, Resources.getSystem().displayMetrics
    )
    private var ellipsizedText: CharSequence = text

    override fun draw(canvas: Canvas) {
        val rect = bounds
        val width = rect.width()
        val height = rect.height()

        // The background is skipped when its color equals Color.TRANSPARENT.
        if (backgroundColor != Color.TRANSPARENT) {
            val backgroundPaint = Paint().apply { color = backgroundColor }
            canvas.drawRect(rect, backgroundPaint)
        }

        // 左右留边距
        val maxTextWidth = width - 2 * horizontalPaddingPx
        // For example, bounds 100px wide and 8dp padding at density 2 give 16px per side, so the
        // text may use 68px before it is cut with an ellipsis.
        ellipsizedText = TextUtils.ellipsize(text, paint, maxTextWidth, TextUtils.TruncateAt.END)
        val x = rect.exactCenterX() // bounds.width() 总是 .0
        // Ascent is negative, so this moves the baseline down to center the glyphs vertically:
        // with ascent -28 and descent 8, y = centerY + 10.
        val y = rect.centerY() - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(ellipsizedText, 0, ellipsizedText.length, x, y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reports translucent, whatever the background or text color.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * This replaces the default bold typeface; nothing invalidates here, so the change shows at
     * the next draw.
     */
    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
    }
}
