/*
 * Loads the region list for the picker and hands it to the view as one flat list.
 * getCountryCodeList requests codes for the stored dial code. It builds the list from an optional
 * popular title with its countries flagged as highlighted, then an optional all title with its
 * countries, and each country carries its group's letter. CountryAutoUtil receives the list before
 * the view does. The pending call is kept so that cancelRequest can stop it.
 */
package com.melderio.cyvonex.engine.login.choosecountry;

import com.melderio.cyvonex.engine.account.data.dto.CountryCodeBean;
import com.melderio.cyvonex.engine.account.data.dto.CountryCodeResponse;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.api.AccountRestApi;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryTitle;
import com.melderio.cyvonex.engine.login.utils.CountryAutoUtil;
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class CountryCodePresenter<T extends CountryCodeContract.ToView> extends MVPBasePresenter<T> implements CountryCodeContract.Presenter {

    private static final String TAG = "CountryCodePresenter";

    private final AccountRestApi restApi;
    /**
     * Latest country-list call; each getCountryCodeList overwrites it, so cancelRequest cancels
     * only the most recent one.
     */
    private Call<CommonResponse<CountryCodeResponse>> countryListCall;

    public CountryCodePresenter() {
        // The REST interface is built once per presenter from the base presenter's request helper.
        restApi = getRequestUtil().create(AccountRestApi.class);
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // Base requests are cancelled first, then the country-list call.
        cancelCall(countryListCall);
    }

    /**
     * Appends one CountryBean per country of every non-null group to targetList, copies the
     * group's letter onto each and flags all of them with isHighlight; null or empty input adds
     * nothing. E.g. groups A with 2 countries and B with 1 append 3 beans, two of them lettered A.
     */
    private void convertCountryData(List<CountryCodeBean> codeBeanList, boolean isHighlight, List<CountryBean> targetList) {
        if (codeBeanList == null || codeBeanList.isEmpty()) {
            return;
        }
        for (int i = 0; i < codeBeanList.size(); i++) {
            CountryCodeBean countryCodeBean = codeBeanList.get(i);
            if (countryCodeBean != null) {
                List<CountryCodeBean.CountriesDTO> countries = countryCodeBean.countries;
                if (countries != null && !countries.isEmpty()) {
                    for (int j = 0; j < countryCodeBean.countries.size(); j++) {
                        CountryCodeBean.CountriesDTO dto = countryCodeBean.countries.get(j);
                        CountryBean countryBean = new CountryBean(dto.name, dto.dialCode, dto.code, countryCodeBean.letter, dto.crCode);
                        countryBean.setHighlight(isHighlight);
                        targetList.add(countryBean);
                    }
                }
            }
        }
    }

    @Override
    public void getCountryCodeList() {
        // The view is captured once so the nested hideLoading helper uses the view present at
        // request time, while the success and error paths re-read getViewInterface().
        CountryCodeContract.ToView viewInterface = getViewInterface();
        if (viewInterface != null) {
            viewInterface.showLoading();
        }
        countryListCall = restApi.getCountryCode(PhoneCountryUtil.getDialCode());
        // The call is asynchronous, and its outcome arrives in onSuccessful or errorMsg below.
        Retrofit2Instrumentation.enqueue(countryListCall, new NetCallBack<CommonResponse<CountryCodeResponse>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<CountryCodeResponse>> call, Response<CommonResponse<CountryCodeResponse>> response) {
                CommonResponse<CountryCodeResponse> countryResponse = response.body();
                // A missing body or missing data only hides the loading dialog; the view gets no
                // success or failure callback, so its current layout stays as it is.
                if (countryResponse == null) {
                    hideLoading();
                    return;
                }
                CountryCodeResponse countryCodeResponse = countryResponse.getData();
                if (countryCodeResponse == null) {
                    hideLoading();
                    return;
                }
                List<CountryBean> countryBeanList = new ArrayList<>();
                List<CountryCodeBean> highLightList = countryCodeResponse.getPopular();
                // A group's title is added only when the group is non-empty, so an empty popular
                // list leaves no header.
                if (highLightList != null && !highLightList.isEmpty()) {
                    CountryTitle highLightTitle = new CountryTitle(R.string.login_app_choose_region_popular);
                    countryBeanList.add(highLightTitle);
                    convertCountryData(highLightList, true, countryBeanList);
                }
                List<CountryCodeBean> allCountryList = countryCodeResponse.getAll();
                if (allCountryList != null && !allCountryList.isEmpty()) {
                    CountryTitle allTitle = new CountryTitle(R.string.login_app_choose_region_all);
                    countryBeanList.add(allTitle);
                    convertCountryData(allCountryList, false, countryBeanList);
                }
                // The full list, titles included, passes through CountryAutoUtil before the view
                // receives it.
                CountryAutoUtil.INSTANCE.autoSelectCountryCode(countryBeanList);
                if (getViewInterface() != null) {
                    getViewInterface().hideLoading();
                    getViewInterface().onLoadCountrySuccess(countryBeanList);
                }
            }

            @Override
            public void errorMsg(String errorCode, String errorMsg) {
                super.errorMsg(errorCode, errorMsg);
                // After the loading dialog is hidden, the view receives errorCode as its failure
                // argument.
                hideLoading();
                if (getViewInterface() != null) {
                    getViewInterface().onLoadCountryFailure(errorCode);
                }
            }


            // Hides the loading dialog through the view captured when the request started, not the
            // current getViewInterface().
            private void hideLoading() {
                if (viewInterface != null) {
                    viewInterface.hideLoading();
                }
            }
        });
    }

}
