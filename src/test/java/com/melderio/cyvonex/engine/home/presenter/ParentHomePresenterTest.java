package com.melderio.cyvonex.engine.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;
import com.melderio.cyvonex.engine.home.inter.ParentHomeFragmentInter;
import com.melderio.cyvonex.engine.home.model.HomeDataCombine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.LoginBackend;

/**
 * The paid feed: the signed request brings the parent's lesson cards and the first video section;
 * a partial reload keeps the videos already shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParentHomePresenterTest {

    @Test
    public void feedBringsLessonCardsAndFirstSectionVideosOnce() throws Exception {
        LoginBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginBackend.signInAndStore(app, "2025550123", "1");
        Object[] got = new Object[2];
        ParentHomePresenter presenter = new ParentHomePresenter();
        presenter.attachView(new ParentHomeFragmentInter() {
            @Override public void onHomePagesLoaded(HomeDataCombine combine, List<StudyVideoItem> videoList, boolean noMoreData) {
                got[0] = combine;
                got[1] = new ArrayList<>(videoList);
            }
            @Override public void onHomePagesLoadFailed(String errorMessage) { got[0] = "failed " + errorMessage; }
            @Override public void changeStatusSuccess() { }
            @Override public void allotStudentSuccess(boolean isAuto) { }
            @Override public void allotStudentFailed(String errorMessage, boolean isAuto) { }
            @Override public void onLoadVideoMoreSuccess(List<StudyVideoItem> videoList, boolean noMoreData) { }
            @Override public void onLoadVideoMoreFailed() { }
            @Override public void onGetAIClassRoomSuccess(AICourseRoomBean bean, long studentId, long lessonId) { }
            @Override public void onGetAIClassRoomFailed(String toast) { }
        });

        presenter.fetchHomePages(ParentHomePresenter.RefreshType.ALL);
        HomeDataCombine combine = (HomeDataCombine) LoginBackend.await(() -> got[0]);
        assertFalse(combine.getHomeData().getLesson().isEmpty());
        assertEquals("SONG", combine.getStudyResourceCombine().getDefaultSection());
        assertEquals(2, ((List<?>) got[1]).size());

        got[0] = null;
        presenter.fetchHomePages(ParentHomePresenter.RefreshType.PART);
        LoginBackend.await(() -> got[0]);
        assertEquals(2, ((List<?>) got[1]).size());
    }
}
