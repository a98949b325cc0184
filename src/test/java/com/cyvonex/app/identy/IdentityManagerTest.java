package com.cyvonex.app.identy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;


import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class IdentityManagerTest {

    @After
    public void tearDown() {
        IdentityManager.appContext = null;
        IdentityManager.mode = null;
        IdentityManager.instance = null;
    }

    @Test
    public void refusesToServeBeforeTheAppContextIsSet() {
        assertThrows(RuntimeException.class, IdentityManager::getInstance);
    }

    @Test
    public void jsonCarriesDeviceFieldsAndTheModeFlag() throws Exception {
        IdentityManager.appContext = ApplicationProvider.getApplicationContext();
        IdentityManager.mode = IdentityManager.Mode.DEBUG;

        JSONObject json = IdentityManager.getInstance().toJson();

        assertEquals("a", json.getString("os"));
        assertEquals("1", json.getString("dbg"));
        assertEquals("1280_720", json.getString("dis"));
        assertEquals("2.0", json.getString("den"));
    }
}
