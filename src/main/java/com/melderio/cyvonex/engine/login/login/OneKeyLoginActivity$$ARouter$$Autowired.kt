package com.melderio.cyvonex.engine.login.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `OneKeyLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as OneKeyLoginActivity
        t.showClose = t.intent.getBooleanExtra("showClose", t.showClose)
        t.displaySiteChoice = t.intent.getBooleanExtra("displaySiteChoice", t.displaySiteChoice)
    }
}
