/*
 * Pairs two lists of letter-grouped country entries, one called all and one called popular, set at
 * construction and replaceable later through the setters.
 */
package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CountryCodeResponse {
    private List<CountryCodeBean> all;
    private List<CountryCodeBean> popular;

    /**
     * Stores both references as given without copying or null checks, so the getters return
     * exactly these lists, or null.
     */
    public CountryCodeResponse(List<CountryCodeBean> all, List<CountryCodeBean> popular) {
        this.all = all;
        this.popular = popular;
    }

    public List<CountryCodeBean> getAll() {
        return all;
    }

    public List<CountryCodeBean> getPopular() {
        return popular;
    }

    public void setAll(List<CountryCodeBean> all) {
        this.all = all;
    }

    public void setPopular(List<CountryCodeBean> popular) {
        this.popular = popular;
    }
}
