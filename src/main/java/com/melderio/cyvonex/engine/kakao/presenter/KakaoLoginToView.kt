/*
 * View contract for Kakao login: show further info from quick-logon data, go home, or show a
 * message.
 */
package com.melderio.cyvonex.engine.kakao.presenter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter

interface KakaoLoginToView : MVPBaseInter {

    fun toFurtherInfo(quickLogon: Map<String, Any?>?)

    fun toHome()

    fun showMsg(msg: String)

}
