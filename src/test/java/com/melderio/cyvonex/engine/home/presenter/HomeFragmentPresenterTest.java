package com.melderio.cyvonex.engine.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.home.inter.HomeFragmentInter;
import com.melderio.cyvonex.engine.home.model.ContactServiceBean;
import com.melderio.cyvonex.engine.home.model.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backendstub.BackendServer;
import testsupport.LoginBackend;

/**
 * The home feed: banner first, then the book guide, the signed-in parent's lessons, the CMS course
 * recommendations and the extra learning; a course waiting for its only possible child is given to
 * it without a card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFragmentPresenterTest {

    @Test
    public void feedIsBuiltAndTheOnlyChildGetsTheWaitingCourseSilently() throws Exception {
        // the waiting course must still wait: begin from the stand-in's seed, whatever ran before
        BackendServer.stop();
        LoginBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountManager.getInstance(app).setToken(LoginBackend.signInByCode("2025550123", "1"));
        Object[] state = new Object[2];
        HomeFragmentPresenter presenter = new HomeFragmentPresenter();
        presenter.attachView(new HomeFragmentInter() {
            @Override public void onHomePagesLoaded(List<HomeModel> list, ContactServiceBean contact) { state[0] = new ArrayList<>(list); }
            @Override public void onHomePagesLoadFailed(String errorMessage) { state[0] = errorMessage; }
            @Override public void changeStatusSuccess() { }
            @Override public void allotStudentSuccess(boolean silent) { state[1] = silent; }
            @Override public void allotStudentFailed(String errorMessage, boolean silent) { state[1] = errorMessage; }
        });

        presenter.fetchHomePages(app, HomeFragmentPresenter.RefreshType.PULL_REFRESH);

        @SuppressWarnings("unchecked")
        List<HomeModel> feed = (List<HomeModel>) LoginBackend.await(() -> state[0]);
        List<Integer> types = new ArrayList<>();
        for (HomeModel model : feed) {
            types.add(model.type);
        }
        assertEquals(0, (int) types.get(0));
        assertTrue(types.contains(2));
        assertFalse(types.contains(1));
        HomeModel recommend = feed.get(types.indexOf(12));
        assertEquals("Phonics starter", recommend.getRecommendCourse().getChildData().get(0).getTitle());
        // the operation info's book guide (second, after the banner) and extra learning
        assertEquals(9, (int) types.get(1));
        assertEquals("Word games", feed.get(types.indexOf(10)).getExpandLearning().get(1).getTitle());
        assertEquals(Boolean.TRUE, LoginBackend.await(() -> state[1]));
    }
}
