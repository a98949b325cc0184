package com.cyvonex.app.framework.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseTabFragmentTest {

    public static class Tab extends BaseTabFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onUserSeen(boolean isTabChange) {
            super.onUserSeen(isTabChange);
            calls.add("seen " + isTabChange);
        }

        @Override
        public void onUserHide(boolean isTabChange) {
            super.onUserHide(isTabChange);
            calls.add("hide " + isTabChange);
        }
    }

    @Test
    public void tabChangesAndPauseResumeAreReportedAsPairedSeenAndHide() {
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        Tab tab = new Tab();
        controller.get().getSupportFragmentManager().beginTransaction().add(tab, "tab").commitNow();

        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        controller.pause();
        controller.resume();

        assertEquals(Arrays.asList("seen true", "hide true", "seen true", "hide false", "seen false"),
                tab.calls);
    }
}
