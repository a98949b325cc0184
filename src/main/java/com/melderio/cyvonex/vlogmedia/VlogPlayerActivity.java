/*
 * Shows a ViewPager2 of vlog videos that plays one item at a time and loads more items page by
 * page. Items come either from a list passed in the Intent or from presenter requests.
 * onVideoListLoaded appends each batch to videoItems, the same list handed to the presenter and
 * the adapter, records the page number for the next request, and starts playback after the next
 * layout. Each page selection moves the play flag to the new item and prefetches when few items
 * remain, while BottomPullLoader turns a pull past the last item into a load-more request that
 * ends in finishLoadMore. Lifecycle callbacks switch the global player state on entry and exit,
 * pause the current player, and report viewing time.
 */
package com.melderio.cyvonex.vlogmedia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.cyvonex.media.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;
import com.melderio.cyvonex.engine.commonui.dialog.CommonDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.utils.CollectionUtil;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.SharePreUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.media.player.IjkVlogPlayer;
import com.melderio.cyvonex.vlogmedia.adapter.VlogListPagerAdapter;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import playstate.GlobalPlayState;

import screen.ScreenModeHelper;

import track.VlogTracker;

import vlogcache.VlogCache;

import vlogplayer.VlogPlayerHolder;

import vlogpresenter.VlogListPresenter;

import vlogview.IVlogListView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/media/vlog")
@Instrumented
public class VlogPlayerActivity extends MVPBaseActivity<IVlogListView, VlogListPresenter> implements IVlogListView {

   public ViewPager2 viewPager;
   public VlogListPagerAdapter pagerAdapter;
   public RecyclerView recyclerView;
   public BottomPullLoader loadController;
   public View backView;
   @Autowired(name = "extra_vlog_data")
   public ArrayList<StudyVideoItem> vlogList;
   @Autowired(name = "currentPageNo")
   public int currentPageNo = 0;
   //不能删除！否则无法注入sectionType
   @Autowired(name = "sectionType")
   public String sectionType;
   public final ArrayList<StudyVideoItem> videoItems = new ArrayList<>();
   /**
    * Stays -1 until the first onPageSelected, which only records the starting position.
    */
   public int playingIndex = -1;
   /**
    * 1-based count of the furthest page reached, reported when the activity is destroyed.
    */
   public int maxPageIndex = 1;

   @Override
   public int getLayoutContentId() {
      return R.layout.media_vlog_player_act;
   }

   @Override
   public VlogListPresenter createPresenter() {
      return new VlogListPresenter(this, videoItems);
   }

   @Override
   public void initData() {
      IjkVlogPlayer.outsideVlogList = false;
      GlobalPlayState.enterVlog();
      // A list from the Intent marks its first item to play and stamps its last item with the
      // incoming page number, because onVideoListLoaded reads the page number back from the last
      // item.
      if (vlogList != null && vlogList.size() > 0) {
         vlogList.get(0).setNeedPlay(true);
         vlogList.get(vlogList.size() - 1).setCurrent(currentPageNo);
         onVideoListLoaded(vlogList, false);
      } else {
         // With no list, loading starts from page 1, which is currentPageNo 0 plus one.
         currentPageNo = 0;
         requestVideos(false);
      }
      //首次进入时显示引导
      if (SharePreUtil.getBooleanData(this, "vlog_list_guide", true)) {
         View guideView = LayoutInflater.from(this).inflate(R.layout.media_vlog_list_guide, null);
         Dialog guideDialog = CommonDialogUtils.showCustomDialog(mContext, guideView);
         guideView.setOnClickListener(v -> dismissGuide(guideDialog, v));
         // The flag is cleared right after the dialog is shown, so the guide appears only while
         // the stored preference is still unset.
         SharePreUtil.saveBooleanData(this, "vlog_list_guide", false);
      }
   }

