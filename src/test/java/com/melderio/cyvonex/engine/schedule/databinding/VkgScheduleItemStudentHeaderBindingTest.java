package com.melderio.cyvonex.engine.schedule.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VkgScheduleItemStudentHeaderBindingTest {
    @Test
    public void inflatesItsLayoutIntoTheParentAndRejectsAnotherRoot() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        VkgScheduleItemStudentHeaderBinding binding =
                VkgScheduleItemStudentHeaderBinding.inflate(LayoutInflater.from(app), parent, true);
        RecyclerView root = binding.getRoot();
        assertSame(root, parent.getChildAt(0));
        assertThrows(ClassCastException.class, () -> VkgScheduleItemStudentHeaderBinding.bind(new TextView(app)));
    }
}
