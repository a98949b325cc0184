package com.cyvonex.app.uicomponents.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PointsViewTest {

    @Test
    public void onlyTheDotAtThePositionIsSelectedAndOutOfRangeKeepsIt() {
        Context context = ApplicationProvider.getApplicationContext();
        PointsView points = new PointsView(context, null);
        points.setPointCount(3);
        points.setCurrentPosition(1);
        points.setCurrentPosition(3);

        assertEquals(3, points.getChildCount());
        assertFalse(points.getChildAt(0).isSelected());
        assertTrue(points.getChildAt(1).isSelected());
        assertFalse(points.getChildAt(2).isSelected());
    }

    @Test
    public void emptyCourseViewKeepsTheLayoutSubtitleForEmptyText() {
        Context context = ApplicationProvider.getApplicationContext();
        EmptyCourseView view = new EmptyCourseView(context);
        view.setSubTitle("");
        assertEquals("No courses yet", view.subTitleView.getText().toString());
        view.setSubTitle("Book a class");
        assertEquals("Book a class", view.subTitleView.getText().toString());
    }
}
