/*
 * Sets out the two sides of the region-code picker: the presenter's one request leads to either
 * view callback, each defaulting to a no-op.
 */
package com.melderio.cyvonex.engine.login.choosecountry;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean;

import java.util.List;

public class CountryCodeContract {

    public interface ToView extends MVPBaseInter {

        /**
         * 国家码获取成功
         */
        default void onLoadCountrySuccess(List<CountryBean> countryBeanList) {

        }

        /**
         * 国家码获取失败
         */
        default void onLoadCountryFailure(String errorMsg) {

        }

    }


    public interface Presenter {

        /**
         * 获取国家码列表
         */
        void getCountryCodeList();
    }

}
