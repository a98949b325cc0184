package com.melderio.cyvonex.engine.course_detail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `PhoneCourseDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as PhoneCourseDetailActivity
        // A missing extra keeps the field's current value.
        t.classId = t.intent.getStringExtra("classId") ?: t.classId
    }
}
