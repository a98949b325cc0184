/*
 * Fetches courseware preview data for the activity and reports the result through CourseWareInter.
 * getCourseWareData puts lessonId and scheduleCode, plus courseId for the pad endpoint, into a
 * map. It then signs the map, picks the app or pad endpoint by isPhone, and enqueues the call
 * asynchronously. The pending call is kept so that cancelRequest can stop it.
 */
package com.melderio.cyvonex.engine.web.courseweb;

import android.util.Log;

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class CourseWarePresenter extends MVPBasePresenter<CourseWareInter> {

    /**
     * Most recent request; each fetch overwrites it, so cancelRequest stops only the latest one.
     */
    private Call<CommonResponse<CourseWareBean>> courseWareDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(courseWareDataCall);
    }

    public void getCourseWareData(String token, String courseId, String lessonId, String scheduleCode, boolean isPhone) {
        CourseWareService service = getRequestUtil().create(CourseWareService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("lessonId", lessonId);
        map.put("scheduleCode", scheduleCode);
        // The pad endpoint also takes the course; it goes in before signing, so the sign covers it.
        if (!isPhone) {
            map.put("courseId", courseId);
        }
        HashMap requestSignMap = RequestMapUtil.getRequestSignMap(map);
        // Phone uses the app endpoint without courseId, and pad uses the pad endpoint with it; the
        // same flag must drive both choices so the signed map matches the endpoint.
        if (isPhone) {
            courseWareDataCall = service.getCourseWareDataForApp(token, requestSignMap);
        } else {
            courseWareDataCall = service.getCourseWareData(token, requestSignMap);
        }
        Call<CommonResponse<CourseWareBean>> proxy = courseWareDataCall;
        NetCallBack callback = new NetCallBack<CommonResponse<CourseWareBean>>() {
            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                // The view is looked up when the callback runs and may be gone by then, in which
                // case the error is dropped.
                CourseWareInter courseWareInter = getViewInterface();
                if (courseWareInter != null) {
                    courseWareInter.onGetCourseWareFailed(msg);
                }
            }

            @Override
            public void onSuccessful(Call<CommonResponse<CourseWareBean>> call, Response<CommonResponse<CourseWareBean>> response) {
                Log.e("getCourseWareData", "response = " + response.toString());
                CourseWareInter courseWareInter = getViewInterface();
                // A non-2xx reply or a detached view both go to errorMsg, which checks the view
                // again, so a detached view receives nothing.
                if (response.isSuccessful() && courseWareInter != null) {
                    // The inner data may be null; the activity ignores a null bean.
                    CourseWareBean data = response.body().getData();
                    courseWareInter.onGetCourseWareSuccess(data);
                } else {
                    errorMsg(response.message());
                }
            }
        };
        if(proxy instanceof Call) {
            Retrofit2Instrumentation.enqueue(proxy, callback);
        } else {
            proxy.enqueue(callback);
        }
    }

}
