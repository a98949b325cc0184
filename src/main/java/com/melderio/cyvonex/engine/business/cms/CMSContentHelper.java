/*
 * Stores per-site link templates from the CMS and returns them with the current app language
 * filled in. load() sends three independent requests. The privacy link and the content JSON go
 * into the "cms_config" preferences through CMSShardedPrefUtil, and the basic config's child limit
 * goes to ChildrenCapacityConfig. On every call, each link getter reads the whole stored JSON
 * again, picks the object under the current site code, maps it to ContentStateBean and replaces
 * "{lang}" with the server language tag. Getters return null until a content response has been
 * saved, or when the site or the chosen field is empty.
 */
package com.melderio.cyvonex.engine.business.cms;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.base.site.BusinessSiteManager;
import com.melderio.cyvonex.engine.business.bean.BusinessBasicConfigResp;
import com.melderio.cyvonex.engine.business.bean.ContentStateBean;
import com.melderio.cyvonex.engine.business.bean.LinkUrlResp;
import com.melderio.cyvonex.engine.business.children.ChildrenCapacityConfig;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.openrum.sdk.agent.engine.external.Instrumented;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class CMSContentHelper {

    /**
     * Used twice: as the preference key for the stored JSON and as the key query value sent to
     * getContent.
     */
    private static final String CMS_CONTENT_KEY = "CMS_Content";

    /**
     * Every getter passes this to String.replace, so each occurrence of "{lang}" in a template is
     * substituted, not only the first.
     */
    private static final String LANG_PLACE_HOLDER_KEY = "{lang}";

    /**
     * The privacy link has its own preference key, so it is stored apart from the content JSON and
     * survives when that JSON is replaced.
     */
    private static final String CMS_PRIVACY_URL_KEY = "privacy_url";

    private static final String TAG = "CMSContentHelper";

    /**
     * Created on first use by getGson and then reused for every parse.
     */
    private Gson mGson;

    private CMSContentHelper() {

    }

    /**
     * The holder class is initialised by the JVM only on first access, so the single instance is
     * created lazily and exactly once.
     */
    public static CMSContentHelper getInstance() {
        return CMSContentHolder.INSTANCES;
    }

    public static class CMSContentHolder {

        public static final CMSContentHelper INSTANCES = new CMSContentHelper();

        private CMSContentHolder() {

        }

    }

    /**
     * The stored string is one JSON object keyed by site code, e.g. {"hk":{...},"tw":{...}}, and
     * only the member for the current site is mapped. Returns null when nothing is stored yet or
     * the site is empty.
     */
    private ContentStateBean getDataFromDisk() {
        String currentSite = BusinessSiteManager.INSTANCE.getCurrentSite(AppHelper.getAppContext());
        String cmsString = CMSShardedPrefUtil.getStringData(AppHelper.getAppContext(), CMS_CONTENT_KEY, "");
        if (StringUtil.isEmpty(cmsString) || StringUtil.isEmpty(currentSite)) {
            return null;
        }
        ContentStateBean contentStateBean = null;
        try {
            JsonObject cmsObject = getGson().fromJson(cmsString, JsonObject.class);
            VLog.i(TAG, "parse data: " + cmsObject.toString());
            // If the current site has no member, getAsJsonObject yields null and toString throws
            // here; the catch below turns that into a null result.
            VLog.i(TAG, "cmsObject parse data: " + cmsObject.getAsJsonObject(currentSite).toString());

            // Gson maps the site's object onto ContentStateBean by field name; missing fields stay
            // null, which makes the matching getter return null.
            contentStateBean = getGson().fromJson(cmsObject.get(currentSite), ContentStateBean.class);
        } catch (Exception e) {
            // Any parse failure leaves contentStateBean null, so callers see the same result as
            // when no data is stored.
            e.printStackTrace();
        }

        return contentStateBean;
    }

    private Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * Replaces the stored JSON for all sites at once; the write goes through apply, so it reaches
     * disk in the background.
     */
    private void saveToDisk(String cmsString) {
        CMSShardedPrefUtil.saveStringData(AppHelper.getAppContext(), CMS_CONTENT_KEY, cmsString);
    }

    public String getAiTrialClass() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getAiClass())) {
            return null;
        } else {
            return data.getAiClass().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    /**
     * Same lookup and substitution as getAiTrialClass, applied to the book major class template.
     */
    public String getBookMajorClass() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getBookMajorClass())) {
            return null;
        } else {
            return data.getBookMajorClass().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    public String getBookTrialClass() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getBookTrialClass())) {
            return null;
        } else {
            return data.getBookTrialClass().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    /**
     * Same lookup and substitution as getAiTrialClass, applied to the trial class template for use
     * after sign-up.
     */
    public String getBookTrialClassAfterSignUp() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getBookTrialClassAfterSignUp())) {
            return null;
        } else {
            return data.getBookTrialClassAfterSignUp().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    public String getBookUnorderedClass() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getBookUnorderedClass())) {
            return null;
        } else {
            return data.getBookUnorderedClass().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    public String getClassFeedback() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getClassFeedback())) {
            return null;
        } else {
            return data.getClassFeedback().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    /**
     * Read fresh on every call, so a language change shows up in the next getter result without
     * reloading content.
     */
    public String getLanguage() {
        return LanguageManager.INSTANCE.getAppLanguageAsServerTag();
    }

    public String getNormalCourseDetail() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getNormalCourseDetail())) {
            return null;
        } else {
            return data.getNormalCourseDetail().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    /**
     * Returns null until load() has saved a non-empty privacy link.
     */
    @Nullable
    public String getPrivacy() {
        return getPrivacy(null);
    }

    /**
     * Returns defaultUrl until a link is stored; a link that arrives later replaces the default on
     * the next call.
     */
    public String getPrivacy(String defaultUrl) {
        return CMSShardedPrefUtil.getStringData(AppHelper.getAppContext(), CMS_PRIVACY_URL_KEY, defaultUrl);
    }

    /**
     * Same lookup and substitution as getAiTrialClass, applied to the referral template.
     */
    public String getReferral() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getReferral())) {
            return null;
        } else {
            return data.getReferral().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    public String getReferralPoster() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getReferralPoster())) {
            return null;
        } else {
            return data.getReferralPoster().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    public String getSchedule() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getSchedule())) {
            return null;
        } else {
            return data.getSchedule().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    /**
     * Same lookup and substitution as getAiTrialClass, applied to the series course detail
     * template.
     */
    public String getSeriesCourseDetail() {
        ContentStateBean data = getDataFromDisk();
        if (data == null || TextUtils.isEmpty(data.getSeriesCourseDetail())) {
            return null;
        } else {
            return data.getSeriesCourseDetail().replace(LANG_PLACE_HOLDER_KEY, getLanguage());
        }
    }

    /**
     * Sends three independent requests. Only successful responses change stored state; otherwise the
     * previous privacy link, link templates and child limit stay as they were.
     */
    public void load() {
        // The Retrofit service is built against the common host, and all three requests below use
        // it.
        CMSRestService cmsRestService = RequestUtil
                .getInstance(NetworkConfig.getCommonHost())
                .create(CMSRestService.class);

        // The site is read once here, so the basic config request uses the site that was current
        // when load() started.
        String currentSite = BusinessSiteManager.INSTANCE.getCurrentSite(AppHelper.getAppContext());

        // enqueue runs each request asynchronously, and the three callbacks may finish in any
        // order.
        cmsRestService.getPrivacyPolicy().enqueue(new NetCallBack<CommonResponse<LinkUrlResp>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<LinkUrlResp>> call, Response<CommonResponse<LinkUrlResp>> response) {
                CommonResponse<LinkUrlResp> linkUrlRespCommonResponse = response.body();
                if (linkUrlRespCommonResponse != null) {
                    LinkUrlResp data = linkUrlRespCommonResponse.getData();
                    if (data != null) {
                        // An empty link is ignored, so the previously stored privacy link stays in
                        // place.
                        if (!TextUtils.isEmpty(data.getLink())) {
                            CMSShardedPrefUtil.saveStringData(AppHelper.getAppContext(), CMS_PRIVACY_URL_KEY, data.getLink());
                        }
                    }
                }
            }
        });


        // The per-site link templates that the getters above read.
        cmsRestService.getContent(CMS_CONTENT_KEY).enqueue(new NetCallBack<CommonResponse<JsonObject>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<JsonObject>> call, Response<CommonResponse<JsonObject>> response) {
                CommonResponse<JsonObject> contentResponse = response.body();
                // The data object is saved as its JSON text and replaces the stored content for
                // every site, not only the current one.
                if (contentResponse != null && contentResponse.getData() != null) {
                    saveToDisk(contentResponse.getData().toString());
                }
            }
        });

        // The site code is sent as the {code} path segment of the config request.
        cmsRestService.getBusinessBasicConfig(currentSite).enqueue(new NetCallBack<CommonResponse<BusinessBasicConfigResp>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<BusinessBasicConfigResp>> call, Response<CommonResponse<BusinessBasicConfigResp>> response) {
                CommonResponse<BusinessBasicConfigResp> basicConfigRespCommonResponse = response.body();
                if (basicConfigRespCommonResponse != null) {
                    BusinessBasicConfigResp data = basicConfigRespCommonResponse.getData();
                    if (data != null) {
                        // The child limit is passed on unchanged from the response.
                        ChildrenCapacityConfig.INSTANCE.setMaxChildrenCount(AppHelper.getAppContext(), data.getMaxChild());
                    }
                }
            }
        });
    }
}
