/*
 * Fetches study-home data for the account's default child and reports it to a
 * StudyHomeFragmentInter view. getStudyHomeData zips five requests (rights check, subjects, booked
 * lessons, completed lessons, AI courses) into one StudyHomeData delivered on the main thread.
 * getCourseList and getAICourseList each fetch a single list through an enqueued Retrofit call.
 * The pending calls and the zip subscription are kept in fields so cancelRequest can stop them.
 */
package com.melderio.cyvonex.engine.study_home.presenter;

import android.text.TextUtils;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.presenter.CourseBasePresenter;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.melderio.cyvonex.engine.study_home.interfaces.CourseConstants;
import com.melderio.cyvonex.engine.study_home.inter.StudyHomeFragmentInter;
import com.melderio.cyvonex.engine.study_home.model.StudyHomeData;
import com.melderio.cyvonex.engine.study_home.services.StudyHomeService;
import com.melderio.cyvonex.engine.utils.ThrowableUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class StudyHomeFragmentPresenter extends CourseBasePresenter<StudyHomeFragmentInter> {

    private static final String TAG = "StudyHomeFragmentPresenter";
    /**
     * Replaced on each getCourseList, so cancelRequest only reaches the most recent lesson-list
     * call; the same holds for the AI call below.
     */
    private Call<CommonListResponse<CourseBean>> courseListCall;
    private Call<CommonListResponse<AICourseBean>> aiCourseListCall;

    /**
     * Subscription to the zipped home request; disposing it stops any result that has not yet been
     * delivered to the view.
     */
    private io.reactivex.disposables.Disposable mCombinedDisposable;

    @Override
    public void cancelRequest() {
        // Base cancellation runs first, then the calls this presenter owns; these fields stay null
        // until their request has been started.
        super.cancelRequest();
        cancelCall(courseListCall);
        cancelCall(aiCourseListCall);
        if (mCombinedDisposable != null && !mCombinedDisposable.isDisposed()) {
            mCombinedDisposable.dispose();
        }
    }

    /**
     * Returns before showing loading when no default child is set, so the view receives no
     * callback at all in that case.
     */
    public void getAICourseList() {
        StudyHomeService service = getRequestUtil().create(StudyHomeService.class);

        String studentId = AccountManager.getInstance().getDefaultChild();

        if (TextUtils.isEmpty(studentId)) {
            VLog.e(TAG, "studentId is empty.");
            return;
        }

        // Either callback below hides this indicator, the success one only when a body and a view
        // are both present.
        getViewInterface().onShowLoading();

        aiCourseListCall = service.getAICourseList(studentId, 0);
        NetCallBack<CommonListResponse<AICourseBean>> callBack = new NetCallBack<CommonListResponse<AICourseBean>>() {
            @Override
            public void errorMsg(String msg) {
                StudyHomeFragmentInter inter = getViewInterface();
                if (inter != null) {
                    inter.onGetAILessonDataFailure(msg);
                    inter.onHideLoading();
                }
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<AICourseBean>> call, Response<CommonListResponse<AICourseBean>> response) {
                StudyHomeFragmentInter inter = getViewInterface();
                if (response != null) {
                    CommonListResponse<AICourseBean> baseResponse = response.body();
                    // The list is delivered and loading hidden only when the response body and the
                    // view interface both exist.
                    if (baseResponse != null && inter != null) {
                        inter.onGetAILessonDataSuccess((ArrayList<AICourseBean>) baseResponse.getData());
                        inter.onHideLoading();
                    }
                }
            }
        };
        if (!(aiCourseListCall instanceof Call)) {
            aiCourseListCall.enqueue(callBack);
        } else {
            Retrofit2Instrumentation.enqueue(aiCourseListCall, callBack);
        }
    }

    /**
     * Fetches one page of lessons with the given classStatus; start and end become pageStartIndex
     * and pageEndIndex, and the time bounds are sent as given. Unlike getAICourseList, it never
     * shows or hides the loading indicator.
     */
    public void getCourseList(final String listType, String sort, String subjectCode, int start, int end, long startTime, long endTime) {
        String studentId = AccountManager.getInstance().getDefaultChild();
        if (TextUtils.isEmpty(studentId)) {
            VLog.e(TAG, "getCourseList studentId is empty");
            return;
        }
        StudyHomeService service = getRequestUtil().create(StudyHomeService.class);

        HashMap<String, Object> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("classStatus", listType);
        params.put("sort", sort);
        params.put("pageStartIndex", start);
        params.put("pageEndIndex", end);
        // A null or empty subjectCode leaves the key out of the map instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(subjectCode)) {
            params.put("subjectCode", subjectCode);
        }
        params.put("scheduleTimeBegin", startTime);
        params.put("scheduleTimeEnd", endTime);
        courseListCall = service.getHomeLessonData(RequestMapUtil.getRequestSignMap(params));
        NetCallBack<CommonListResponse<CourseBean>> callBack = new NetCallBack<CommonListResponse<CourseBean>>() {
            @Override
            public void errorMsg(String msg) {
                StudyHomeFragmentInter inter = getViewInterface();
                if (inter != null) {
                    inter.onGetHomeLessonDataFailure(msg);
                }
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<CourseBean>> call, Response<CommonListResponse<CourseBean>> response) {
                StudyHomeFragmentInter inter = getViewInterface();
                if (response != null) {
                    CommonListResponse<CourseBean> baseResponse = response.body();
                    if (baseResponse != null && inter != null) {
                        // listType is captured from the enclosing call, so each response is tagged
                        // with the status it was requested for.
                        inter.onGetHomeLessonDataSuccess((ArrayList<CourseBean>) baseResponse.getData(), listType);
                    }
                }
            }
        };
        if (!(courseListCall instanceof Call)) {
            courseListCall.enqueue(callBack);
        } else {
            Retrofit2Instrumentation.enqueue(courseListCall, callBack);
        }
    }

    /**
     * Needs both the user id preference, used as the token for the rights check, and the default
     * child; if either is empty it returns before any request is made or loading is shown.
     */
    public void getStudyHomeData(String subjectCode) {
        try {
            String token = AccountManager.getInstance().getUserIdPreference();
            String studentId = AccountManager.getInstance().getDefaultChild();
            if (TextUtils.isEmpty(token)) {
                VLog.e(TAG, "userId is empty.");
                return;
            }
            if (TextUtils.isEmpty(studentId)) {
                VLog.d(TAG, "studentId is empty.");
                return;
            }
            StudyHomeService service = getRequestUtil().create(StudyHomeService.class);
            // Hidden again by the completion handler on success or by the error handler on
            // failure.
            getViewInterface().onShowLoading();

            // BOOKED
            HashMap<String, Object> bookedParams = new HashMap<>();
            bookedParams.put("studentId", studentId);
            bookedParams.put("classStatus", "BOOKED");
            // Booked lessons are requested in ascending order with page indexes 0 and 8, while
            // completed lessons below use descending order and 0 for both indexes.
            bookedParams.put("sort", CourseConstants.LESSON_SORT_ASC);
            bookedParams.put("pageStartIndex", 0);
            bookedParams.put("pageEndIndex", 8);
            if (!TextUtils.isEmpty(subjectCode)) {
                bookedParams.put("subjectCode", subjectCode);
            }
            // Both maps send 0 for the time bounds, whereas getCourseList passes its caller's
            // values.
            bookedParams.put("scheduleTimeBegin", 0);
            bookedParams.put("scheduleTimeEnd", 0);

            // COMPLETED
            HashMap<String, Object> completedParams = new HashMap<>();
            completedParams.put("studentId", studentId);
            completedParams.put("classStatus", "COMPLETED");
            completedParams.put("sort", CourseConstants.LESSON_SORT_DESC);
            completedParams.put("pageStartIndex", 0);
            completedParams.put("pageEndIndex", 0);
            if (!TextUtils.isEmpty(subjectCode)) {
                completedParams.put("subjectCode", subjectCode);
            }
            completedParams.put("scheduleTimeBegin", 0);
            completedParams.put("scheduleTimeEnd", 0);

            // zip waits for all five responses and emits a single combined result; if any source
            // fails, the error handler runs and no partial StudyHomeData is built.
            mCombinedDisposable = Observable.zip(
                    service.hasDinoRightsObservable(token),
                    service.getSubjectList(studentId),
                    service.getHomeLessonDataObservable(bookedParams),
                    service.getHomeLessonDataObservable(completedParams),
                    service.getAICourseListObservable(studentId, 0),
                    (response1, response2, response3, response4, response5) -> {
                        VLog.d(TAG, "Zip observable result " + response1.getData().isExists());
                        // The success flag is fixed to true here; the rights flag comes from the
                        // first response, and the remaining lists follow the order in which the
                        // sources are zipped.
                        return new StudyHomeData(true, response1.getData().isExists(), response2.getData(), response3.getData(),
                                response4.getData(), response5.getData());
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(studyHomeData -> {
                                VLog.d(TAG, "subscribe isSuccess:" + studyHomeData.getSuccess() + " thread:" + Thread.currentThread().getName());
                                getViewInterface().onGetHomeDataSuccess(studyHomeData);
                            },
                            throwable -> {
                                VLog.d(TAG, "subscribe error: " + ThrowableUtil.stackTraceToString(throwable));
                                getViewInterface().onGetHomeDataFailure();
                                getViewInterface().onHideLoading();
                            },
                            () -> {
                                VLog.d(TAG, "subscribe completed thread:" + Thread.currentThread().getName());
                                // Loading is hidden on completion, which follows the single onNext
                                // for these sources; the error path hides it on its own because
                                // completion never follows an error.
                                getViewInterface().onHideLoading();
                            });
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing are printed and swallowed, so the
            // view gets no failure callback from this path.
            e.printStackTrace();
        }
    }
}
