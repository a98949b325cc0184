package com.melderio.cyvonex.engine.login.choosecountry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryTitle;
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil;
import com.melderio.cyvonex.engine.utils.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.LoginBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryCodePresenterTest {

    @Before
    public void start() {
        LoginBackend.start();
    }

    @After
    public void forgetTheChoice() {
        // Choosing a country also stores its site; later tests start without either.
        PhoneCountryUtil.resetCountry();
        SharePreUtil.saveStringData(RuntimeEnvironment.getApplication(), "vk_cr_code", "");
    }

    @Test
    public void popularCountriesComeFirstAndTheShownDialCodeIsListed() {
        PhoneCountryUtil.resetCountry();
        CountryCodePresenter<CountryCodeContract.ToView> presenter = new CountryCodePresenter<>();
        Object[] loaded = new Object[1];
        presenter.attachView(new CountryCodeContract.ToView() {
            @Override public void onLoadCountrySuccess(List<CountryBean> list) { loaded[0] = list; }
            @Override public void onLoadCountryFailure(String msg) { loaded[0] = msg; }
        });
        presenter.getCountryCodeList();

        @SuppressWarnings("unchecked")
        List<CountryBean> list = (List<CountryBean>) LoginBackend.await(() -> loaded[0]);
        // The popular countries come first under their title, highlighted; all countries follow
        // under the second title. The dial code shown afterwards is one of the listed countries.
        assertTrue(list.get(0) instanceof CountryTitle);
        int all = 1;
        while (!(list.get(all) instanceof CountryTitle)) {
            assertTrue(list.get(all++).isHighlight());
        }
        boolean listed = false;
        for (CountryBean country : list.subList(all + 1, list.size())) {
            assertFalse(country.isHighlight());
            listed |= PhoneCountryUtil.getDialCode().equals(String.valueOf(country.getDialCode()));
        }
        assertTrue(all > 1 && listed);
    }
}
