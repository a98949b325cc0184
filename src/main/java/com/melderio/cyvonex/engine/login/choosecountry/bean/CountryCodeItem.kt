/*
 * Models the two row kinds of the region-code list: a section title and a country entry whose
 * mutable fields the adapter reads for name, code and highlight.
 */
package com.melderio.cyvonex.engine.login.choosecountry.bean

sealed class CountryCodeItem {

    data class CountryTitleItem(
            val title: String
    ) : CountryCodeItem()


    data class CountryInfoItem(
            var letter: String? = null,
            var shortName: String? = null,
            var name: String? = null,
            var code: String? = null,
            var selected: Boolean = false,
            var isHighLight: Boolean = false,
            var crCode :String? = null
    ) : CountryCodeItem()
}
