package com.melderio.cyvonex.engine.course_detail.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melderio.cyvonex.engine.course_detail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseDetailLiveCardViewBindingTest {
    @Test
    public void inflateBindsEachTypedChildAndBindNamesTheFirstMissingOne() {
        Application app = RuntimeEnvironment.getApplication();
        CourseDetailLiveCardViewBinding binding = CourseDetailLiveCardViewBinding.inflate(LayoutInflater.from(app));
        assertSame(binding.getRoot(), binding.cvCourseCard);
        assertEquals(R.id.cv_course_card, binding.getRoot().getId());
        assertEquals(R.id.civ_teacher_header, binding.civTeacherHeader.getId());
        assertEquals(R.id.rv_lesson_resource, binding.rvLessonResource.getId());
        assertEquals(R.id.tv_teacher_name, binding.tvTeacherName.getId());

        ViewGroup root = binding.getRoot();
        root.removeView(binding.civTeacherHeader);
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> CourseDetailLiveCardViewBinding.bind(root));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: ")
                && e.getMessage().endsWith(":id/civ_teacher_header"));
    }
}
