/*
 * Fills a CourseWareActivity's lessonId, courseId and scheduleCode fields from the string extras
 * of the Intent that started it, under the same keys. An extra that is absent leaves its field
 * null, and initData then passes that null into the courseware request.
 */
package com.melderio.cyvonex.engine.web.courseweb;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseWareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseWareActivity substitute = (CourseWareActivity)target;
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.scheduleCode = substitute.getIntent().getStringExtra("scheduleCode");
  }
}
