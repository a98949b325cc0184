/*
 * Stores the user's chosen phone country (name and dial code) in shared preferences, and falls
 * back to the system's default business site when nothing is stored. Saving and resetting each
 * write all three preference keys and then notify every registered listener. Listeners receive the
 * values read back through the getters, so after a reset they get the site defaults rather than
 * empty strings. Listeners sit in a static list for the life of the process until they are
 * unregistered.
 */
package com.melderio.cyvonex.engine.login.utils;

import android.text.TextUtils;

import com.melderio.cyvonex.engine.base.site.BusinessSiteManager;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneCountryUtil {

    private static final String COUNTRY_CODE = "COUNTRY_CODE";
    private static final String COUNTRY_NAME = "COUNTRY_NAME";
    private static final String COUNTRY_FLAG = "COUNTRY_FLAG";
    /**
     * Static registry of listeners; registerObserver uses equals to reject duplicates, so each
     * listener is notified once per change.
     */
    private static List<OnCountryCodeChangedListener> mObserver = new ArrayList<>();
    public static String getDialCode(){
        String countryCode = SharePreUtil.getStringData(AppHelper.getAppContext(), COUNTRY_CODE, null);
        // A missing or empty stored code counts as no choice, and the default site's numeric dial
        // code is returned as a string.
        return TextUtils.isEmpty(countryCode) ? String.valueOf(BusinessSiteManager.INSTANCE.getDefaultSiteBySystem().getDialCode()) : countryCode;
    }
    public static String getName(){
        String name = SharePreUtil.getStringData(AppHelper.getAppContext(), COUNTRY_NAME, null);
        return TextUtils.isEmpty(name) ? BusinessSiteManager.INSTANCE.getDefaultSiteBySystem().getSiteCode() : name;
    }
    /**
     * Defaults to false when never stored; saveCountryCodeToSp sets it and resetCountry clears it.
     */
    public static boolean isUserChoose(){
        return SharePreUtil.getBooleanData(AppHelper.getAppContext(), COUNTRY_FLAG, false);
    }

    public static void resetCountry(){
        // Empty strings are written instead of removing the keys, and the getters treat them as
        // unset through TextUtils.isEmpty.
        SharePreUtil.saveStringData(AppHelper.getAppContext(), COUNTRY_CODE, "");
        SharePreUtil.saveStringData(AppHelper.getAppContext(), COUNTRY_NAME, "");
        SharePreUtil.saveBooleanData(AppHelper.getAppContext(), COUNTRY_FLAG, false);
        notifyObserver();
    }
    public static void saveCountryCodeToSp(String name, String dialCode){
        SharePreUtil.saveStringData(AppHelper.getAppContext(), COUNTRY_CODE, dialCode);
        SharePreUtil.saveStringData(AppHelper.getAppContext(), COUNTRY_NAME, name);
        SharePreUtil.saveBooleanData(AppHelper.getAppContext(), COUNTRY_FLAG, true);
        notifyObserver();
    }
    private static void notifyObserver(){
        for (OnCountryCodeChangedListener observer : mObserver) {
            // The values are read again for each listener, so after a reset every listener gets
            // the default site's name and dial code.
            observer.onCountryCodeChanged(getName(),getDialCode());
        }
    }

    public static void registerObserver(OnCountryCodeChangedListener listener){
        if (!mObserver.contains(listener)){
            mObserver.add(listener);
        }
    }
    /**
     * Returns false when the listener was never registered.
     */
    public static boolean unregisterObserver(OnCountryCodeChangedListener listener){
        return mObserver.remove(listener);
    }
    public interface OnCountryCodeChangedListener{
        void onCountryCodeChanged(String countryName,String countryCode);
    }
}
