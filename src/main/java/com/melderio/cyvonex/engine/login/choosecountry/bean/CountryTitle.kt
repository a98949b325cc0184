/*
 * Kept data class carrying a title resource id as a CountryBean.
 */
package com.melderio.cyvonex.engine.login.choosecountry.bean

import androidx.annotation.Keep

@Keep
data class CountryTitle(
        val titleRes: Int
) : CountryBean()
