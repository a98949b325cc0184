/*
 * Adds a pull-up-to-load-more gesture to the last page of a ViewPager2 by scrolling the pager view
 * itself upward. The host passes every touch event to handleTouch, which acts only while the
 * current item is the adapter's last one. An upward move shows the loading view and scrolls the
 * pager up by at most 100dp. A release past 50dp calls the listener once and animates to rest at
 * 50dp, and a shorter release animates back to 0. The pulling, loadTriggered and lastTouchY fields
 * carry gesture state from one event to the next, and loading stays true until finishLoad brings
 * the pager back and hides the loading view.
 */
package com.melderio.cyvonex.vlogmedia;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melderio.cyvonex.engine.utils.DisplayUtil;

public class BottomPullLoader {
   public final ViewPager2 vp;
   public final View loadingView;
   public final PullLoadListener listener;
   public final Context context;
   public ValueAnimator scrollAnimator;
   public final int maxOffset;
   public float lastTouchY = -1;
   public boolean pulling;
   public boolean loading = false;
   public boolean loadTriggered;
   public final RecyclerView.Adapter<?> adapter;

   public BottomPullLoader(ViewPager2 vp, View loadingView, PullLoadListener listener) {
      this.vp = vp;
      this.context = vp.getContext();
      // Upper bound of the upward scroll in pixels, and also the distance that animateScrollTo
      // maps to a 300 ms animation.
      maxOffset = DisplayUtil.dip2px(context, 100);
      // The adapter is read only once, here, so the pager must already have its adapter; with a
      // null adapter handleTouch ignores every event.
      this.adapter = vp.getAdapter();
      this.listener = listener;
      this.loadingView = loadingView;
   }

   private void updateScroll(View view, ValueAnimator valueAnimator) {
      int scrolledY = (int) valueAnimator.getAnimatedValue();
      view.scrollTo(0, scrolledY);
      // Hides the loading view once an animation has brought the pager back to its resting
      // position.
      if (scrolledY == 0) {
         loadingView.setVisibility(View.GONE);
      }
   }

   public void finishLoad(boolean fast) {
      if (loading) {
         // A gesture that is still in progress gets a synthetic cancel, so the pager drops it
         // before the state is reset.
         if (pulling) {
            MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
            vp.dispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();
         }
         resetPull();
         // Fast mode animates the pager back; otherwise any running animation is stopped and the
         // pager jumps straight to 0 with the loading view hidden.
         if (fast) {
            animateScrollTo(vp, 0);
         } else {
            if (scrollAnimator.isStarted()) {
               scrollAnimator.cancel();
            }
            if (vp.getScrollY() > 0) {
               vp.scrollTo(0, 0);
            }
            loadingView.setVisibility(View.GONE);
         }
         loading = false;
      }
   }

   public boolean isLoading() {
      return loading;
   }

   public boolean handleTouch(MotionEvent event) {
      if (adapter == null) {
         return false;
      }
      // Only the last page can be pulled; with 10 items, only current item 9 gets past this check.
      if (vp.getCurrentItem() != adapter.getItemCount() - 1) {
         return false;
      }
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN: {
            lastTouchY = event.getRawY();
            pulling = false;
         }
         return pulling;
         case MotionEvent.ACTION_UP: {
            if (pulling) {
               // Deliver the release as a cancel event while pulling
               event.setAction(MotionEvent.ACTION_CANCEL);
               int threshold = DisplayUtil.dip2px(context, 50);
               int scrollDistance = vp.getScrollY();
               // With the 50dp threshold, a release at 60dp starts the load and settles at 50dp so
               // the loading view stays in sight, while a release at 40dp animates back to 0. The
               // listener fires only when no load is already running.
               if (scrollDistance > 0 && scrollDistance > threshold) {
                  if (!loading) {
                     listener.onPullLoad();
                     loading = true;
                  }
                  animateScrollTo(vp, threshold);
               } else {
                  animateScrollTo(vp, 0);
               }
            }
            resetPull();
         }
         break;
         case MotionEvent.ACTION_MOVE: {
            // lastTouchY is -1 after a reset, so the first move only records the position.
            if (lastTouchY < 0) {
               lastTouchY = event.getRawY();
               return true;
            }
            // Change in raw Y since the previous event, negative when the finger moves up; going
            // from 800 to 780 gives -20, and scrollBy(0, 20) moves the content up 20px.
            float offset = event.getRawY() - lastTouchY;
            if (vp.getCurrentItem() == adapter.getItemCount() - 1 && (offset < 0 || vp.getScrollY() > 0) && !loadTriggered) {
               loadingView.setVisibility(View.VISIBLE);
               pulling = true;
               loadTriggered = true;
            }
            lastTouchY = event.getRawY();
            if (pulling) {
               int scrollDistance = vp.getScrollY();
               // A downward pull past the rest position clamps the pager to 0 instead of scrolling
               // below it.
               if ((scrollDistance - (int) offset) <= 0) {
                  vp.scrollTo(0, 0);
                  break;
               }
               if ((vp.getScrollY() - offset) > maxOffset) {
                  vp.scrollTo(0, maxOffset);
               } else {
                  vp.scrollBy(0, (int) -offset);
               }
            }
         }
         break;
      }
      return pulling;
   }

   public final void resetPull() {
      pulling = false;
      loadTriggered = false;
      lastTouchY = -1;
   }

   public void animateScrollTo(final View scrollView, int toOffsetY) {
      if (scrollAnimator != null && scrollAnimator.isStarted()) {
         scrollAnimator.cancel();
      }
      // Duration scales with distance: with maxOffset at 100dp, returning from 100dp takes 300 ms
      // and returning from 50dp takes 150 ms.
      int deltaY = vp.getScrollY() - toOffsetY;
      scrollAnimator = ValueAnimator.ofInt(vp.getScrollY(), toOffsetY);
      scrollAnimator.setRepeatCount(0);
      scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      // duration proportional to the distance to scroll
      scrollAnimator.setDuration((long) (deltaY * 300f / maxOffset));
      scrollAnimator.addUpdateListener(animation -> updateScroll(scrollView, animation));
      scrollAnimator.start();
   }

   public interface PullLoadListener {
      void onPullLoad();
   }
}
