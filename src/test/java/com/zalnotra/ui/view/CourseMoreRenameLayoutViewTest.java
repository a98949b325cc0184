package com.zalnotra.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseMoreRenameLayoutViewTest {

    @Test
    public void aStudentRenamesOnlyOwnFilesAndNamesStopAt64Units() {
        TKRoomManager.getInstance().getMySelf().setPeerId("me");
        TKRoomManager.getInstance().getMySelf().setRole(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CourseMoreRenameLayoutView view = new CourseMoreRenameLayoutView(activity, true);
        String[] heard = new String[1];
        view.setDelectRenameLisitener(new CourseMoreRenameLayoutView.onCourseDelectRenameLisitener() {
            public void onDelectCourse() { heard[0] = "delete"; }
            public void onRenameUi(boolean isShow) { heard[0] = "menu " + isShow; }
            public void onRenameCommit(String name) { heard[0] = name; }
        });

        view.setFile("teacher", 0, "Lesson 1");
        view.findViewById(R.id.tk_tv_course_rename).performClick();
        assertEquals(activity.getString(R.string.tk_rename_course_err1), ShadowToast.getTextOfLatestToast());
        assertNull(heard[0]);

        view.setFile("me", 0, "Lesson 1");
        view.findViewById(R.id.tk_tv_course_rename).performClick();
        assertEquals("menu false", heard[0]);
        EditText name = view.findViewById(R.id.tv_et_rename);
        name.setText(new String(new char[40]).replace('\0', '\u4e2d'));
        assertEquals(32, name.getText().length());
        assertEquals(activity.getString(R.string.tk_rename_course_err2), ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.tk_tv_course_rename_commit).performClick();
        assertEquals(name.getText().toString(), heard[0]);
    }
}
