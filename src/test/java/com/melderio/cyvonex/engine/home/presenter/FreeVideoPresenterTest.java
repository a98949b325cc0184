package com.melderio.cyvonex.engine.home.presenter;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;
import com.melderio.cyvonex.engine.home.inter.FreeHomeFragmentInter;
import com.melderio.cyvonex.engine.home.inter.FreeVideoListFragmentInter;
import com.melderio.cyvonex.engine.home.model.BannerData;
import com.melderio.cyvonex.engine.home.model.StudyResourceSections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.LoginBackend;

/**
 * The free home: its sections, then the first section's videos and the trial banners for a
 * visitor who has bought nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FreeVideoPresenterTest {
    private final Object[] got = new Object[4];

    private final FreeVideoListFragmentInter view = new FreeVideoListFragmentInter() {
        @Override public void onLoadBannerSuccess(List<BannerData> bannerData) { got[1] = bannerData; }
        @Override public void onLoadBannerFailure(String errorMessage) { got[1] = errorMessage; }
        @Override public void onLoadVideoListSuccess(List<StudyVideoItem> videoList, boolean hasNextPage) {
            got[2] = new ArrayList<>(videoList);
            got[3] = hasNextPage;
        }
        @Override public void onLoadVideoListError(String errorMessage) { got[2] = errorMessage; }
        @Override public void onLoadMoreSuccess(List<StudyVideoItem> videoList, boolean hasNextPage) { got[0] = "more"; }
        @Override public void onLoadMoreFailed() { got[0] = "failed"; }
    };

    @Test
    public void firstSectionListsItsVideosAndVisitorsSeeTheTrialBanner() {
        LoginBackend.start();
        // A visitor: no one is signed in.
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).setToken(null);
        FreeHomePresenter home = new FreeHomePresenter();
        home.attachView(new FreeHomeFragmentInter() {
            @Override public void onLoadSelectionsSuccess(List<StudyResourceSections> selectionData) { got[0] = selectionData; }
            @Override public void onLoadSelectionsFailure(String errorMessage) { got[0] = errorMessage; }
        });
        home.getSelections();
        @SuppressWarnings("unchecked")
        List<StudyResourceSections> sections = (List<StudyResourceSections>) LoginBackend.await(() -> got[0]);
        assertEquals("SONG", sections.get(0).getSectionType());

        FreeVideoPresenter videos = new FreeVideoPresenter();
        videos.attachView(view);
        videos.getBanner();
        videos.getStudyVideoList(sections.get(0).getSectionType());

        @SuppressWarnings("unchecked")
        List<StudyVideoItem> list = (List<StudyVideoItem>) LoginBackend.await(() -> got[2]);
        assertEquals(2, list.size());
        assertEquals("ABC song", list.get(0).getDefaultName());
        // The presenter tells the view whether this page is the last one.
        assertEquals(Boolean.TRUE, got[3]);
        @SuppressWarnings("unchecked")
        List<BannerData> banners = (List<BannerData>) LoginBackend.await(() -> got[1]);
        assertEquals("Book a free trial class", banners.get(0).getTitle());
    }

    @Test
    public void loadingMoreBeforeTheFirstPageFailsWithoutAsking() {
        LoginBackend.start();
        FreeVideoPresenter videos = new FreeVideoPresenter();
        videos.attachView(view);
        videos.loadMoreList("SONG");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed", got[0]);
    }

    @Test
    public void aSecondRefreshListsTheSectionsVideosOnce() throws Exception {
        LoginBackend.start();
        FreeVideoPresenter videos = new FreeVideoPresenter();
        videos.attachView(view);
        videos.getStudyVideoList("SONG");
        videos.getStudyVideoList("SONG");

        LoginBackend.await(() -> got[2]);
        // the other answer, if the view hears it, comes in meanwhile
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, ((List<?>) got[2]).size());
    }
}
