/*
 * Reminder card callbacks have empty default bodies, so implementers override only the ones they
 * need.
 */
package com.melderio.cyvonex.engine.home.inter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter
import com.melderio.cyvonex.engine.business.bean.ReminderCardResp

interface MainInter : MVPBaseInter {
    fun onShowReminderCard(data: ReminderCardResp) {

    }

    fun onHideReminderCard() {

    }
}
