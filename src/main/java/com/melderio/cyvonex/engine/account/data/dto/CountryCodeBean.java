/*
 * Groups country entries under one letter string, each entry being a set of public fields with no
 * accessors.
 */
package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CountryCodeBean {

    public String letter;
    public List<CountriesDTO> countries;

    @Keep
    public static class CountriesDTO {

        public String name;
        public String code;
        /**
         * Boxed Integer, so it can be null rather than 0 when no dial code was set.
         */
        public Integer dialCode;

        public String crCode;
        public String example;
    }
}
