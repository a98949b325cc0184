// Stand-in for the OpenRUM APM agent (proprietary, not served): its wrapper of BitmapFactory.
package com.openrum.sdk.agent.engine.external;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapFactoryInstrumentation {
    private BitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeStream(InputStream stream) {
        return BitmapFactory.decodeStream(stream);
    }
}
