/*
 * View callbacks a phone-change screen implements to hear the outcome of the code request and the
 * submission.
 */
package com.melderio.cyvonex.engine.login.presenter

import com.melderio.cyvonex.engine.login.choosecountry.CountryCodeContract

interface ChangeUserPhoneToView : CountryCodeContract.ToView {
    fun getCodeFail(result: String)

    fun getCodeSuccess()

    fun onSubmitSuccess()

    fun onSubmitFailure(result: String)
}
