package com.melderio.cyvonex.engine.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageManagerTest {

    /** LanguageManager keeps this test's Application, so a later test would read ko-KR from it. */
    @After
    public void followTheSystemAgain() {
        LanguageManager.INSTANCE.syncAppLanguage(Language.system);
    }

    @Test
    public void onlyASupportedLanguageIsStoredAndSentToTheServer() {
        LanguageManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        LanguageManager.INSTANCE.setSupportLanguages(Arrays.asList(Language.en_US, Language.ko_KR));
        assertEquals(Language.system, LanguageManager.INSTANCE.getAppLanguage());

        assertFalse(LanguageManager.INSTANCE.setAppLanguage(Language.zh_CN));
        assertEquals(Language.system, LanguageManager.INSTANCE.getAppLanguage());

        assertTrue(LanguageManager.INSTANCE.setAppLanguage(Language.ko_KR));
        assertEquals(Language.ko_KR, LanguageManager.INSTANCE.getAppLanguage());
        assertEquals("ko-kr", LanguageManager.INSTANCE.getAppLanguageAsServerTag());
        assertEquals(Language.ko_KR, Language.getByTag("ko-KR"));
    }
}
