/*
 * Hosts a two-tab live Q&A pager whose pages, tab labels, unread dots and counts are driven from
 * the outside. The constructor inflates the layout, loads the tab titles, picks pages by the
 * user's role and then wires clicks and page callbacks. Tab clicks and page selection both end in
 * setTabStatus, which marks the chosen tab, clears its dot and sends a hide broadcast once neither
 * dot is visible. setTabPositionDot and setTabPositionCount are the inbound calls: one lights a
 * dot and sends a show broadcast, the other writes counts to the tabs and forwards them to
 * OnShowCountListener. The context must be a FragmentActivity, because the pager adapter is built
 * from its support fragment manager.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnotra.R;
import com.zalnotra.ui.live.fragment.TKMyQuestionFragment;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class TKLiveQAView extends LinearLayout implements View.OnClickListener {

    /**
     * Swiping on this pager only works after setCanScroll(true), which this view never calls, so
     * it changes page through setCurrentItem.
     */
    private TKLiveQAViewpager mViewPager;
    private RelativeLayout mMyQaRl;
    private RelativeLayout mPublishedQaRl;
    private TextView mMyQaTv;
    private TextView mPublishedQaTv;
    /**
     * Unread-notice dots; a dot that is GONE means that tab has nothing unseen.
     */
    private ImageView mMyQaIv, mPublishedQaIv;
    private LinearLayout mLiveQaLl;

    private Context mContext;

    /**
     * Placeholders that initData replaces with the qa_sub_title array; index 0 is the mine tab and
     * index 1 the published tab, so the array needs at least two entries.
     */
    private String[] titleArr = new String[]{"我的", "已公布"};
    /**
     * Last scroll state seen while on the last page, compared with the next state to spot a drag
     * that ended.
     */
    private int scrollState;
    /**
     * Set only by onPageSelected; setTabPositionDot reads it to decide which tab is being looked
     * at.
     */
    private int mCurrentPosition = 0;
    /**
     * Pages in tab order; the adapter reads this list on every call, so it must be filled before
     * the adapter is set.
     */
    private List<Fragment> fragmentList;

    public TKLiveQAView(Context context) {
        this(context, null);
    }

    public TKLiveQAView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first because initData writes to the views it finds, and initListener
     * needs the fragmentList that initData builds.
     */
    public TKLiveQAView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Inflating with this view as the root puts the layout's children directly inside this
        // LinearLayout.
        XMLParseInstrumentation.inflate(mContext, R.layout.tk_layout_live_qa, this);
        mViewPager = findViewById(R.id.viewpager_live_qa);
        mMyQaRl = findViewById(R.id.rl_my_qa);
        mPublishedQaRl = findViewById(R.id.rl_published_qa);
        mMyQaTv = findViewById(R.id.tv_my_qa);
        mPublishedQaTv = findViewById(R.id.tv_published_qa);
        mMyQaIv = findViewById(R.id.iv_my_qa);
        mPublishedQaIv = findViewById(R.id.iv_published_qa);
        mLiveQaLl = findViewById(R.id.ll_live_qa);
    }

    private void initData() {
        titleArr = mContext.getResources().getStringArray(R.array.qa_sub_title);
        mMyQaTv.setText(titleArr[0]);
        mPublishedQaTv.setText(titleArr[1]);
        // Marks tab 0 as chosen before any page callback runs; this can already send the hide
        // broadcast if both dots start out GONE in the layout.
        setTabStatus(0);

        fragmentList = new ArrayList<>();
        // Spectators and auditors get two pages, each given this view as a back reference. Patrol
        // users get one all-questions page with no reference. Any other role leaves the list
        // empty, so the pager has zero pages.
        if (TKUserUtil.mySelf_isSpectator() || TKUserUtil.mySelf_isAuditors()) {
            fragmentList.add(TKMyQuestionFragment.newInstance("type_my_question", TKLiveQAView.this));
            fragmentList.add(TKMyQuestionFragment.newInstance("type_published_question", TKLiveQAView.this));
            mLiveQaLl.setVisibility(VISIBLE);
        } else if (TKUserUtil.mySelf_isPatrol()) {
            fragmentList.add(TKMyQuestionFragment.newInstance("type_all_question", null));
            mLiveQaLl.setVisibility(GONE);
        }
        // Runs after both branches, so the tab bar ends up GONE whichever branch ran.
        mLiveQaLl.setVisibility(GONE);
    }

    private void initListener() {
        mMyQaRl.setOnClickListener(this);
        mPublishedQaRl.setOnClickListener(this);

        // The cast throws ClassCastException unless the view was created from a FragmentActivity.
        mViewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodInfo.onPageSelectedEnter(position, TKLiveQAView.class);
                mCurrentPosition = position;
                setTabStatus(position);
                MethodInfo.onPageSelectedEnd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Counts the child views attached to the pager, not adapter pages; with two pages
                // both laid out this is 2, so the check passes only on position 1.
                int pageCount = mViewPager.getChildCount();
                if (mCurrentPosition == pageCount - 1) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) // 滑动结束
                    {
                        // A drag that snaps back at the edge goes straight from DRAGGING to IDLE
                        // with no SETTLING in between, so pulling past the last page calls onhide.
                        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) { // 拖动
                            if (onHideViewLisitener != null) {// 根据滚动状态 状态变化 判断隐藏视图的条件
                                onHideViewLisitener.onhide();
                            }
                        }

                    }

                    scrollState = state;
                }
            }
        });

    }

    /**
     * Runs on every tab change, so while both dots stay GONE the hide broadcast is sent again each
     * time.
     */
    private void setTabStatus(int position) {
        mMyQaRl.setSelected(position == 0);
        mPublishedQaRl.setSelected(position == 1);
        if (mMyQaIv.getVisibility() == VISIBLE) {
            if (position == 0)
                mMyQaIv.setVisibility(GONE);
        }
        if (mPublishedQaIv.getVisibility() == VISIBLE) {
            if (position == 1)
                mPublishedQaIv.setVisibility(GONE);
        }

        if (mPublishedQaIv.getVisibility() == GONE && mMyQaIv.getVisibility() == GONE) {
            Intent intent = new Intent("com.velmeren.plus.live.dot.hide");
            mContext.sendBroadcast(intent);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, TKLiveQAView.class);
        // Only the two tab layouts are registered, so any view that is not the mine tab is treated
        // as the published tab.
        if (v.getId() == R.id.rl_my_qa) {
            mViewPager.setCurrentItem(0);
            // setCurrentItem already triggers onPageSelected when the page changes; this direct
            // call also updates the tabs when the page was already current.
            setTabStatus(0);
        } else {
            mViewPager.setCurrentItem(1);
            setTabStatus(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    private onHideViewLisitener onHideViewLisitener;

    public void setOnHideViewLisitener(onHideViewLisitener lisitener) {
        onHideViewLisitener = lisitener;
    }

    /**
     * 隐藏消失的监听
     */
    public interface onHideViewLisitener {
        void onhide();
    }

    /**
     * 设置显示需要的fragment
     *
     * @param data 问答类型
     */
    public void setSelectData(String data) {
        // Unknown values are ignored; a null argument throws NullPointerException from the string
        // switch.
        switch (data) {
            case "type_my_question":// 设置显示我的tab
                mViewPager.setCurrentItem(0);
                break;
            case "type_published_question":// 设置显示已公布tab
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 提醒功能 每个tab显示主持人提示小圆点
     */
    public void setTabPositionDot(String data) {
        // The dot on the tab being viewed is always cleared, and the other tab's dot is lit only
        // if the notice is for that tab. For example, on tab 0 with "type_published_question", the
        // mine dot goes GONE and the published dot becomes VISIBLE. The show broadcast is sent in
        // every case.
        if (mCurrentPosition == 0) {
            mMyQaIv.setVisibility(GONE);
            if (data.equals("type_published_question")) {
                mPublishedQaIv.setVisibility(VISIBLE);
            }
        } else {
            mPublishedQaIv.setVisibility(GONE);
            if (data.equals("type_my_question")) {
                mMyQaIv.setVisibility(VISIBLE);
            }
        }
        Intent intent = new Intent("com.velmeren.plus.live.dot.show");
        mContext.sendBroadcast(intent);
    }

    /**
     * Any type other than "type_my_question" updates the published tab. For count 3 on the mine
     * tab, the tab reads title plus "3" and the listener gets title plus "(3)".
     */
    public void setTabPositionCount(String type, int count) {
        String countStr;
        if (count == 0) {
            countStr = "0";
        } else {
            countStr = count + "";
        }
        if (type.equals("type_my_question")) {
            mMyQaTv.setText(titleArr[0] + countStr);
            if (showCountListener != null) {
                showCountListener.showMyCount(titleArr[0] + "(" + countStr + ")");
            }
        } else {
            mPublishedQaTv.setText(titleArr[1] + countStr);
            if (showCountListener != null) {
                showCountListener.showPublishedCount(titleArr[1] + "(" + countStr + ")");
            }

        }
    }

    private OnShowCountListener showCountListener;

    public void setShowQaCountListener(OnShowCountListener listener) {
        showCountListener = listener;
    }

    public interface OnShowCountListener {
        void showMyCount(String totalNum);

        void showPublishedCount(String totalNum);
    }
}
