package vlogpresenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backendstub.BackendServer;
import testsupport.LoginBackend;
import vlogview.IVlogListView;

/** Pages carry their number on their last video; after the last page a pull ends at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VlogListPresenterTest {

    static class Screen implements IVlogListView {
        final List<StudyVideoItem> loaded = new ArrayList<>();
        int pullsEnded;

        @Override public View getBackView() { return null; }
        @Override public ViewPager2 getViewPager() { return null; }
        @Override public void onVideoListLoaded(List<? extends StudyVideoItem> vlogItems, boolean scrollToNext) { loaded.addAll(vlogItems); }
        @Override public void finishLoadMore(boolean finish) { pullsEnded++; }
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void theLastPageEndsFurtherPullsWithoutARequest() throws InterruptedException {
        LoginBackend.start();
        AccountManager.getInstance().clearAllAccountInfo();
        Screen screen = new Screen();
        VlogListPresenter presenter = new VlogListPresenter(screen, new ArrayList<>());
        presenter.attachView(screen);

        presenter.loadVideoList("SONG", 1, 20, false);
        for (int i = 0; i < 200 && screen.loaded.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, screen.loaded.size());
        assertEquals(1, screen.loaded.get(1).getCurrent());

        presenter.loadVideoList("SONG", 2, 20, true);
        assertEquals(1, screen.pullsEnded);
    }
}
