// Stand-in for Tiny (com.zxy.android:tiny, not served), an image compressor:
// source(..).asBitmap().compressSync() gives a result that holds the bitmap. As
// Tiny does by default, the image is scaled down until its longer side is at most 1280 pixels,
// then compressed as JPEG at quality 76 and decoded again. A source that cannot be read gives a
// result without a bitmap.
package com.zxy.tiny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Tiny {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public TypeDispatcher source(Bitmap bitmap) {
        return new TypeDispatcher(bitmap, null);
    }

    public TypeDispatcher source(Uri uri) {
        return new TypeDispatcher(null, uri);
    }

    public static final class TypeDispatcher {
        private final Bitmap bitmap;
        private final Uri uri;

        TypeDispatcher(Bitmap bitmap, Uri uri) {
            this.bitmap = bitmap;
            this.uri = uri;
        }

        public BitmapCompressEngine asBitmap() {
            return new BitmapCompressEngine(this);
        }
    }

    public static final class BitmapCompressEngine {
        private final TypeDispatcher source;

        BitmapCompressEngine(TypeDispatcher source) {
            this.source = source;
        }

        public BitmapResult compressSync() {
            BitmapResult result = new BitmapResult();
            try {
                Bitmap input = source.bitmap != null ? source.bitmap : decode(source.uri);
                if (input == null) {
                    return result;
                }
                result.bitmap = compress(input);
                result.success = result.bitmap != null;
            } catch (Exception e) {
                result.throwable = e;
            }
            return result;
        }

        private static Bitmap decode(Uri uri) throws Exception {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }

        private static Bitmap compress(Bitmap input) {
            int longer = Math.max(input.getWidth(), input.getHeight());
            Bitmap scaled = input;
            if (longer > MAX_SIDE) {
                float scale = MAX_SIDE / (float) longer;
                scaled = Bitmap.createScaledBitmap(input, Math.max(1, Math.round(input.getWidth() * scale)),
                        Math.max(1, Math.round(input.getHeight() * scale)), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            byte[] bytes = out.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    public static final class BitmapResult {
        public boolean success;
        public Throwable throwable;
        public Bitmap bitmap;
    }
}
