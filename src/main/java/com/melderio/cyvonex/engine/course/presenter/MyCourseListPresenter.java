/*
 * Issues the course-list network requests through MyCourseService and reports each result to the
 * attached MyCourseListInter view. Every request method builds its parameters, stores the Retrofit
 * call in its own field, and enqueues a NetCallBack. That callback's errorMsg forwards the failure
 * message, and its onSuccessful forwards the response data together with flags captured when the
 * call was made; both skip a view that is no longer attached. cancelRequest cancels whatever calls
 * those fields last held. The rights check instead writes its result into a LiveData rather than
 * calling the view.
 */
package com.melderio.cyvonex.engine.course.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.course.bean.CourseOrderlyLevelBean;
import com.melderio.cyvonex.engine.course.bean.CourseOrderlyUnitBean;
import com.melderio.cyvonex.engine.course.bean.DinoRightsExistsResp;
import com.melderio.cyvonex.engine.course.bean.MyAICourseListBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseListBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseListHierarchyBean;
import com.melderio.cyvonex.engine.course.inter.MyCourseListInter;
import com.melderio.cyvonex.engine.course.services.MyCourseService;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.presenter.CourseBasePresenter;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class MyCourseListPresenter extends CourseBasePresenter<MyCourseListInter> {
    private static final String TAG = "MyCourseListPresenter";
    /**
     * Each call field holds only the most recent call of its kind, so a second request of the same
     * kind replaces the reference, and cancelRequest can then reach only the newer call.
     */
    private Call<CommonResponse<MyCourseListBean>> lessonListByOrderlyCall;
    private Call<CommonResponse<MyCourseListHierarchyBean>> myCourseListHierarchyCall;
    private Call<CommonResponse<CourseOrderlyLevelBean>> orderlyLevelDataCall;
    private Call<CommonListResponse<CourseOrderlyUnitBean>> orderlyUnitListDataCall;
    private Call<CommonListResponse<CourseBean>> lessonListRandomCall;
    private Call<CommonListResponse<CourseOrderlyUnitBean>> orderlyUnitDataFromCourseIdCall;
    private Call<CommonResponse<DinoRightsExistsResp>> hasDinoRightsCall;
    private Call<CommonResponse<MyAICourseListBean>> aiLessonListCall;
    /**
     * Starts at false and is written only by a successful getDinoRights response; hasDinoRights
     * exposes it to observers as LiveData, which has no public setter.
     */
    private final MutableLiveData<Boolean> _hasDinoRights = new MutableLiveData<>(false);
    public LiveData<Boolean> hasDinoRights = _hasDinoRights;

    @Override
    public void cancelRequest() {
        // The base class cancellation runs first, then each of the eight call fields owned by this
        // class is passed to cancelCall.
        super.cancelRequest();
        cancelCall(lessonListByOrderlyCall);
        cancelCall(myCourseListHierarchyCall);
        cancelCall(orderlyLevelDataCall);
        cancelCall(orderlyUnitListDataCall);
        cancelCall(lessonListRandomCall);
        cancelCall(orderlyUnitDataFromCourseIdCall);
        cancelCall(hasDinoRightsCall);
        cancelCall(aiLessonListCall);
    }

    /**
     * 获取AI Course课程数据
     *
     * @param cardCode 卡片code
     * @param courseId 课程id
     * @param levelId  选择的层级id
     * @param unitId   选择的unit id
     */
    public void getAICourseLessonList(String cardCode, Long courseId, Long levelId, Long unitId) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        // Any exception thrown while building or enqueuing the call is printed and swallowed, so
        // the view then receives neither callback.
        try {
            String studentId = AccountManager.getInstance().getDefaultChild();
            // A null unitId and a 0 unitId both count as no unit: 0L gives false and 42L gives
            // true. The flag is captured by the callback below and handed to the view with the
            // data.
            final boolean hasUnitId = unitId != null && unitId != 0L;
            // The student id here comes from the account's default child rather than from a
            // parameter.
            aiLessonListCall = service.getAICourseLessonList(studentId, cardCode, courseId, levelId, unitId, 0);
            NetCallBack callback = new NetCallBack<CommonResponse<MyAICourseListBean>>() {

                @Override
                public void errorMsg(String msg) {
                    super.errorMsg(msg);
                    // The view may have detached while the request was in flight, so a null view
                    // ends the callback without effect.
                    MyCourseListInter inter = getViewInterface();
                    if (inter == null) {
                        return;
                    }
                    inter.onGetAICourseListFailed(msg);
                }

                @Override
                public void onSuccessful(Call<CommonResponse<MyAICourseListBean>> call, Response<CommonResponse<MyAICourseListBean>> response) {
                    MyCourseListInter inter = getViewInterface();
                    // A null or non-2xx response returns here without calling either view method.
                    if (response == null || !response.isSuccessful()) {
                        return;
                    }
                    if (inter == null) {
                        return;
                    }
                    inter.onGetAICourseListSuccess(response.body().getData(), hasUnitId);
                }
            };
            // Any non-null Retrofit call passes this check, so the request is enqueued through
            // Retrofit2Instrumentation rather than directly.
            if (aiLessonListCall instanceof Call) {
                Retrofit2Instrumentation.enqueue(aiLessonListCall, callback);
            } else {
                aiLessonListCall.enqueue(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a random course list for the given student and card. The flag first is not sent to
     * the server; it is only handed back to the view with the result. Unlike
     * getAICourseLessonList, this method has no try block, so an exception from create or enqueue
     * reaches the caller.
     */
    public void getCourseListRandom(String studentId, String cardCode, Long courseId, boolean first) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("studentId",studentId);
        hashMap.put("cardCode",cardCode);
        // courseId is optional: null or 0 leaves the key out, so courseId 0 sends only studentId
        // and cardCode.
        if (courseId != null && courseId != 0L) {
            hashMap.put("courseId",courseId);
        }
        lessonListRandomCall = service.getLessonListRandom(hashMap);
        NetCallBack callback = new NetCallBack<CommonListResponse<CourseBean>>() {

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                MyCourseListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetCourseListRandomFailed(msg);
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<CourseBean>> call, Response<CommonListResponse<CourseBean>> response) {
                MyCourseListInter inter = getViewInterface();
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                if (inter == null) {
                    return;
                }
                inter.onGetCourseListRandomSuccess(response.body().getData(), first);
            }
        };
        if (lessonListRandomCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(lessonListRandomCall, callback);
        } else {
            lessonListRandomCall.enqueue(callback);
        }
    }
    /**
     * 获取权益 hasDinoRightsCall = service.hasDinoRights(userId) 强制忽略userid为空
     */
    public void getDinoRights() {
        try {
            MyCourseService service = getRequestUtil().create(MyCourseService.class);
            String userId = AccountManager.getInstance().getUserIdPreference();
            // 强制忽略 userId 为空的情况
            if (!TextUtils.isEmpty(userId)) {
                // With an empty user id no request is made, and hasDinoRights keeps its previous
                // value, which is false until a check succeeds.
                hasDinoRightsCall = service.hasDinoRights(userId);
                NetCallBack callback = new NetCallBack<CommonResponse<DinoRightsExistsResp>>() {
                    @Override
                    public void onSuccessful(Call<CommonResponse<DinoRightsExistsResp>> call, Response< CommonResponse<DinoRightsExistsResp> > response) {
                        // Only onSuccessful is overridden, so a failed check leaves the LiveData
                        // unchanged instead of resetting it to false.
                        if (response.isSuccessful()) {
                            // setValue replaces the stored flag and notifies the active observers
                            // of hasDinoRights.
                            _hasDinoRights.setValue(response.body().getData().isExists());
                        }
                    }
                };
                if (hasDinoRightsCall instanceof Call) {
                    Retrofit2Instrumentation.enqueue(hasDinoRightsCall, callback);
                } else {
                    hasDinoRightsCall.enqueue(callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests lessons in order for a student and card, optionally narrowed to a course and a
     * unit. hasUnitId and isChangeUnitList go back to the view unchanged alongside the data.
     */
    public void getLessonListByOrderly(String studentId, String cardCode, Long courseId, Long unitId, boolean isChangeUnitList) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("studentId",studentId);
        hashMap.put("cardCode",cardCode);
        // A null or 0 courseId is left out of the request parameters.
        if (courseId != null && courseId != 0L) {
            hashMap.put("courseId",courseId);
        }
        // A null or 0 unitId is neither sent nor counted: unitId 0 gives hasUnitId false and no
        // unitId key, while unitId 7 adds the key and gives true.
        final boolean hasUnitId = unitId != null && unitId != 0L;
        if (hasUnitId) {
            hashMap.put("unitId",unitId);
        }
        lessonListByOrderlyCall = service.getLessonListByOrderly(hashMap);
        NetCallBack callback = new NetCallBack<CommonResponse<MyCourseListBean>>() {

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                MyCourseListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetLessonListByOrderLyFailed(msg);
            }

            @Override
            public void onSuccessful(Call<CommonResponse<MyCourseListBean>> call, Response<CommonResponse<MyCourseListBean>> response) {
                MyCourseListInter inter = getViewInterface();
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                if (inter == null) {
                    return;
                }
                inter.onGetLessonListByOrderLySuccess(response.body().getData(), hasUnitId, isChangeUnitList);
            }
        };
        if (lessonListByOrderlyCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(lessonListByOrderlyCall, callback);
        } else {
            lessonListByOrderlyCall.enqueue(callback);
        }
    }

    /**
     * Looks up the order levels of one course for the account's default child.
     */
    public void getLevelByCourseId(long courseId) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        String studentId = AccountManager.getInstance().getDefaultChild();
        // Without a default child, the method logs and returns before any request. The view then
        // receives no callback, and orderlyLevelDataCall keeps whatever call it held before.
        if (TextUtils.isEmpty(studentId)) {
            VLog.e(TAG, "getLevelByCourseId studentId is empty.");
            return;
        }
        orderlyLevelDataCall = service.getLevelByCourseId(courseId, studentId);
        NetCallBack callback = new NetCallBack<CommonResponse<CourseOrderlyLevelBean>>() {

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                MyCourseListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetOrderLevelDataFailed(msg);
            }

            @Override
            public void onSuccessful(Call<CommonResponse<CourseOrderlyLevelBean>> call, Response<CommonResponse<CourseOrderlyLevelBean>> response) {
                MyCourseListInter inter = getViewInterface();
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                if (inter == null) {
                    return;
                }
                inter.onGetOrderLevelDataSuccess(response.body().getData());
            }
        };
        if (orderlyLevelDataCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(orderlyLevelDataCall, callback);
        } else {
            orderlyLevelDataCall.enqueue(callback);
        }
    }

    /**
     * Both keys are always put, even when an argument is null, because HashMap accepts null
     * values.
     */
    public void getMyCourseListHierarchyData(String studentId, String cardCode) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("studentId",studentId);
        hashMap.put("cardCode",cardCode);
        myCourseListHierarchyCall = service.getMyCourseListHierarchy(hashMap);
        NetCallBack callback = new NetCallBack<CommonResponse<MyCourseListHierarchyBean>>() {

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                MyCourseListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetMyCourseListHierarchyDataFailed(msg);
            }

            @Override
            public void onSuccessful(Call<CommonResponse<MyCourseListHierarchyBean>> call, Response<CommonResponse<MyCourseListHierarchyBean>> response) {
                MyCourseListInter inter = getViewInterface();
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                if (inter == null) {
                    return;
                }
                inter.onGetMyCourseListHierarchyDataSuccess(response.body().getData());
            }
        };
        if (myCourseListHierarchyCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(myCourseListHierarchyCall, callback);
        } else {
            myCourseListHierarchyCall.enqueue(callback);
        }
    }


    /**
     * Loads order units by course alone. Its result goes through the same view callbacks as
     * getUnitsByLevelId, but the call is kept in a separate field, so cancelRequest can cancel
     * both kinds.
     */
    public void getOrderUnitDataFromCourseId(long courseId, boolean needRequestLesson) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        // No student id is sent here, and no default-child check is made, unlike
        // getUnitsByLevelId.
        orderlyUnitDataFromCourseIdCall = service.getOrderlyUnitDataFromCourseId(courseId);
        NetCallBack callback = new NetCallBack<CommonListResponse<CourseOrderlyUnitBean>>() {

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                MyCourseListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetOrderUnitDataFailed(msg);
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<CourseOrderlyUnitBean>> call, Response<CommonListResponse<CourseOrderlyUnitBean>> response) {
                MyCourseListInter inter = getViewInterface();
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                if (inter == null) {
                    return;
                }
                // needRequestLesson is captured from the arguments and returned unchanged, so the
                // view can decide whether to follow up with a lesson request.
                inter.onGetOrderUnitDataSuccess(response.body().getData(), needRequestLesson);
            }
        };
        if (orderlyUnitDataFromCourseIdCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(orderlyUnitDataFromCourseIdCall, callback);
        } else {
            orderlyUnitDataFromCourseIdCall.enqueue(callback);
        }
    }

    /**
     * Loads the units of one level of a course for the default child. When there is no default
     * child, it returns early with only a log line and no view callback.
     */
    public void getUnitsByLevelId(long courseId, long levelId, boolean needRequestLesson) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        String studentId = AccountManager.getInstance().getDefaultChild();
        if (TextUtils.isEmpty(studentId)) {
            VLog.e(TAG, "getUnitsByLevelId studentId is empty.");
            return;
        }
        HashMap<String,Object> hashMap = new HashMap<>();
        // courseId and levelId are primitives, so both are always sent, boxed as Long, even when
        // they are 0.
        hashMap.put("courseId",courseId);
        hashMap.put("levelId",levelId);
        hashMap.put("studentId",studentId);
        orderlyUnitListDataCall = service.getUnitsByLevelId(hashMap);
        NetCallBack callback = new NetCallBack<CommonListResponse<CourseOrderlyUnitBean>>() {

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                MyCourseListInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                // A failure here calls the same view method as a failure of
                // getOrderUnitDataFromCourseId, so the view cannot tell the two apart.
                inter.onGetOrderUnitDataFailed(msg);
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<CourseOrderlyUnitBean>> call, Response<CommonListResponse<CourseOrderlyUnitBean>> response) {
                MyCourseListInter inter = getViewInterface();
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                if (inter == null) {
                    return;
                }
                inter.onGetOrderUnitDataSuccess(response.body().getData(), needRequestLesson);
            }
        };
        if (orderlyUnitListDataCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(orderlyUnitListDataCall, callback);
        } else {
            orderlyUnitListDataCall.enqueue(callback);
        }
    }
}
