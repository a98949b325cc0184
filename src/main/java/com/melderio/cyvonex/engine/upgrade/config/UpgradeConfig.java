/*
 * Holds the drawable resource used as the top image of the upgrade dialog. The setter can swap the
 * default, and getTopBg resolves whichever id is current.
 */
package com.melderio.cyvonex.engine.upgrade.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melderio.cyvonex.engine.upgrade.R;

public class UpgradeConfig {
    /**
     * The field is static, so an override applies to every dialog opened afterwards.
     */
    private static int sBgUpgradeDialog = R.drawable.ic_upgrade_top;

    public static void setsBgUpgradeDialog(int sBgUpgradeDialog) {
        UpgradeConfig.sBgUpgradeDialog = sBgUpgradeDialog;
    }

    public static Drawable getTopBg(Context context) {
        return ContextCompat.getDrawable(context, sBgUpgradeDialog);
    }
}
