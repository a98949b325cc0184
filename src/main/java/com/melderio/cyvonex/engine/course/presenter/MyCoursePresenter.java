/*
 * Fetches the subject list and the course type list through MyCourseService and reports each
 * result to the attached MyCourseInter view. Each method keeps its Retrofit call in a field so
 * that cancelRequest can cancel it, then enqueues a NetCallBack. That callback forwards either the
 * failure message or the response data, and skips the view if it has detached.
 */
package com.melderio.cyvonex.engine.course.presenter;

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeBean;
import com.melderio.cyvonex.engine.course.bean.SubjectBean;
import com.melderio.cyvonex.engine.course.inter.MyCourseInter;
import com.melderio.cyvonex.engine.course.services.MyCourseService;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class MyCoursePresenter extends MVPBasePresenter<MyCourseInter> {
    /**
     * Only the latest call of each kind is kept, so a repeated request replaces the reference and
     * cancelRequest then reaches only the newer call.
     */
    private Call<CommonListResponse<SubjectBean>> subjectListCall;
    private Call<CommonListResponse<MyCourseTypeBean>> courseTypeListCall;

    @Override
    public void cancelRequest() {
        // The base class requests are cancelled first, then the two call fields of this class.
        super.cancelRequest();
        cancelCall(subjectListCall);
        cancelCall(courseTypeListCall);
    }

    /**
     * Sends subCode and studentId to the course type list endpoint and reports through the course
     * type callbacks; null arguments are still put into the map.
     */
    public void getCourseCardList(String subCode, String studentId) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("subCode",subCode);
        hashMap.put("studentId",studentId);
        courseTypeListCall = service.getCourseTypeList(hashMap);
        NetCallBack callback = new NetCallBack<CommonListResponse<MyCourseTypeBean>>() {

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                MyCourseInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetCourseTypeListFailed(msg);
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<MyCourseTypeBean>> call, Response<CommonListResponse<MyCourseTypeBean>> response) {
                // Here the response is checked before the view is fetched. A null or non-2xx
                // response ends the callback without notifying the view.
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                MyCourseInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetCourseTypeListSuccess(response.body().getData());
            }
        };
        // Any non-null Retrofit call passes this check, so the request is enqueued through
        // Retrofit2Instrumentation.
        if (courseTypeListCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(courseTypeListCall, callback);
        } else {
            courseTypeListCall.enqueue(callback);
        }
    }

    /**
     * The user id is passed straight to the service without an empty check.
     */
    public void getSubjectList(String userId) {
        MyCourseService service = getRequestUtil().create(MyCourseService.class);
        subjectListCall = service.getSubjectList(userId);
        NetCallBack callback = new NetCallBack<CommonListResponse<SubjectBean>>() {

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                MyCourseInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetSubjectListFailed(msg);
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<SubjectBean>> call, Response<CommonListResponse<SubjectBean>> response) {
                // As with the course type request, an unsuccessful response produces no view
                // callback from this method.
                if (response == null || !response.isSuccessful()) {
                    return;
                }
                MyCourseInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                inter.onGetSubjectListSuccess(response.body().getData());
            }
        };
        if (subjectListCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(subjectListCall, callback);
        } else {
            subjectListCall.enqueue(callback);
        }
    }
}
