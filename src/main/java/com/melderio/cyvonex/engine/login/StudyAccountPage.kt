/*
 * Lets a caller show or hide the login screen's back button.
 */
package com.melderio.cyvonex.engine.login

interface StudyAccountPage {

    fun switchBackView(showBack: Boolean)
}
