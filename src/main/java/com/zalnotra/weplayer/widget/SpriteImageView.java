/*
 * Draws one tile of a sprite-sheet bitmap, scaled to fill the view and clipped to rounded corners.
 * setSpriteSize gives the tile size and setPosition the tile index. The next onDraw turns these
 * into a source rectangle. Neither setter invalidates, so a redraw must be requested separately.
 * Drawables that are not a BitmapDrawable use normal ImageView drawing.
 */
package com.zalnotra.weplayer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalnotra.weplayer.util.LogUtils;

public class SpriteImageView extends AppCompatImageView {

    private final static String TAG = "SpriteImageView";

    /**
     * The default of -1 makes onDraw draw the whole bitmap instead of one tile.
     */
    private int previewPosition = -1;
    private int spriteWidth;
    private int spriteHeight;
    /**
     * Corner radius, in canvas pixels, for the rounded clip.
     */
    private float radius = 5.0f ;

    public SpriteImageView(Context cx) {
        super(cx);
    }

    public SpriteImageView(Context cx, AttributeSet set) {
        super(cx, set);
    }

    /**
     * Returns the index last given to setPosition, or -1 if none was set.
     */
    public int getCurrentPosition() {
        return this.previewPosition;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable vDraw = getDrawable();
        if (vDraw instanceof BitmapDrawable) {
            LogUtils.d("[onDraw] drawable instanceof BitmapDrawable");
            try {
                Bitmap bitMap = ((BitmapDrawable)vDraw).getBitmap();
                Paint mPaint = new Paint();
                // Tiles are read row by row. With 160x90 tiles, an 800 px wide bitmap and position
                // 7, the offset is 1120, so x is 1120 % 800 = 320 and y is 90 * (1120 / 800) = 90.
                int x = this.spriteWidth * this.previewPosition % bitMap.getWidth();
                int y = this.spriteHeight * (this.spriteWidth * this.previewPosition / bitMap.getWidth());
                Rect mBackgroundBounds = new Rect(x, y, x + this.spriteWidth, y + this.spriteHeight);
                Rect mImgBounds = new Rect(0, 0, getWidth(), getHeight());
                Path path = new Path();
                RectF oval = new RectF(mImgBounds);
                // The clip covers the whole view, so the tile is drawn with rounded corners.
                path.addRoundRect(oval,radius,radius, Path.Direction.CW);
                canvas.clipPath(path);
                // A null source rectangle makes drawBitmap scale the entire bitmap into the view.
                canvas.drawBitmap(bitMap, this.previewPosition < 0 ? null : mBackgroundBounds, mImgBounds, mPaint);
            }
            catch (UnsupportedOperationException e) {
                // An UnsupportedOperationException while drawing is only logged, so this frame
                // draws nothing further.
                LogUtils.e("" + e);
            }
        } else {
            LogUtils.d("[onDraw] drawable !instanceof BitmapDrawable");
            super.onDraw(canvas);
        }
    }

    public void setPosition(int moveTime) {
        this.previewPosition = moveTime;
    }

    public void setSpriteSize(int spriteWidth, int spriteHeight) {
        this.spriteWidth = spriteWidth;
        this.spriteHeight = spriteHeight;
        LogUtils.d("[setSpriteSize] spriteWidth=" + spriteWidth + " spriteHeight=" + spriteHeight);
    }
}
