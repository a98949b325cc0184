package com.melderio.cyvonex.engine.course_detail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `CourseDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as CourseDetailActivity
        t.isAICourse = t.intent.getBooleanExtra("isAICourse", t.isAICourse)
        t.customResourceType = t.intent.getStringExtra("customResourceType")
        t.aiCourseStatus = t.intent.getIntExtra("aiCourseStatus", t.aiCourseStatus)
        t.hasDinoRights = t.intent.getBooleanExtra("hasDinoRights", t.hasDinoRights)
    }
}
