package com.melderio.cyvonex.engine.base.site;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.icu.util.TimeZone;
import android.os.LocaleList;

import androidx.test.core.app.ApplicationProvider;

import com.melderio.cyvonex.engine.language.Language;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first site comes from the device's time zone and is kept; a site change reaches the
 * observers. The language sent to the server follows the device unless the site lacks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SiteAndLanguageTest {

    private Application app;
    private TimeZone zone;
    private boolean multiBusiness;
    private BusinessSiteManager.ObserverSiteChange observer;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        AppHelper.setAppContext(app);
        zone = TimeZone.getDefault();
        multiBusiness = AppHelper.isSupportMultiBusiness();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // the site flag and the observer are process-wide; later tests' first site would follow the time zone
        AppHelper.setSupportMultiBusiness(multiBusiness);
        if (observer != null) {
            BusinessSiteManager.INSTANCE.removeObserver(observer);
        }
    }

    @Test
    public void firstSiteFollowsTheTimeZoneAndChangesReachObservers() {
        AppHelper.setSupportMultiBusiness(true);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        List<String> seen = new ArrayList<>();
        observer = seen::add;
        BusinessSiteManager.INSTANCE.addObserver(observer);

        assertEquals("jp", BusinessSiteManager.INSTANCE.getCurrentSite(app));
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        assertEquals("jp", BusinessSiteManager.INSTANCE.getCurrentSite(app));
        BusinessSiteManager.INSTANCE.saveSite(app, "us");

        assertEquals(Arrays.asList("us"), seen);
        assertEquals("us", SharePreUtil.getStringData(app, "vk_cr_code", ""));
    }

    @Test
    public void serverLanguageIsTheDeviceLanguageWhenTheSiteOffersIt() {
        LanguageManager.INSTANCE.init(app);
        LanguageManager.INSTANCE.setSupportLanguages(Arrays.asList(Language.zh_TW, Language.en_US));

        android.content.res.Resources.getSystem().getConfiguration().setLocales(LocaleList.forLanguageTags("zh-Hant-TW"));
        String onTaiwanDevice = LanguageManager.INSTANCE.getAppLanguageAsServerTag();
        android.content.res.Resources.getSystem().getConfiguration().setLocales(LocaleList.forLanguageTags("fr-FR"));
        String onFrenchDevice = LanguageManager.INSTANCE.getAppLanguageAsServerTag();

        assertEquals("zh-tw", onTaiwanDevice);
        assertEquals("en-us", onFrenchDevice);
    }
}
