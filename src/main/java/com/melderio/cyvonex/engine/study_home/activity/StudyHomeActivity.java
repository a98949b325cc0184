package com.melderio.cyvonex.engine.study_home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.business.bean.LearningInfo;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.study_home.HomeTrace;
import com.melderio.cyvonex.engine.study_home.R;
import com.melderio.cyvonex.engine.study_home.StudyHomeResConfig;
import com.melderio.cyvonex.engine.study_home.adapter.BottomBarAdapter;
import com.melderio.cyvonex.engine.study_home.adapter.StudyFragmentPagerAdapter;
import com.melderio.cyvonex.engine.study_home.fragment.StudyHomeFragment;
import com.melderio.cyvonex.engine.study_home.inter.StudyHomeInter;
import com.melderio.cyvonex.engine.study_home.model.TabData;
import com.melderio.cyvonex.engine.study_home.presenter.StudyHomePresenter;

import java.util.List;

import router.RouteNavigator;

/**
 * The pad home (the pad branch of /app/home): one page per bottom-bar tab, the first the lessons
 * of the default child, the others their extra cards. The top bar opens my courses, refreshes the
 * lessons, opens the settings and, once known, the child's learning report.
 */
public class StudyHomeActivity extends MVPBaseActivity<StudyHomeInter, StudyHomePresenter> implements StudyHomeInter {

    private ViewPager2 mViewPager;
    private RecyclerView mBottomBar;
    private TextView mStudyTime;
    private BottomBarAdapter mBottomBarAdapter;
    private StudyFragmentPagerAdapter mPagerAdapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_study_home_activity;
    }

    @Override
    public StudyHomePresenter createPresenter() {
        return new StudyHomePresenter();
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp_study_home);
        mViewPager.setUserInputEnabled(false);
        mPagerAdapter = new StudyFragmentPagerAdapter(this, getIntent().getExtras());
        mViewPager.setAdapter(mPagerAdapter);

        mBottomBar = findViewById(R.id.rv_bottom_bar);
        mBottomBar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBottomBarAdapter = new BottomBarAdapter();
        mBottomBarAdapter.setItemClickListener(position -> {
            mBottomBarAdapter.setCurrentItem(position);
            mViewPager.setCurrentItem(position, false);
        });
        mBottomBar.setAdapter(mBottomBarAdapter);

        ImageView myCourse = findViewById(R.id.iv_my_course);
        ImageView refresh = findViewById(R.id.iv_refresh);
        if (StudyHomeResConfig.getStudyHomeMyCourseIcon() != 0) {
            myCourse.setImageResource(StudyHomeResConfig.getStudyHomeMyCourseIcon());
        }
        if (StudyHomeResConfig.getStudyHomeRefreshIcon() != 0) {
            refresh.setImageResource(StudyHomeResConfig.getStudyHomeRefreshIcon());
        }
        myCourse.setOnClickListener(v -> {
            HomeTrace.getInstance().traceHomeMyCourseClick();
            RouteNavigator.getInstance().build("/course/mycourse").navigation(this);
        });
        refresh.setOnClickListener(v -> {
            HomeTrace.getInstance().traceHomeRefreshClick();
            goRefresh();
        });
        findViewById(R.id.iv_setting).setOnClickListener(v -> {
            HomeTrace.getInstance().traceHomeSettingClick();
            goSetting();
        });
        mStudyTime = findViewById(R.id.tv_study_time);
    }

    @Override
    public void initData() {
        HomeTrace.getInstance().traceHomeView();
        mPresenter.getChildList();
        mPresenter.getBottomBar();
    }

    /**
     * Reloads the lessons page, whichever tab is shown.
     */
    @Override
    public void goRefresh() {
        Fragment home = mPagerAdapter.getFragment(0);
        if (home instanceof StudyHomeFragment) {
            ((StudyHomeFragment) home).refresh();
        }
    }

    @Override
    public void onGetBottomBarSuccess(List<TabData> data) {
        mBottomBarAdapter.submitList(data);
        mBottomBar.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        mPagerAdapter.setData(data);
    }

    /**
     * With no default child yet, the first child becomes it; the lessons page then loads for it.
     */
    @Override
    public void onGetChildListSuccess(StudentList data) {
        AccountManager account = AccountManager.getInstance();
        List<StudentList.Student> students = data.getStudentList();
        if (TextUtils.isEmpty(account.getDefaultChild()) && students != null && !students.isEmpty()) {
            account.saveDefaultChild(String.valueOf(students.get(0).getId()));
            goRefresh();
        }
        try {
            mPresenter.getLearningInfo(Long.parseLong(account.getUserIdPreference()), account.getDefaultChild());
        } catch (Exception e) {
            // no user id stored: no learning report
        }
    }

    @Override
    public void onGetChildListFailed(String errorMsg) {
        ShowUtils.showToast(this, TextUtils.isEmpty(errorMsg) ? getString(R.string.vkg_study_home_load_failed) : errorMsg);
    }

    @Override
    public void onGetLearningInfoSuccess(LearningInfo info) {
        if (TextUtils.isEmpty(info.getStatPageUrl())) {
            mStudyTime.setVisibility(View.GONE);
            return;
        }
        mStudyTime.setVisibility(View.VISIBLE);
        mStudyTime.setOnClickListener(v -> {
            HomeTrace.getInstance().traceClickStudyTimeEnter(info.getStatPageUrl());
            RouteNavigator.getInstance().build("/app/browser").withString("url", info.getStatPageUrl()).navigation(this);
        });
    }

    /**
     * The child just given a course becomes the default one, and the lessons page reloads for it.
     */
    @Override
    public void allotStudentSuccess(long studentId) {
        AccountManager.getInstance().saveDefaultChild(String.valueOf(studentId));
        goRefresh();
    }
}
