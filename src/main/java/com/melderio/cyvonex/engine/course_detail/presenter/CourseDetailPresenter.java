/*
 * Requests lesson details from the server and reports the result to the attached CourseDetailInter
 * view. Each request method builds a Retrofit call from CourseDetailService and stores it in a
 * field so cancelRequest can reach it. It then enqueues the call with an anonymous callback. The
 * callbacks look up the view again when the response arrives, so a view detached in between
 * receives nothing. getLessonDetailData serves the lesson detail, and getPhoneCourseDetail serves
 * the phone-side detail keyed by class schedule code.
 */
package com.melderio.cyvonex.engine.course_detail.presenter;

import android.text.TextUtils;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.course_detail.bean.CourseDetailBean;
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel;
import com.melderio.cyvonex.engine.course_detail.inter.CourseDetailInter;
import com.melderio.cyvonex.engine.course_detail.services.CourseDetailService;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.callback.VKCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class CourseDetailPresenter extends CourseBasePresenter<CourseDetailInter> {

    /**
     * Holds the latest lesson-detail call; each getLessonDetailData call overwrites it, so only
     * the most recent request can be cancelled from here.
     */
    private Call<CommonResponse<CourseDetailBean>> courseDetailDataCall;
    /**
     * Holds the latest phone-detail call, overwritten by each getPhoneCourseDetail call in the
     * same way.
     */
    private Call<CommonResponse<PhoneCourseDetailModel>> phoneDetailDataCall;

    public CourseDetailPresenter() {

    }

    /**
     * Lets the base class cancel its own requests first, then cancels both stored calls of this
     * presenter.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(courseDetailDataCall);
        cancelCall(phoneDetailDataCall);
    }

    /**
     * studentId always comes from the account's default child, not from the caller. scheduleCode
     * is added only when studentClassCode is non-empty; TextUtils.isEmpty is true for both null
     * and "", so either value leaves the key out.
     */
    public void getLessonDetailData(long lessonId, String studentClassCode) {
        CourseDetailService courseDetailService = getRequestUtil().create(CourseDetailService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("lessonId", lessonId);
        map.put("studentId", AccountManager.getInstance().getDefaultChild());
        if (!TextUtils.isEmpty(studentClassCode)) {
            map.put("scheduleCode", studentClassCode);
        }
        // The map returned by RequestMapUtil.getRequestSignMap, not the raw map, becomes the query
        // map of the request.
        Call<CommonResponse<CourseDetailBean>> courseDetailData = courseDetailService.getCourseDetailData(RequestMapUtil.getRequestSignMap(map));
        courseDetailDataCall = courseDetailData;
        NetCallBack<CommonResponse<CourseDetailBean>> callBack = new NetCallBack<CommonResponse<CourseDetailBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<CourseDetailBean>> call, Response<CommonResponse<CourseDetailBean>> response) {
                CourseDetailInter courseDetailInter = getViewInterface();
                // Success needs all three checks to pass: a non-null response, an HTTP 2xx status
                // and an attached view. A 2xx response that arrives after the view is gone falls
                // through to errorMsg, which then finds no view and drops it.
                if (response != null && response.isSuccessful() && courseDetailInter != null) {
                    courseDetailInter.onGetCourseDetailSuccess(response.body().getData());
                } else {
                    errorMsg(response.message());
                }
            }

            @Override
            public void errorMsg(String msg) {
                CourseDetailInter courseDetailInter = getViewInterface();
                if (courseDetailInter != null) {
                    courseDetailInter.onGetCourseDetailFailure(msg);
                }
            }
        };
        // Enqueue through the APM instrumentation
        if (!(courseDetailData instanceof Call)) {
            courseDetailData.enqueue(callBack);
        } else {
            Retrofit2Instrumentation.enqueue(courseDetailData, callBack);
        }
    }

    public void getPhoneCourseDetail(String studentClassCode) {
        CourseDetailService courseDetailService = getRequestUtil().create(CourseDetailService.class);
        Call<CommonResponse<PhoneCourseDetailModel>> phoneDetailData = courseDetailService.getPhoneDetailData(studentClassCode);
        phoneDetailDataCall = phoneDetailData;
        VKCallBack<CommonResponse<PhoneCourseDetailModel>> callBack = new VKCallBack<CommonResponse<PhoneCourseDetailModel>>() {

            @Override
            public void onSuccessful(Call<CommonResponse<PhoneCourseDetailModel>> call,
                    Response<CommonResponse<PhoneCourseDetailModel>> response) {
                CourseDetailInter courseDetailInter = getViewInterface();
                // Unlike the lesson callback, a null response reports nothing, and a 2xx response
                // with a null body is also dropped silently.
                if (response != null && response.isSuccessful() && courseDetailInter != null) {
                    CommonResponse<PhoneCourseDetailModel> body = response.body();
                    if (body != null) {
                        // Passes the server's system time from the response wrapper along with the
                        // data.
                        courseDetailInter.onGetPhoneDetailSuccess(body.getSystemTime(), body.getData());
                    }
                } else if (response != null) {
                    errorMsg(response.message(), response.code());
                }
            }

            @Override
            public void errorMsg(String msg, int code) {
                CourseDetailInter courseDetailInter = getViewInterface();
                if (courseDetailInter != null) {
                    courseDetailInter.onGetPhoneDetailFailure(msg);
                }
            }
        };
        // Enqueue through the APM instrumentation
        if (!(phoneDetailData instanceof Call)) {
            phoneDetailData.enqueue(callBack);
        } else {
            Retrofit2Instrumentation.enqueue(phoneDetailData, callBack);
        }
    }
}
