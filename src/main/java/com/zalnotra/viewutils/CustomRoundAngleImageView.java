/*
 * Glide bitmap transformation that center-crops an image to the requested size and then redraws it
 * with rounded corners. transform passes the cropped bitmap to roundCrop, which paints it through
 * a shader onto a pooled or newly created ARGB_8888 bitmap of the same size.
 */
package com.zalnotra.viewutils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CustomRoundAngleImageView extends BitmapTransformation {
    /**
     * Corner radius in pixels, held per instance.
     */
    private float radius = 0f;
        public CustomRoundAngleImageView() {
            this(4);
        }

        /**
         * @param roundingRadius
         *            set radius
         */
        public CustomRoundAngleImageView(int roundingRadius) {
            // The radius is given in dp and converted with the system display density, so the
            // default 4 at density 2.0 becomes 8 px.
            radius = Resources.getSystem().getDisplayMetrics().density * roundingRadius;

        }

        /**
         * Draws the source bitmap clipped to a rounded rectangle.
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null)
                return null;

            // Takes a same-size bitmap from the pool and falls back to a new one when the pool
            // returns null.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP on both axes; the rectangle matches the source size exactly, so the shader
            // maps pixel for pixel and only the corners are cut away.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
}
