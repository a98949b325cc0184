package com.zalnotra.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/**
 * An emoji picture inside chat text, drawn on the text's baseline.
 */
public class MyIm extends ImageSpan {
    public MyIm(Context context, Bitmap bitmap) {
        super(context, bitmap, ImageSpan.ALIGN_BASELINE);
    }
}