   @SensorsDataInstrumented
   private void dismissGuide(Dialog guideDialog, View v) {
      CommonDialogUtils.dismissLoadingDialog(mContext, guideDialog);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   @SuppressLint("ClickableViewAccessibility")
   @Override
   public void initView() {

      if (mContext instanceof Activity) {
         ScreenModeHelper.setNormalMode((Activity) mContext, false);
      }
      View loadingView = findViewById(R.id.vlog_list_loading);
      backView = findViewById(R.id.vlog_list_back);

      backView.setOnClickListener(v -> {
         finish();
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      });

      // Ratio of height to width: 2340x1080 gives about 2.17 and display mode 0, while exactly
      // 16:9, such as 1920x1080, is not greater and gets mode 1.
      float aspect = DisplayUtil.getScreenHeight(mContext) * 1.0F / DisplayUtil.getScreenWidth(mContext);
      //高宽比大于16:9时按全面屏处理
      if (aspect > 16F / 9) {
         IjkVlogPlayer.displayMode = 0;
      } else {
         IjkVlogPlayer.displayMode = 1;
      }

      viewPager = findViewById(R.id.vlog_list_viewpager);
      pagerAdapter = new VlogListPagerAdapter(this, videoItems, mPresenter);
      viewPager.setAdapter(pagerAdapter);
      viewPager.setOffscreenPageLimit(1);
      // The pager's first child is its internal RecyclerView. Turning off change animations lets
      // notifyItemRangeChanged rebind items without a crossfade.
      recyclerView = (RecyclerView) viewPager.getChildAt(0);
      recyclerView.setHasFixedSize(true);
      recyclerView.setItemViewCacheSize(0);
      if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
         ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
      }
      viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
         }

         @Override
         public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The first selection only records the starting page and changes no play flags.
            if (playingIndex == -1) {
               playingIndex = position;
               return;
            }

