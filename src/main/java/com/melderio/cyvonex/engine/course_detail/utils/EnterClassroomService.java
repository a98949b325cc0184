package com.melderio.cyvonex.engine.course_detail.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager;
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.course_detail.R;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseReplayBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean;
import com.melderio.cyvonex.engine.course_detail.inter.CourseBaseInter;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnTalkRoomCallback;
import com.melderio.cyvonex.engine.course_detail.presenter.CourseBasePresenter;
import com.melderio.cyvonex.engine.router.interfaces.EnterClassroomInterface;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

/**
 * "Enter classroom" of the phone's lesson detail and schedule card (route /classroom/dialog):
 * showDialog(scheduleId) shows the loading dialog over the screen on top, asks for the class's
 * room and enters it through CourseRoomUtil, as the pad's lesson detail does.
 */
@Route(path = "/classroom/dialog")
public class EnterClassroomService implements IProvider, EnterClassroomInterface, CourseBaseInter {
    private final CourseBasePresenter<CourseBaseInter> mPresenter = new CourseBasePresenter<>();
    private Activity mActivity;

    private final OnTalkRoomCallback mRoomCallback = new OnTalkRoomCallback() {
        @Override
        public void errorCallBack(int code, String msg) {
            ProgressDialogUtils.closeDialog();
        }

        @Override
        public void joinRoomComplete() {
            ProgressDialogUtils.closeDialog();
        }

        @Override
        public void onEnterRoomFailed(int code, String msg) {
            ProgressDialogUtils.closeDialog();
        }
    };

    @Override
    public void init(Context context) {
        mPresenter.attachView(this);
    }

    @Override
    public void showDialog(String scheduleId) {
        mActivity = topActivity();
        if (mActivity == null) {
            return;
        }
        Call<?> call = mPresenter.getCourseRoomData(null, Long.parseLong(scheduleId));
        if (mActivity instanceof FragmentActivity) {
            ProgressDialogUtils.showProgress(((FragmentActivity) mActivity).getSupportFragmentManager(),
                    R.string.config_loading, true, () -> {
                        if (call.isExecuted()) {
                            call.cancel();
                        }
                    });
        }
    }

    private static Activity topActivity() {
        List<WeakReference<Activity>> activities = CustomActivityManager.getInstance().getActivities();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public void onGetClassRoomSuccess(CourseRoomBean data, CourseBean item) {
        CourseRoomUtil.getInstance().enterTalkClassRoom(mActivity, data, false, null, mRoomCallback);
    }

    @Override
    public void onGetClassRoomFailed(String msg) {
        ProgressDialogUtils.closeDialog();
        ShowUtils.showToast(mActivity, msg);
    }

    @Override
    public void onGetReplayFailed(String msg) {
    }

    @Override
    public void onGetReplaySuccess(CourseReplayBean data, CourseBean item) {
    }

    @Override
    public void onGetAIClassRoomFailed(String msg) {
    }

    @Override
    public void onGetAIClassRoomSuccess(AICourseRoomBean data, String studentId, long lessonId) {
    }
}
