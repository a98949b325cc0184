/*
 * Shows the user's courses as a subject tab bar above a three-column grid of course cards, loading
 * data through MyCoursePresenter and receiving results in the MyCourseInter callbacks. initData,
 * also run by goRefresh, logs a page view and asks for the subject list of the account's default
 * child; a successful subject list requests the current subject's card groups, as does every later
 * tab click. Card groups are flattened into dataList as a title row of type 1 followed by that
 * group's card rows of type 2, and the type picks both the grid span and the view holder.
 */
package com.melderio.cyvonex.engine.course.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.adapter.BaseRecyclerAdapter;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.course.CourseResConfig;
import com.melderio.cyvonex.engine.course.MyCourseTrace;
import com.melderio.cyvonex.engine.course.R;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeCardBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeData;
import com.melderio.cyvonex.engine.course.bean.SubjectBean;
import com.melderio.cyvonex.engine.course.inter.MyCourseInter;
import com.melderio.cyvonex.engine.course.presenter.MyCoursePresenter;
import com.melderio.cyvonex.engine.course.viewholder.CourseTypeCardViewHolder;
import com.melderio.cyvonex.engine.course.viewholder.CourseTypeTitleViewHolder;
import com.melderio.cyvonex.engine.course.widget.SubjectTabLayout;
import com.melderio.cyvonex.engine.utils.CollectionUtil;

import java.util.ArrayList;

/**
 * 我的课程class
 */
@Route(path = "/course/mycourse")//用于路由跳转到当前页面
public class MyCourseActivity extends MVPBaseActivity<MyCourseInter, MyCoursePresenter>
        implements MyCourseInter {

    private CourseTypeAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private View mRootView, emptyView;
    private SubjectTabLayout subjectLayout;
    private ViewStub emptyViewStub;
    /**
     * getSpanSize indexes into this list by adapter position, so it has to hold the same rows in
     * the same order that were last passed to updateData.
     */
    private ArrayList<MyCourseTypeData> dataList;

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_course_activity;
    }

    @Override
    public void goRefresh() {
        super.goRefresh();
        initData();
    }

    @Override
    public boolean hideNavigationBar() {
        return true;
    }

    @Override
    public void initData() {
        MyCourseTrace.getInstance().traceMyCourseView();
        // Any exception from AccountManager or the presenter call is only printed, leaving the
        // screen without data.
        try {
            AccountManager manager = AccountManager.getInstance(mContext);
            String uid = manager.getDefaultChild();
            mPresenter.getSubjectList(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mRootView = findViewById(R.id.my_course_rootView);
        subjectLayout = findViewById(R.id.subjectLayout);
        mRecyclerView = findViewById(R.id.course_type_recyclerView);
        emptyViewStub = findViewById(R.id.empty_ViewStub);
        //设置我的课程的背景图片
        mRootView.setBackgroundResource(CourseResConfig.getMyCourseBgRes());

        // With three columns, a title row spanning 3 fills a row alone while cards take 1 each,
        // giving up to three cards per row under each title.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before the first card result dataList is null, so every position gets span 1.
                if (!CollectionUtil.isEmpty(dataList) && dataList.get(position).type == 1) {
                    return 3;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        subjectLayout.setOnSubjectClickListener(new SubjectTabLayout.OnSubjectClickListener() {
            @Override
            public void onSubjectClickListener() {
                getCourseTypeData(subjectLayout.getSubjectCode());
            }
        });
    }

    /**
     * 开始获取课程卡片信息
     */
    private void getCourseTypeData(String subjectCode) {
        try {
            AccountManager manager = AccountManager.getInstance(mContext);
            String uid = manager.getDefaultChild();
            // The progress dialog is opened after the request is made; both card-list callbacks
            // close it.
            mPresenter.getCourseCardList(subjectCode, uid);
            ProgressDialogUtils.showProgress(getSupportFragmentManager(), R.string.config_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCourseTypeListFailed(String error) {
        ProgressDialogUtils.closeDialog();
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCourseTypeListSuccess(ArrayList<MyCourseTypeBean> courseTypeBeans) {
        ProgressDialogUtils.closeDialog();
        // An empty result is treated as an empty list, so the previous subject's cards are cleared.
        if (CollectionUtil.isEmpty(courseTypeBeans)) courseTypeBeans = new ArrayList<>();
        // The list is created the first time and otherwise cleared and refilled, so the span
        // lookup keeps reading the same object.
        if (CollectionUtil.isEmpty(dataList, false)) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        for (int i = 0; i < courseTypeBeans.size(); i++) {
            MyCourseTypeBean bean = courseTypeBeans.get(i);
            ArrayList<MyCourseTypeCardBean> cardListVOS = bean.getCardListVOS();
            // A group without cards adds no title either; for example group A with 2 cards and
            // group B with none gives 3 rows: A's title and A's two cards.
            if (!CollectionUtil.isEmpty(cardListVOS)) {
                MyCourseTypeData typeTitleData = new MyCourseTypeData();
                typeTitleData.type = 1;
                typeTitleData.titleName = bean.getCardTypeName();
                dataList.add(typeTitleData);
                for (int j = 0; j < cardListVOS.size(); j++) {
                    MyCourseTypeData data = new MyCourseTypeData();
                    MyCourseTypeCardBean cardBean = cardListVOS.get(j);
                    data.type = 2;
                    data.myCourseTypeCardBean = cardBean;
                    // Each card stores the subject selected in the tab bar when the result
                    // arrives, not the code that was sent with the request.
                    data.currentSubject = subjectLayout.getSubjectCode();
                    dataList.add(data);
                }
            }
        }
        // The adapter is created once, on the first result, and reused afterwards.
        if (mAdapter == null) {
            mAdapter = new CourseTypeAdapter(mContext);
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.updateData(dataList);
    }

    @Override
    public void onGetSubjectListFailed(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetSubjectListSuccess(ArrayList<SubjectBean> subjectBeans) {
        if (CollectionUtil.isEmpty(subjectBeans)) {
            // A ViewStub can be inflated only once, so the inflated view is kept in emptyView and
            // later empty results just make it visible again.
            if (emptyView == null) {
                emptyViewStub.inflate();
                emptyView = findViewById(R.id.empty_view);
                // Centres the empty view in the RelativeLayout root after inflation.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        // With a single subject the tab bar is made invisible, so it keeps its space, yet it is
        // still bound below so getSubjectCode has a value.
        if (subjectBeans.size() < 2) {
            subjectLayout.setVisibility(View.INVISIBLE);
        }
        subjectLayout.bindData(subjectBeans, 0);
        // Reads the code straight after binding with 0, so cards load without waiting for a tab
        // click.
        getCourseTypeData(subjectLayout.getSubjectCode());
    }

    @Override
    public MyCoursePresenter createPresenter() {
        return new MyCoursePresenter();
    }

    public static final class CourseTypeAdapter extends BaseRecyclerAdapter<MyCourseTypeData, RecyclerView.ViewHolder> {
        public CourseTypeAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {

            // viewType comes from getItemViewType, which is the row's type; 1 gives a title holder
            // and any other value, here 2, a card holder.
            if (viewType == 1) {
                return new CourseTypeTitleViewHolder(itemView);
            }
            return new CourseTypeCardViewHolder(itemView);
        }

        @Override
        public int getContentLayoutId(int viewType) {
            // Layout selection follows the same rule as createViewHolder, so titles and cards each
            // get their own layout.
            if (viewType == 1) {
                return R.layout.vkg_course_type_card_title;
            } else {
                return R.layout.vkg_course_type_card_content;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }
    }
}
