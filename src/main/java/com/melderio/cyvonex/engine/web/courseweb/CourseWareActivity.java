/*
 * Shows a lesson's courseware full screen, either as a web page or as a swipeable run of slide
 * images. initData sends the injected ids and the stored token to the presenter, which answers
 * through onGetCourseWareSuccess or onGetCourseWareFailed. A non-zero type loads the first preview
 * URL into the web view. Type 0 feeds the first document's image URLs to a ViewPager, and both
 * page changes and the arrow buttons keep a page label current. Both display areas start hidden,
 * so nothing shows until a usable response arrives.
 */
package com.melderio.cyvonex.engine.web.courseweb;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.VKGHybridWebView.R;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.WebViewInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.cyvonex.libs.hyper.webview.HyperWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import router.RouteNavigator;

/**
 * 课件预览
 *
 */

@Route(path = "/course/courseware")
@Instrumented
public class CourseWareActivity extends MVPBaseActivity<CourseWareInter, CourseWarePresenter> implements CourseWareInter, ViewPager.OnPageChangeListener {

    /**
     * Route extras copied in by the generated injector; all three go unchanged into the request,
     * and any of them may be null if the caller left it out.
     */
    @Autowired
    String lessonId;

    @Autowired
    String courseId;

    @Autowired
    String scheduleCode;

    private ImageAdapter mImageAdapter;
    private ImageView leftArrow;
    private HyperWebView webView;
    private ImageView rightArrow;
    private View pptContainer;
    private TextView pageTextView;
    private View ivBack;
    /**
     * Type from the last non-null response: 0 means slide images, anything else means a web
     * preview.
     */
    private int type = 0;
    private ViewPager wareSwitcher;
    /**
     * Slide image URLs from the first document; the adapter reads this list live for its count and
     * for each page, so it must be set before an adapter is attached.
     */
    private List<String> imageList;

    @Override
    public int getLayoutContentId() {
        return R.layout.hybrid_activity_course_ware;
    }

    @Override
    public void goRefresh() {
        // A refresh repeats the whole fetch rather than reusing the last response.
        super.goRefresh();
        initData();
    }

    @Override
    public void initData() {
        // Any exception while reading the token or starting the request is only printed, so the
        // view gets no failure callback and stays blank.
        try {
            String token = AccountManager.getInstance(mContext).getTokenPreference();
            mPresenter.getCourseWareData(token, courseId, lessonId, scheduleCode, isPhone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initOtherData() {
        super.initOtherData();
        RouteNavigator.getInstance().inject(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.root_view);
        pptContainer = this.findViewById(R.id.course_ware_ppt_container);
        // Both display areas start hidden, and onGetCourseWareSuccess reveals exactly one of them.
        pptContainer.setVisibility(View.GONE);
        wareSwitcher = this.findViewById(R.id.ware_switch);

        // 关闭
        ivBack = this.findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        webView = this.findViewById(R.id.webview);
        webView.setVisibility(View.GONE);
        pageTextView = this.findViewById(R.id.tv_page_show);

        leftArrow =  this.findViewById(R.id.left_arrow);
        leftArrow.setOnClickListener(v -> {
            // Already on the first page, so the click is only tracked and the pager stays where it
            // is.
            if (wareSwitcher.getCurrentItem() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            wareSwitcher.setCurrentItem(wareSwitcher.getCurrentItem() - 1, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        rightArrow =  this.findViewById(R.id.right_arrow);
        rightArrow.setOnClickListener(v -> {
            // Index count - 1 is the last page, for example 4 with five images; a click there does
            // nothing but track the click.
            if (wareSwitcher.getCurrentItem() == mImageAdapter.getCount() -1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            wareSwitcher.setCurrentItem(wareSwitcher.getCurrentItem() + 1, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Keeps up to four pages on each side of the current one alive, so nearby slides are not
        // rebuilt and reloaded through Glide when paging back and forth.
        wareSwitcher.setOffscreenPageLimit(4);
        wareSwitcher.addOnPageChangeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars and then hides them, giving the courseware the
        // whole screen.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), decorView);
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Creates one ImageView per page on demand and loads its URL with Glide; the view itself
     * serves as the page key, which is why isViewFromObject compares identity and destroyItem
     * removes it directly.
     */
    public class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(CourseWareActivity.this);
            Glide.with(CourseWareActivity.this)
                    .load(imageList.get(position))
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.load("");
    }

    @Override
    public void onGetCourseWareFailed(String message) {
        ShowUtils.showToast(this, message);
    }

    @Override
    public void onGetCourseWareSuccess(CourseWareBean courseWareBean) {
        if (courseWareBean == null) {
            // With a null bean, type keeps its earlier value and nothing is shown.
            return;
        }
        type = courseWareBean.getType();
        // Non-zero type: show the web view and load only the first editor preview URL with a
        // referer header; a null or empty list leaves the web view visible but blank.
        if (type != 0) {
            // 增加一个referer header
            pptContainer.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            HashMap<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("referer", "http://www.learning-portal.example");
            List<String> dataChina = courseWareBean.getEditorPreviewUrl();
            if (dataChina != null && !dataChina.isEmpty()) {
                JSHookAop.loadUrl(webView, dataChina.get(0), extraHeaders);
                if(webView instanceof Object) {
                    WebViewInstrumentation.loadUrl(webView, dataChina.get(0), extraHeaders);
                } else {
                    webView.loadUrl(dataChina.get(0), extraHeaders);
                }
            }
        } else {
            List<CourseWareBean.DbyCourseWareUrlData> dbyCourseWareUrlDataList = courseWareBean.getDbycoursewareUrl();
            // With no document the method returns before touching visibility, so both areas keep
            // whatever state they had before.
            if (dbyCourseWareUrlDataList == null || dbyCourseWareUrlDataList.isEmpty()) {
                return;
            }
            pptContainer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // Only the first document is shown, and any later entries are ignored.
            CourseWareBean.DbyCourseWareUrlData dbyCourseWareUrlData = dbyCourseWareUrlDataList.get(0);
            imageList = dbyCourseWareUrlData.getMainStatic3Urls();

            // Each response gets a fresh adapter, so a refresh replaces the pages and resets the
            // pager.
            mImageAdapter = new ImageAdapter();
            wareSwitcher.setAdapter(mImageAdapter);
            // Sets the first label directly, because onPageSelected only reports later page
            // changes.
            displayPageNo(0);
        }
    }

    /**
     * 显示P页码
     * @param position 页码
     */
    private void displayPageNo(int position) {
        // Does nothing until an adapter exists, since the total comes from its count.
        if (mImageAdapter != null && pageTextView != null) {
            String pageNo = getString(R.string.pdfView_page_no);
            // Fills the localized pattern with a 1-based page number and the total, so position 0
            // of 12 slides passes 1 and 12; Locale.ENGLISH keeps Western digits whatever the
            // device locale.
            String finalPageNum = String.format(Locale.ENGLISH, pageNo, position + 1,
                    mImageAdapter.getCount());
            pageTextView.setText(finalPageNum);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Instrumentation markers bracket the label update.
        MethodInfo.onPageSelectedEnter(position, CourseWareActivity.class);
        displayPageNo(position);
        MethodInfo.onPageSelectedEnd();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public CourseWarePresenter createPresenter() {
        return new CourseWarePresenter();
    }
}
