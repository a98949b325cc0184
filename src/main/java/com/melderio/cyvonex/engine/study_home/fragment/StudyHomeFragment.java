package com.melderio.cyvonex.engine.study_home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment;
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean;
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.course.bean.CourseCardData;
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseReplayBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel;
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean;
import com.melderio.cyvonex.engine.course_detail.interfaces.CourseCardClickListener;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnTalkRoomCallback;
import com.melderio.cyvonex.engine.course_detail.utils.CourseRoomUtil;
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardViewV2;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.study_home.R;
import com.melderio.cyvonex.engine.study_home.adapter.CourseListAdapter;
import com.melderio.cyvonex.engine.study_home.inter.StudyHomeFragmentInter;
import com.melderio.cyvonex.engine.study_home.model.StudyHomeData;
import com.melderio.cyvonex.engine.study_home.presenter.StudyHomeFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons page of the pad home: the default child's booked lessons, then the last completed
 * one, under a header; an empty card stands in when nothing is booked. Each card enters its
 * classroom, plays its replay or opens its resources.
 */
@Route(path = "/app/homeFragment")
public class StudyHomeFragment extends MVPBaseFragment<StudyHomeFragmentInter, StudyHomeFragmentPresenter>
        implements StudyHomeFragmentInter, CourseCardClickListener {

    private CourseListAdapter mAdapter;
    private View mLoading;
    private boolean mRoomLoading;
    private final OnTalkRoomCallback mRoomCallback = new OnTalkRoomCallback() {
        @Override
        public void errorCallBack(int code, String msg) {
            closeRoomDialog();
        }

        @Override
        public void joinRoomComplete() {
            closeRoomDialog();
        }

        @Override
        public void onEnterRoomFailed(int code, String msg) {
            closeRoomDialog();
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_study_home_fragment;
    }

    @Override
    public StudyHomeFragmentPresenter createPresenter() {
        return new StudyHomeFragmentPresenter();
    }

    @Override
    public void initView(View view) {
        mLoading = view.findViewById(R.id.loading_view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_course_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivitySafely(), RecyclerView.HORIZONTAL, false));
        mAdapter = new CourseListAdapter(getActivitySafely(), this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        refresh();
    }

    public void refresh() {
        mPresenter.getStudyHomeData(null);
    }

    @Override
    public void onGetHomeDataSuccess(StudyHomeData data) {
        ArrayList<CourseCardData> cards = new ArrayList<>();
        cards.add(card(CourseCardData.LESSON_CARD_HEADER_TYPE, null));
        if (data.getBookedCourseList() == null || data.getBookedCourseList().isEmpty()) {
            cards.add(card(CourseCardData.LESSON_CARD_FOOTER_TYPE, null));
        } else {
            addLessons(cards, data.getBookedCourseList());
        }
        List<CourseBean> completed = data.getCompletedCourseList();
        if (completed != null && !completed.isEmpty()) {
            addLessons(cards, completed.subList(0, 1));
        }
        mAdapter.setHasDinoRights(data.getHasDinoRights());
        mAdapter.updateData(cards);
    }

    private static void addLessons(ArrayList<CourseCardData> cards, List<CourseBean> lessons) {
        for (CourseBean lesson : lessons) {
            cards.add(card(CourseCardData.LESSON_CARD_CONTENT_TYPE, lesson));
        }
    }

    private static CourseCardData card(int type, CourseBean lesson) {
        CourseCardData card = new CourseCardData();
        card.type = type;
        card.data = lesson;
        card.cardType = CourseCardViewV2.CourseCardType.COURSE_CARD_HOME;
        return card;
    }

    @Override
    public void onGetHomeDataFailure() {
        ShowUtils.showToast(getActivitySafely(), R.string.vkg_study_home_load_failed);
    }

    @Override
    public void onShowLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onGetHomeLessonDataSuccess(ArrayList<CourseBean> data, String listType) {
    }

    @Override
    public void onGetHomeLessonDataFailure(String message) {
    }

    @Override
    public void onGetAILessonDataSuccess(ArrayList<AICourseBean> data) {
    }

    @Override
    public void onGetAILessonDataFailure(String string) {
    }

    // ---- card clicks ----

    @Override
    public void onResourceItemClick(CourseBean item, CourseResourceModel resourceBean, boolean isActive) {
        if (StudyResourceType.AI_HOMEWORK.getType().equals(resourceBean.getType()) && !isActive) {
            ShowUtils.showToast(getActivitySafely(), R.string.dino_ai_not_permission);
            return;
        }
        RouterProxy.disPatcherRoute(resourceBean.getResourceUrl()).navigation(getActivitySafely());
    }

    @Override
    public void onClickReplayBack(CourseBean item) {
        if (item.getReplayStatus() < 1) {
            ShowUtils.showToast(getActivitySafely(), R.string.config_replay_generating);
        } else if (item.getReplayStatus() == 2) {
            ShowUtils.showToast(getActivitySafely(), R.string.config_replay_expired);
        } else {
            ProgressDialogUtils.showProgress(getChildFragmentManager(), R.string.config_loading);
            mPresenter.getReplayData(item, item.getScheduleCode());
        }
    }

    @Override
    public void onClickEnterClassRoom(CourseBean item) {
        if (mRoomLoading) {
            return;
        }
        mRoomLoading = true;
        mPresenter.getCourseRoomData(item, item.getScheduleId());
        ProgressDialogUtils.showProgress(getChildFragmentManager(), R.string.config_loading);
    }

    /**
     * Plays the lesson's preview video, when it has one.
     */
    @Override
    public void onClickPreview(CourseBean item) {
        if (item.getResourceList() == null) {
            return;
        }
        for (CourseResourceModel resource : item.getResourceList()) {
            if (StudyResourceType.PREVIEW_VIDEO.getType().equals(resource.getType())) {
                RouterProxy.disPatcherRoute(resource.getResourceUrl()).navigation(getActivitySafely());
                return;
            }
        }
    }

    private void closeRoomDialog() {
        mRoomLoading = false;
        ProgressDialogUtils.closeDialog();
    }

    @Override
    public void onGetClassRoomFailed(String msg) {
        closeRoomDialog();
        ShowUtils.showToast(getActivitySafely(), msg);
    }

    @Override
    public void onGetClassRoomSuccess(CourseRoomBean data, CourseBean item) {
        CourseRoomUtil.getInstance().enterTalkClassRoom(requireActivity(), data, mAdapter.isHasDinoRights(),
                item == null ? null : item.getHomeworkAiUrl(), mRoomCallback);
    }

    @Override
    public void onGetReplayFailed(String msg) {
        ProgressDialogUtils.closeDialog();
        ShowUtils.showToast(getActivitySafely(), msg);
    }

    @Override
    public void onGetReplaySuccess(CourseReplayBean data, CourseBean item) {
        ProgressDialogUtils.closeDialog();
        CourseRoomUtil.getInstance().enterTalkReplayRoom(requireActivity(), data.getReplayUrl(), item);
    }

    @Override
    public void onGetAIClassRoomFailed(String msg) {
        ShowUtils.showToast(getActivitySafely(), msg);
    }

    @Override
    public void onGetAIClassRoomSuccess(AICourseRoomBean data, String studentId, long lessonId) {
        RouterProxy.disPatcherRoute(data.getRoomUrl()).navigation(getActivitySafely());
    }
}
