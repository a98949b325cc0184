/*
 * View callbacks for ChooseBusinessPresenter, one success and one failure per request; success
 * results are nullable because a missing response or body arrives as null.
 */
package com.melderio.cyvonex.engine.business.site.presenter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter
import com.melderio.cyvonex.engine.business.site.model.BusinessModel
import com.melderio.cyvonex.engine.business.site.model.UserPromptModel

interface ChooseBusinessInter : MVPBaseInter {
    fun onGetBusinessDataSuccess(result: ArrayList<BusinessModel>?)
    fun onGetBusinessDataFailed(message: String?)
    fun onGetUserPromptDataSuccess(result: UserPromptModel?)
    fun onGetUserPromptDataFailed(message: String?)
}
