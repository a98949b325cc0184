/*
 * Shows a cached launch advertisement full screen for a short countdown and then closes itself.
 * initData loads the ad from AdvertisingCache, records a show event and displays the image, trying
 * it as a GIF first and falling back to a centre-cropped bitmap region when it is not one. Any
 * failure to load the data or the image finishes the activity at once. A Handler runnable updates
 * the skip label once per second and finishes the activity when the count reaches zero, and
 * onDestroy removes it. Tapping the image opens the ad link through the browser route, the skip
 * button closes the screen early, and the back key is swallowed.
 */
package com.melderio.cyvonex.engine.advertising.advertisinglaunch.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.melderio.cyvonex.engine.advertising.R;
import com.melderio.cyvonex.engine.advertising.advertisingdialog.data.AdvertisingBean;
import com.melderio.cyvonex.engine.advertising.advertisinglaunch.data.AdvertisingCache;
import com.melderio.cyvonex.engine.advertising.config.AdvertisingTrace;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.SharePreUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifIOException;

/**
 * Reached through the ARouter path /advert/launchAdvertisingActivity, and one onClick serves both
 * the ad image and the skip button.
 */
@Route(path = "/advert/launchAdvertisingActivity")
@Instrumented
public class LaunchAdvertisingActivity extends BaseActivity implements View.OnClickListener {
  private static final String TAG = "LaunchAdvertisingActivity";
  private ImageView mAdverView;
  private TextView mSkipView;
  /**
   * Set by checkData and stays null when no cached ad is found.
   */
  private AdvertisingBean mAdversInfo;
  /**
   * Seconds left on the skip label; each run of mCountDownTask shows the value and then decrements
   * it.
   */
  private int count = 3;

  /**
   * Built with the constructing thread's looper, so the countdown runs on the main thread and may
   * touch views.
   */
  private Handler mHandler = new Handler();

  /**
   * With count starting at 3, the runs show 3, 2 and 1 one second apart, and the fourth run, at
   * count 0, finishes the activity. The next run is scheduled before the label changes, so every
   * run with a positive count re-posts itself.
   */
  private Runnable mCountDownTask = new Runnable() {
    @Override
    public void run() {
      if (count > 0) {
        mHandler.postDelayed(this, 1000);
        mSkipView.setText(String.format(Locale.getDefault(), "%d %s", count, getString(R.string.advert_launch_skip)));
        count--;
      } else {
        finish();
      }
    }
  };


  @Override
  public void initData() {
    // The show event is recorded only after checkData has filled mAdversInfo; otherwise the screen
    // closes without showing anything.
    if (checkData()) {
      AdvertisingTrace.launchAdvertShow(mAdversInfo.getLink(), mAdversInfo.getKey());
      showImage();
      startCountDown();
    } else {
      finish();
    }
  }

  /**
   * Returns true only for a non-empty cached list and a non-null chosen ad; any exception while
   * reading the cache counts as no ad.
   */
  private boolean checkData() {
    try {
      List<AdvertisingBean> advertisingBeans = AdvertisingCache.getDataList(this);
      boolean hasData = advertisingBeans != null && !advertisingBeans.isEmpty();
      if (!hasData) {
        return false;
      }
      mAdversInfo = AdvertisingCache.getAdversInfo(this);
      VLog.i(TAG, "check " + hasData);
      return mAdversInfo != null;
    } catch (Exception e) {
      return false;
    }
  }

  private void showImage() {
    VLog.i(TAG, "进入显示图片");
    // A GifIOException means the file could not be read as a GIF, so it is retried as a still
    // image; any other error, or a failure of the fallback, closes the screen.
    try {
      showGif();
    } catch (GifIOException e) {
      try {
        showJpg();
      } catch (Exception e1) {
        finish();
      }
    } catch (Exception e) {
      finish();
    }
  }

  private void showGif() throws Exception {
    GifDrawable gifDrawable = new GifDrawable(mAdversInfo.getImageFilePath());
    mAdverView.setImageDrawable(gifDrawable);
  }

