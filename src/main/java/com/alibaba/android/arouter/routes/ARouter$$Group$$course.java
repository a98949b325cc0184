package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melderio.cyvonex.engine.aiplayback.ui.AiPlayBackActivity;
import com.melderio.cyvonex.engine.course.activity.MyCourseActivity;
import com.melderio.cyvonex.engine.course_detail.activity.CourseDetailActivity;
import com.melderio.cyvonex.engine.study_home.fragment.ExtendHomeFragment;
import com.melderio.cyvonex.engine.web.courseweb.CourseWareActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "course" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$course implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/course/aiplayback", RouteMeta.build(RouteType.ACTIVITY, AiPlayBackActivity.class, "/course/aiplayback", "course", null, -1, -2147483648));
        Map<String, Integer> courseware = new HashMap<>();
        courseware.put("courseId", 8);
        courseware.put("lessonId", 8);
        courseware.put("scheduleCode", 8);
        atlas.put("/course/courseware", RouteMeta.build(RouteType.ACTIVITY, CourseWareActivity.class, "/course/courseware", "course", courseware, -1, -2147483648));
        Map<String, Integer> detail = new HashMap<>();
        detail.put("aiCourseStatus", 3);
        detail.put("customResourceType", 8);
        detail.put("hasDinoRights", 0);
        detail.put("isAICourse", 0);
        atlas.put("/course/detail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/course/detail", "course", detail, -1, -2147483648));
        atlas.put("/course/extendHome", RouteMeta.build(RouteType.FRAGMENT, ExtendHomeFragment.class, "/course/extendhome", "course", null, -1, -2147483648));
        atlas.put("/course/mycourse", RouteMeta.build(RouteType.ACTIVITY, MyCourseActivity.class, "/course/mycourse", "course", null, -1, -2147483648));
    }
}