            if (videoItems.size() == 0 || playingIndex == position) {
               return;
            }
            // Position is 0-based, so adding 1 gives the count of pages reached.
            maxPageIndex = Math.max(maxPageIndex, position + 1);
            int previous = playingIndex;
            playingIndex = position;
            // The play flag moves from the previous item to the new one, and the holders of both
            // items that are laid out are rebound to show the change.
            videoItems.get(previous).setNeedPlay(false);
            videoItems.get(playingIndex).setNeedPlay(true);
            refreshHolder(previous);
            refreshHolder(playingIndex);
            // Prefetches when size minus position drops below 6; with 20 items loaded, selecting
            // position 15 leaves 5 and requests the next page.
            if (videoItems.size() - playingIndex < 6) {
               requestVideos(false);
            }
         }

         @Override
         public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Playback starts only once a swipe has settled.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
               pagerAdapter.startCurrentPlay();
            }
         }
      });

      recyclerView.setOnTouchListener(new View.OnTouchListener() {
         private float touchStartY;

         @Override
         public boolean onTouch(View v, MotionEvent event) {
            // The loader sees every event first, and returning its result consumes the event so
            // the RecyclerView's own scrolling is skipped while a pull is in progress.
            boolean touch = loadController.handleTouch(event);
            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                  touchStartY = event.getRawY();
                  break;
               case MotionEvent.ACTION_UP:
                  float dy = event.getRawY() - touchStartY;
                  // A downward swipe of more than 100px on the first item shows a toast.
                  // touchStartY is -1 between gestures, and a move event seeds it again if the
                  // down event was missed.
                  if (touchStartY > 0 && playingIndex == 0 && dy > 100) {
                     ShowUtils.showToast(mContext, mContext.getString(R.string.vkg_vlog_first_video));
                  }
                  touchStartY = -1;
                  break;
               case MotionEvent.ACTION_MOVE:
                  if (touchStartY < 0) {
                     touchStartY = event.getRawY();
                  }
                  break;
            }
            return touch;
         }
      });

      // Created after the adapter is set, so the loader captures that adapter; releasing a pull
      // calls loadMore.
      loadController = new BottomPullLoader(viewPager, loadingView, this::loadMore);
      getLifecycle().addObserver(new LifecycleEventObserver() {
         // Adds up the time in the foreground between each resume and the pause that follows it.
         long resumeMillis, totalMillis;

         @Override
         public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
               resumeMillis = System.currentTimeMillis();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
               if (resumeMillis > 0) {
                  totalMillis += System.currentTimeMillis() - resumeMillis;
               }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
               // Converts milliseconds to hours rounded to three decimals: 90 minutes is 5,400,000
               // ms, which scales to 1500 and then gives 1.5 hours.
               float duration = Math.round((totalMillis * 1000L / (60f * 60 * 1000))) / 1000f;
               VLog.e("VlogPlayerActivity", "duration:" + duration + "  mMaxPos:" + maxPageIndex);
               VlogTracker.reportPlay(duration, maxPageIndex);
            }
         }
      });
   }

   public final void requestVideos(boolean loadMore) {
      // Always asks for the page after currentPageNo, with 20 items per page.
      mPresenter.loadVideoList(sectionType, currentPageNo + 1, 20, loadMore);
   }

   public final void refreshHolder(int index) {
      // Only holders that are currently laid out get rebound; positions off screen return null and
      // are skipped.
      VlogListPagerAdapter.MyHolder holder = (VlogListPagerAdapter.MyHolder) recyclerView.findViewHolderForAdapterPosition(index);
      if (holder != null) {
         pagerAdapter.bindPlayState(holder, index, videoItems.get(index));
      }
   }

   private void loadMore() {
      requestVideos(true);
   }

   private void scrollToNextPage() {
      if (!isDestroyed() && !isFinishing()) {
         // Does nothing once the activity is finishing or destroyed.
         viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
      }
   }

   @Override
   public View getBackView() {
      return backView;
   }

   @Override
   public ViewPager2 getViewPager() {
      return viewPager;
   }

   @Override
   public void onVideoListLoaded(@NonNull List<? extends StudyVideoItem> vlogItems, boolean scrollToNext) {
      if (CollectionUtil.isEmpty(vlogItems)) {
         return;
      }
      // The first batch into an empty list gets its first item flagged to play.
      boolean initialized = videoItems.size() == 0;
      if (initialized) {
         vlogItems.get(0).setNeedPlay(true);
      }
      int count = videoItems.size();
      videoItems.addAll(vlogItems);
      // The page number for the next request is read from the last item of the appended batch.
      currentPageNo = videoItems.get(videoItems.size() - 1).getCurrent();
      // Notifying from the old size covers exactly the appended range; with 20 existing and 20 new
      // items, positions 20 to 39 are inserted.
      pagerAdapter.notifyItemRangeInserted(count, vlogItems.size());
      pagerAdapter.notifyItemRangeChanged(count, vlogItems.size());
      observeLayout();
      // A load started by a pull is closed without animation, so the pager snaps back to 0.
      if (loadController.isLoading()) {
         loadController.finishLoad(false);
      }
      // Moves forward only if the viewer was on the last item before the append, which is the item
      // the pull happened on.
      if (scrollToNext && viewPager.getCurrentItem() == count - 1) {
         runOnUiThread(this::scrollToNextPage);
      }
   }

   public final void observeLayout() {
      recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            // Acts once: after the first layout that follows the insert, it starts the current
            // item playing and then removes itself.
            if (isDestroyed() || isFinishing()) {
               return;
            }
            pagerAdapter.startCurrentPlay();
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
   }

   @Override
   public void finishLoadMore(boolean finish) {
      if (loadController != null) {
         // finish chooses the animated return in BottomPullLoader.finishLoad.
         loadController.finishLoad(finish);
      }
   }

   public void showVideos(final List<StudyVideoItem> videos) {
      onVideoListLoaded(videos, false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Undoes the global flags set in initData and the screen mode set in initView, and releases
      // cached players and data.
      IjkVlogPlayer.outsideVlogList = true;
      GlobalPlayState.exitVlog();
      VlogCache.clear();
      if (mContext instanceof Activity) {
         ScreenModeHelper.setNormalMode((Activity) mContext, true);
      }
      VlogPlayerHolder.releaseAll();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
      if (recyclerView != null) {
         // Pauses only the player on the page that is currently shown.
         VlogListPagerAdapter.MyHolder holder = (VlogListPagerAdapter.MyHolder) recyclerView.findViewHolderForAdapterPosition(viewPager.getCurrentItem());
         if (holder != null) {
            holder.player.onVideoPause();
         }
      }
   }

   public void test(View view) {
   }
}
