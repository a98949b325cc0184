/*
 * Copies the showClose and isResetTempPassword boolean extras from the activity's intent into its
 * fields, keeping each field's current value when the extra is absent.
 */
package com.melderio.cyvonex.engine.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StudyAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A null argument fails at the !! and a non-activity argument fails the cast.
        val substitute = `object` as StudyAccountActivity?
        substitute!!.showClose = substitute.intent.getBooleanExtra("showClose", substitute.showClose)
        substitute.tempPasswordReset = substitute.intent.getBooleanExtra("isResetTempPassword", substitute.tempPasswordReset)
    }
}
