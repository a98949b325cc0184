/*
 * Holds an action name and the extra key used to pass a URL with it.
 */
package com.melderio.cyvonex.engine.web.webmodule

object WebConstants {

    const val ACTION_REFRESH_URL = "com.melderio.cyvonex.engine.web.REFRESH_URL"

    const val EXTRA_URL = "url"
}
