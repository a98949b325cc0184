package com.melderio.cyvonex.engine.commonui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A button's one resource gives both its background and its text colours, by state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonUIConfigTest {

    @Test
    public void buttonResourceIsBothBackgroundAndTextColour() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(CommonUIConfig.getBtnMajor(context) instanceof StateListDrawable);

        ColorStateList secondary = CommonUIConfig.getBtnSecondaryStrokeColor(context);
        int enabled = secondary.getColorForState(new int[]{android.R.attr.state_enabled}, 0);
        int disabled = secondary.getColorForState(new int[]{-android.R.attr.state_enabled}, 0);
        assertEquals(Color.parseColor("#F85415"), enabled);
        assertNotEquals(enabled, disabled);
    }
}
