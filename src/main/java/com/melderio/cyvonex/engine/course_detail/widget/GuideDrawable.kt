/*
 * Draws a dimmed overlay over the whole bounds with a rounded transparent hole at transparentRect,
 * then outlines the hole with a stroked border.
 */
package com.melderio.cyvonex.engine.course_detail.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * desc   : Guide Dialog 的透明区域的 Drawable
 */
class GuideDrawable(
    private val transparentRect: RectF,
    private val borderWidth: Float
) :
    Drawable() {

    /**
     * Also used to clear the hole; its xfermode is switched on and off inside draw().
     */
    private val fillPaint = Paint()

    private val borderPaint = Paint()

    init {
        // Translucent dim color filling the area outside the hole.
        fillPaint.color = Color.parseColor("#80000000")

        borderPaint.color = Color.parseColor("#F85415")
        borderPaint.style = Paint.Style.STROKE
        // Border stroke width is a fixed 5px; the constructor's borderWidth is used only as the
        // corner radius.
        borderPaint.strokeWidth = 5f
        borderPaint.isAntiAlias = true
        borderPaint.isDither = true
        borderPaint.isFilterBitmap = true
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, fillPaint)

        // CLEAR erases the pixels of the rounded rect just filled, cutting the hole through the
        // dim layer.
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(transparentRect, borderWidth, borderWidth, fillPaint)
        // Reset so the next draw() fills the bounds normally instead of clearing them.
        fillPaint.xfermode = null

        // Uses the same rect and radii as the hole so the outline matches it exactly.
        canvas.drawRoundRect(transparentRect, borderWidth, borderWidth, borderPaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
