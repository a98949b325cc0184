/*
 * Copies launch-intent extras into the ChildCreateActivity fields of the same @Autowired names
 * when ARouter injects the target.
 */
package com.melderio.cyvonex.engine.children.addchild

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ChildCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as ChildCreateActivity
        t.finishDest = t.intent.getStringExtra("dest")
        // Primitive extras fall back to the field's current value, so a missing key keeps the
        // declared default; a missing string extra yields null.
        t.isFinish = t.intent.getBooleanExtra("isFinish", t.isFinish)
        t.isEdit = t.intent.getBooleanExtra("isEdit", t.isEdit)
        t.studentId = t.intent.getLongExtra("studentId", t.studentId)
        t.englishName = t.intent.getStringExtra("englishName")
        t.birthday = t.intent.getLongExtra("birthday", t.birthday)
        t.avatarUrl = t.intent.getStringExtra("avatarUrl")
    }
}
