/*
 * Sets the account and quickLogon fields of a KakaoBindTelFragment from the string values with
 * those keys in its arguments bundle.
 */
package com.melderio.cyvonex.engine.kakao.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找的参数注入类
 */
class `KakaoBindTelFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService ?= null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// The cast throws if target is not a KakaoBindTelFragment.
		val substitute = target as KakaoBindTelFragment
		// A missing arguments bundle throws here, and a missing key leaves the field null.
		substitute.account = substitute.arguments!!.getString("account")
		substitute.quickLogon = substitute.arguments!!.getString("quickLogon")
    }
}
