/*
 * Fills KakaoLoginActivity.showSiteChoice from the boolean intent extra "displaySiteChoice". The
 * field's current value is used as the default, so a missing extra leaves it false.
 */
package com.melderio.cyvonex.engine.kakao

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KakaoLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as KakaoLoginActivity
        substitute.showSiteChoice = substitute.intent.getBooleanExtra(
            "displaySiteChoice",
            substitute.showSiteChoice
        )
    }
}
