package com.cyvonex.app.cookiebar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CookieTest {

    @Test
    public void themeWithoutCookieColorsFallsBackToWhiteOnTheDefaultBackground() {
        Context context = ApplicationProvider.getApplicationContext();
        Cookie cookie = new Cookie(context, null);

        assertEquals(Color.WHITE, cookie.titleView.getCurrentTextColor());
        assertEquals(Color.WHITE, cookie.actionView.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(context, R.color.lib_cookiebar_default_bg_color),
                ((ColorDrawable) cookie.cookieLayout.getBackground()).getColor());
    }
}