  /**
   * Decodes only the centred part of the image that has the screen's aspect ratio. The first
   * decode reads just the dimensions, and ratio is the smaller image-to-screen ratio of the two
   * axes. For a 1080x2400 image on a 1080x1920 screen, ratio is 1.0 and the region runs from 0,240
   * to 1080,2160.
   */
  private void showJpg() throws Exception {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactoryInstrumentation.decodeFile(mAdversInfo.getImageFilePath(), options);
    int imageWidth = options.outWidth;
    int imageHeight = options.outHeight;
    int screenWidth = DisplayUtil.getScreenWidth(mContext);
    int screenHeight = DisplayUtil.getScreenHeight(mContext);
    float widthRatio = imageWidth * 1.0f / screenWidth;
    float heightRatio = imageHeight * 1.0f / screenHeight;

    Rect region = new Rect();
    float ratio = Math.min(widthRatio, heightRatio);
    region.left = (int) ((imageWidth - screenWidth * ratio) / 2);
    region.right = (int) (imageWidth - (imageWidth - screenWidth * ratio) / 2);
    region.top = (int) ((imageHeight - screenHeight * ratio) / 2);
    region.bottom = (int) (imageHeight - (imageHeight - screenHeight * ratio) / 2);
    BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(mAdversInfo.getImageFilePath(), false);
    // Sample size is the ratio truncated to an integer, with a minimum of 1; a ratio of 2.5 gives
    // 2, which halves each side of the region when it is decoded.
    options.inSampleSize = (int) Math.max(1, ratio);
    options.inJustDecodeBounds = false;
    Bitmap bitmap;
    try {
      bitmap = bitmapRegionDecoder.decodeRegion(region, options);
    } finally {
      // Recycled in finally, so the decoder is released even when decodeRegion throws.
      bitmapRegionDecoder.recycle();
    }
    // A null bitmap is turned into an exception so that showImage finishes the activity.
    if (bitmap == null) {
      throw new RuntimeException("");
    }
    mAdverView.setImageBitmap(bitmap);
  }

  private void startCountDown() {
    // The first run is posted rather than called directly; later runs schedule themselves.
    AsynchronousInstrumentation.handlerPost(mHandler, mCountDownTask);
  }

  private void stopCountDown() {
    // Drops any pending run, so finish is not called again and the label is not updated after
    // destruction.
    mHandler.removeCallbacks(mCountDownTask);
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_launch_advertising;
  }

  @Override
  public void initView() {
    mAdverView = findViewById(R.id.img_adver);
    mSkipView = findViewById(R.id.btn_skip);

    mAdverView.setOnClickListener(this);
    mSkipView.setOnClickListener(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    MethodInfo.onClickEventEnter(v, LaunchAdvertisingActivity.class);
    if (v.getId() == R.id.img_adver) {
      // A tap on the image does nothing when there is no ad or its link is empty.
      if (mAdversInfo != null && !TextUtils.isEmpty(mAdversInfo.getLink())) {
        AdvertisingTrace.launchAdvertClick(mAdversInfo.getLink(), mAdversInfo.getKey());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/browser").withString("url", mAdversInfo.getLink())
                .withBoolean("needBack", true)
                .navigation(this, new NavCallback() {
                  @Override
                  public void onArrival(Postcard postcard) {
                    SharePreUtil.saveStringData(LaunchAdvertisingActivity.this, "launch_link_url", mAdversInfo.getLink());
                    finish();
                  }
                });
      }
    } else if (v.getId() == R.id.btn_skip) {
      // Records a skip event with the ad's link and key before closing.
      AdvertisingTrace.launchAdvertJump(mAdversInfo.getLink(), mAdversInfo.getKey());
      finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
    MethodInfo.onClickEventEnd();
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Back is consumed on both key-down and key-up, so the screen can only be left by the
    // countdown, the skip button or a link tap.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      return true;
    } else {
      return super.dispatchKeyEvent(event);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Turns off the exit animation on every path that closes this screen, including the countdown
    // and error paths.
    overridePendingTransition(0, 0);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    stopCountDown();
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 启用全屏模式
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

    // 获取根视图
    View layoutRoot = findViewById(R.id.container);

    // 设置WindowInsets监听器
    ViewCompat.setOnApplyWindowInsetsListener(layoutRoot, (v, insets) -> {
      // 只考虑系统栏（状态栏和导航栏）的内边距，忽略 IME
      Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

      // 应用状态栏和导航栏内边距
      v.setPadding(systemBarsInsets.left, systemBarsInsets.top,
              systemBarsInsets.right, systemBarsInsets.bottom);

      // 返回消耗的 insets
      return WindowInsetsCompat.CONSUMED;
    });
  }
}
