package com.melderio.cyvonex.engine.study_home.presenter;

import android.text.TextUtils;

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.business.bean.LearningInfo;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.business.services.CommonService;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.melderio.cyvonex.engine.study_home.inter.StudyHomeInter;
import com.melderio.cyvonex.engine.study_home.model.TabData;
import com.melderio.cyvonex.engine.study_home.services.StudyHomeService;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The pad study home's own requests: its children, its tabs and the default child's learning
 * info. Results reach the view only while it is attached.
 */
@Instrumented
public class StudyHomePresenter extends MVPBasePresenter<StudyHomeInter> {

    private static final String TAG = "StudyHomePresenter";

    private Call<CommonResponse<StudentList>> childListCall;
    private Call<CommonListResponse<TabData>> bottomBarCall;
    private Disposable learningInfoDisposable;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(childListCall);
        cancelCall(bottomBarCall);
        if (learningInfoDisposable != null && !learningInfoDisposable.isDisposed()) {
            learningInfoDisposable.dispose();
        }
    }

    public void getChildList() {
        CommonService service = getRequestUtil().create(CommonService.class);
        childListCall = service.getChildListData(RequestMapUtil.getRequestSignMap(new HashMap<>()));
        NetCallBack<CommonResponse<StudentList>> callBack = new NetCallBack<CommonResponse<StudentList>>() {
            @Override
            public void errorMsg(String msg) {
                StudyHomeInter inter = getViewInterface();
                if (inter != null) {
                    inter.onGetChildListFailed(msg);
                }
            }

            @Override
            public void onSuccessful(Call<CommonResponse<StudentList>> call, Response<CommonResponse<StudentList>> response) {
                StudyHomeInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                if (response != null && response.isSuccessful() && response.body() != null
                        && response.body().getData() != null) {
                    inter.onGetChildListSuccess(response.body().getData());
                } else {
                    inter.onGetChildListFailed(response == null ? null : response.message());
                }
            }
        };
        Retrofit2Instrumentation.enqueue(childListCall, callBack);
    }

    public void getBottomBar() {
        StudyHomeService service = getRequestUtil().create(StudyHomeService.class);
        bottomBarCall = service.getBottomBar();
        NetCallBack<CommonListResponse<TabData>> callBack = new NetCallBack<CommonListResponse<TabData>>() {
            @Override
            public void errorMsg(String msg) {
                VLog.e(TAG, "getBottomBar " + msg);
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<TabData>> call, Response<CommonListResponse<TabData>> response) {
                StudyHomeInter inter = getViewInterface();
                if (inter != null && response != null && response.body() != null && response.body().getData() != null) {
                    inter.onGetBottomBarSuccess(response.body().getData());
                }
            }
        };
        Retrofit2Instrumentation.enqueue(bottomBarCall, callBack);
    }

    /**
     * The learning info of studentId among the parent's children; nothing reaches the view when
     * that child has none.
     */
    public void getLearningInfo(long userId, String studentId) {
        if (TextUtils.isEmpty(studentId)) {
            return;
        }
        CommonService service = getRequestUtil().create(CommonService.class);
        learningInfoDisposable = service.getLearningInfoForObservable(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    StudyHomeInter inter = getViewInterface();
                    if (inter == null || response.getData() == null) {
                        return;
                    }
                    for (LearningInfo info : response.getData()) {
                        if (String.valueOf(info.getStudentId()).equals(studentId)) {
                            inter.onGetLearningInfoSuccess(info);
                            return;
                        }
                    }
                }, throwable -> VLog.e(TAG, "getLearningInfo " + throwable));
    }
}
