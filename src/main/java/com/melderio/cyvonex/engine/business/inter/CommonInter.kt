/*
 * Callback that reports the result of checking whether the user is unpaid.
 */
package com.melderio.cyvonex.engine.business.inter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter

interface CommonInter : MVPBaseInter {
    fun onVerifyUnpaidUserSuccess(isUnpaidUser: Boolean)
}
