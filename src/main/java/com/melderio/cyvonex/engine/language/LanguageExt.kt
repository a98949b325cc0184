/*
 * Converts a Locale to a Language using only its language and region subtags.
 */
package com.melderio.cyvonex.engine.language

import java.util.Locale

fun Locale.toLanguage(): Language? {
    return Language.getByTag(
        Locale.Builder()
            .setLanguage(language)
            .setRegion(country)
            .build()
            .toLanguageTag()
    )
}
