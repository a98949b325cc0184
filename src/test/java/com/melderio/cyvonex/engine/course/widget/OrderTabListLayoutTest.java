package com.melderio.cyvonex.engine.course.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.melderio.cyvonex.engine.course.bean.CoursePackageMobileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The ordered course's drop-down list shows the rows it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderTabListLayoutTest {

    @Test
    public void rowsBoundAfterAnEmptyListAreShown() {
        OrderTabListLayout<CoursePackageMobileBean> list = new OrderTabListLayout<>(RuntimeEnvironment.getApplication());
        list.bindData(new ArrayList<>(), 0, OrderTabListLayout.OrderlyTabEnum.COURSE);
        CoursePackageMobileBean course = new CoursePackageMobileBean();
        course.setCourseId(7);
        course.setPackageShowName("Level 1");
        ArrayList<CoursePackageMobileBean> courses = new ArrayList<>();
        courses.add(course);

        list.bindData(courses, 7, OrderTabListLayout.OrderlyTabEnum.COURSE);
        assertEquals(1, list.getChildCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
