package vlogview;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;

import java.util.List;

/**
 * The vlog screen as its list presenter sees it.
 */
public interface IVlogListView extends MVPBaseInter {
    View getBackView();

    ViewPager2 getViewPager();

    /** A page of videos arrived; scrollToNext moves on to the first new one. */
    void onVideoListLoaded(List<? extends StudyVideoItem> vlogItems, boolean scrollToNext);

    /** A pull for more ended without new videos; the pull is sprung back. */
    void finishLoadMore(boolean finish);
}
