/*
 * Construction only logs a debug line; no shake detection starts.
 */
package com.melderio.cyvonex.engine.business.debug;

import android.content.Context;
import android.util.Log;

import com.melderio.cyvonex.engine.business.shake.OnShakeListener;

public class ShakeManagerHelper{

    private static final String TAG = "ShakeManagerHelper_Dummy";

    public ShakeManagerHelper(Context context) {
        Log.d(TAG, "ShakeManagerHelper empty construction");
    }


    /**
     * The listener is discarded, so it is never called.
     */
    public void setOnShakeListener(OnShakeListener onShakeListener) {
    }
}
