/*
 * Groups shared constants: a message number for language updates and a preference key.
 */
package com.melderio.cyvonex.engine.business.constants

object CommonConstants {

    object Message {
        const val UPDATE_LANGUAGE_NUMBER = 0x111
    }

    object SharePreKey {
        const val IS_USER_UNPAID = "isUserUnpaid"
    }
}
