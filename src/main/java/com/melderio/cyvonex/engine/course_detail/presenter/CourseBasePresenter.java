/*
 * Runs the course screen's network requests: AI classroom, classroom and replay data, server time,
 * app status, and three status reports whose responses are ignored. Each method creates a service
 * through getRequestUtil(), and most sign their parameters with SignUtil. Each stores its Call in
 * a field so cancelRequest can cancel it, then enqueues it with a callback. Callbacks look up the
 * view through getViewInterface() when the response arrives and report to CourseBaseInter.
 * Classroom and replay requests also report their start and outcome to RoomTrace, serialising
 * beans with mGson.
 */
package com.melderio.cyvonex.engine.course_detail.presenter;

import android.text.TextUtils;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean;
import com.melderio.cyvonex.engine.business.bean.AppStatusData;
import com.melderio.cyvonex.engine.business.bean.ServerTimeBean;
import com.melderio.cyvonex.engine.business.services.CommonService;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseReplayBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean;
import com.melderio.cyvonex.engine.course_detail.bean.UpdateResourceStatusReq;
import com.melderio.cyvonex.engine.course_detail.inter.CourseBaseInter;
import com.melderio.cyvonex.engine.course_detail.services.CourseDetailService;
import com.melderio.cyvonex.engine.course_detail.trace.RoomTrace;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.callback.VKCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.SignUtil;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.SharePreUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.google.gson.Gson;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class CourseBasePresenter<T extends CourseBaseInter> extends MVPBasePresenter<T> {

    /**
     * Each request method overwrites its field with the newest Call, so cancelRequest cancels only
     * the latest request of each kind; earlier ones of the same kind are not cancelled here.
     */
    protected Call<CommonResponse<CourseReplayBean>> replayDataCall;
    protected Call<CommonResponse<ServerTimeBean>> serviceTimeDataCall;
    protected Call<CommonResponse> enterRoomStatusCall;
    protected Call<CommonResponse<CourseRoomBean>> classRoomDataCall;
    private Call<CommonResponse<AppStatusData>> appStatusDataCall;

    private Call<CommonResponse> reportPreviewStatusCall;

    private Call<CommonResponse<AICourseRoomBean>> aiCourseRoomCall;

    private Call<CommonResponse<Object>> updateResourceStatusCall;

    /**
     * Serialises beans only for the RoomTrace strings in the classroom and replay requests.
     */
    private  Gson mGson = new Gson();


    @Override
    public void cancelRequest() {
        // Cancels every call this class keeps in a field, then replaces mGson with a fresh instance.
        super.cancelRequest();
        cancelCall(replayDataCall);
        cancelCall(enterRoomStatusCall);
        cancelCall(classRoomDataCall);
        cancelCall(serviceTimeDataCall);
        cancelCall(reportPreviewStatusCall);
        cancelCall(updateResourceStatusCall);
        cancelCall(aiCourseRoomCall);
        cancelCall(appStatusDataCall);
        if (mGson!=null){
            mGson = new Gson();
        }
    }

    /**
     * get Course AI Class Room data
     */
    public Call<CommonResponse<AICourseRoomBean>> getAIRoomData(long lessonId) {
        // The service is created before the child check, so it is built even when nothing is sent.
        CommonService commonService = getRequestUtil().create(CommonService.class);
        String childId = AccountManager.getInstance().getDefaultChild();
        // With no default child nothing is sent and null is returned, so callers must handle a
        // null Call; otherwise the enqueued Call is returned.
        if (TextUtils.isEmpty(childId)) return null;

        // childId and lessonId are captured by the callback and handed back on success, letting
        // the view match the result to its request.
        aiCourseRoomCall = commonService.getAIClassRoomData(childId,lessonId);
        final NetCallBack<CommonResponse<AICourseRoomBean>> netCallBack = new NetCallBack<CommonResponse<AICourseRoomBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<AICourseRoomBean>> call, Response<CommonResponse<AICourseRoomBean>> response) {
                CourseBaseInter inter = getViewInterface();
                // Data reaches the view only when response.isSuccessful() is true and a view is attached.
                // Otherwise errorMsg runs, and it also does nothing without a view.
                if (response != null && response.isSuccessful() && inter != null) {
                    AICourseRoomBean data = response.body().getData();
                    inter.onGetAIClassRoomSuccess(data,childId,lessonId);
                } else {
                    errorMsg(response.message());
                }
            }

            @Override
            public void errorMsg(String msg) {
                CourseBaseInter inter = getViewInterface();
                if (inter != null) {
                    inter.onGetAIClassRoomFailed(msg);
                }
            }
        };
        // Calls of type Call are enqueued through Retrofit2Instrumentation, and any other value is
        // passed to a(). The request methods below repeat this pattern.
        if (!(aiCourseRoomCall instanceof Call)) {
            aiCourseRoomCall.enqueue(netCallBack);
        } else {
            Retrofit2Instrumentation.enqueue(aiCourseRoomCall, netCallBack);
        }
        return aiCourseRoomCall;
    }

    /**
     * get Course Class Room data
     */
    public Call<CommonResponse<CourseRoomBean>> getCourseRoomData(CourseBean item, long clsId) {
        // The request is traced before it is built, with item serialised to JSON through mGson.
        RoomTrace.getInstance().triggerRequestRoomData(!(mGson instanceof Gson) ? mGson.toJson(item): GsonInstrumentation.toJson(mGson, item));
        CourseDetailService courseService = getRequestUtil().create(CourseDetailService.class);

        HashMap<String, Object> param = new HashMap<>();
        // A positive clsId is sent as it is, while zero or a negative value falls back to the
        // item's schedule id; for example, clsId 0 with schedule id 37 sends 37.
        param.put("classId", clsId <= 0 ? item.getScheduleId() : clsId);
        // The timestamp goes into param before signing, so makeSign works on the same map that is
        // sent.
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String sign = SignUtil.makeSign(param, true);
        classRoomDataCall = courseService.getClassRoomData(param, sign);
        final VKCallBack<CommonResponse<CourseRoomBean>> callBack = new VKCallBack<CommonResponse<CourseRoomBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<CourseRoomBean>> call, Response<CommonResponse<CourseRoomBean>> response) {
                // The view is looked up when the response arrives, not when the request starts, so
                // a detached view also drops the result inside errorMsg.
                CourseBaseInter inter = getViewInterface();
                if (response != null && response.isSuccessful() && inter != null) {
                    CourseRoomBean data = response.body().getData();
                    RoomTrace.getInstance().triggerRequestRoomDataSuccess(!(mGson instanceof Gson) ? mGson.toJson(data): GsonInstrumentation.toJson(mGson, data));
                    // The original item, not anything from the response, is passed back so the
                    // view knows which item made the request.
                    inter.onGetClassRoomSuccess(data, item);
                } else {
                    // A non-successful response is traced here as unknown and then again as failed
                    // inside errorMsg, so RoomTrace gets two events for it.
                    RoomTrace.getInstance().triggerRequestRoomDataUnKnow(response.toString(),response.message());
                    errorMsg(response.message(), response.code());
                }
            }

            @Override
            public void errorMsg(String msg, int code) {
                // The message is passed twice to the trace call, once on each side of the code.
                RoomTrace.getInstance().triggerRequestRoomDataFailed(msg, code, msg);
                CourseBaseInter inter = getViewInterface();
                if (inter != null) {
                    inter.onGetClassRoomFailed(msg);
                }
            }
        };
        if (!(classRoomDataCall instanceof Call)) {
            classRoomDataCall.enqueue(callBack);
        } else {
            Retrofit2Instrumentation.enqueue(classRoomDataCall, callBack);
        }
        // Unlike getReplayData, this returns the enqueued Call so the caller can keep or cancel
        // it.
        return classRoomDataCall;
    }
    /**
     * get Course Replay Data
     */
    public void getReplayData(CourseBean itemBean, String replayCode) {
        // Replay requests are traced the same way as classroom ones, before the call is built.
        RoomTrace.getInstance().triggerRequestReplayData(!(mGson instanceof Gson) ? mGson.toJson(itemBean): GsonInstrumentation.toJson(mGson, itemBean));
        CourseDetailService courseService = getRequestUtil().create(CourseDetailService.class);
        // Only the code is signed here; unlike the classroom request, no timestamp is added.
        TreeMap<String, String> param = new TreeMap<>();
        // A non-empty replayCode takes priority over the item's schedule code, and the same choice
        // is repeated when building the call so the signed code matches the sent one.
        param.put("code", TextUtils.isEmpty(replayCode) ? itemBean.getScheduleCode() : replayCode);
        String sign = SignUtil.makeSign(param, true);
        replayDataCall = courseService.getReplayData(TextUtils.isEmpty(replayCode) ? itemBean.getScheduleCode() : replayCode, sign);
        final VKCallBack<CommonResponse<CourseReplayBean>> replayCallBack = new VKCallBack<CommonResponse<CourseReplayBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<CourseReplayBean>> call, Response<CommonResponse<CourseReplayBean>> response) {
                CourseBaseInter inter = getViewInterface();
                if (response != null && response.isSuccessful() && inter != null) {

                    CourseReplayBean data = response.body().getData();
                    RoomTrace.getInstance().triggerRequestReplayDataSuccess(!(mGson instanceof Gson) ? mGson.toJson(data): GsonInstrumentation.toJson(mGson, data));
                    // itemBean is passed back with the replay data so the view can tie the two
                    // together.
                    inter.onGetReplaySuccess(data, itemBean);
                } else {
                    errorMsg(response.message(), response.code());
                }
            }

            @Override
            public void errorMsg(String msg, int code) {
                // Failures are traced with the message and code before the view hears of them.
                RoomTrace.getInstance().triggerRequestReplayDataFailed(msg, code, msg);
                CourseBaseInter inter = getViewInterface();
                if (inter != null) {
                    inter.onGetReplayFailed(msg);
                }
            }
        };
        if (!(replayDataCall instanceof Call)) {
            replayDataCall.enqueue(replayCallBack);
        } else {
            Retrofit2Instrumentation.enqueue(replayDataCall, replayCallBack);
        }
    }

    /**
     * get server current time
     */
    public void getServerCurrentTime() {
        CommonService commonService = getRequestUtil().create(CommonService.class);
        serviceTimeDataCall = commonService.getServiceTimeData();
        final NetCallBack<CommonResponse<ServerTimeBean>> netCallBack = new NetCallBack<CommonResponse<ServerTimeBean>>() {

            @Override
            public void onSuccessful(Call<CommonResponse<ServerTimeBean>> call, Response<CommonResponse<ServerTimeBean>> response) {
                if (response != null && response.isSuccessful()) {
                    // Client time is read when the response arrives, so the offset also takes in
                    // the network delay.
                    long clientTime = System.currentTimeMillis();

                    long endTime = response.body().getData().getCurrentDateTime();
                    // The offset is server time minus client time; for example, server 1,000,500
                    // ms and client 1,000,000 ms give 500. subtractExact throws
                    // ArithmeticException instead of wrapping if the long result overflows.
                    long diffTime = Math.subtractExact(endTime, clientTime);

                    // Only a successful response updates the offset saved under server_time_diff;
                    // on failure the previous value stays.
                    SharePreUtil.saveLongData(AppHelper.getAppContext(), "server_time_diff", diffTime);
                }
            }

        };
        if (!(serviceTimeDataCall instanceof Call)) {
            serviceTimeDataCall.enqueue(netCallBack);
        } else {
            Retrofit2Instrumentation.enqueue(serviceTimeDataCall, netCallBack);
        }
    }

    /**
     * 判断是否显示修改手机号弹窗
     */
    public void getShowModifyTip() {
        CommonService commonService = getRequestUtil().create(CommonService.class);

        TreeMap<String, String> param = new TreeMap<>();
        // One timestamp string is both signed and sent, so the two always agree.
        String timestamp = System.currentTimeMillis() + "";
        param.put("timestamp", timestamp);

        // The signature is passed as a separate argument next to the timestamp.
        appStatusDataCall = commonService.getAppStatusData(timestamp,SignUtil.makeSign(param, true));
        final VKCallBack<CommonResponse<AppStatusData>> netCallBack = new VKCallBack<CommonResponse<AppStatusData>>() {

            @Override
            public void onSuccessful(Call<CommonResponse<AppStatusData>> call, Response<CommonResponse<AppStatusData>> response) {
                if (response != null && response.isSuccessful()) {
                    AppStatusData appData = response.body().getData();
                    // The saved flag changes only when both the data and its parent section are
                    // present; otherwise the earlier value is kept.
                    if (appData != null && appData.getParent() != null) {
                        AccountManager.getInstance().saveShowModifyTip(appData.getParent().getShowModifyPhoneTip());
                    }
                } else {
                    // Non-successful responses are logged with a fixed message and code 400
                    // instead of the server's own.
                    errorMsg("Request Failed", 400);
                }
            }

            @Override
            public void errorMsg(String msg, int code) {
                // Failures are only logged, and nothing reaches the view.
                VLog.e("network", msg);
            }
        };
        if (!(appStatusDataCall instanceof Call)) {
            appStatusDataCall.enqueue(netCallBack);
        } else {
            Retrofit2Instrumentation.enqueue(appStatusDataCall, netCallBack);
        }
    }

    /**
     * report preview status
     */
    public void reportPreviewStatus(String studentId, long lessonId, String materialTypeEnum) {
        CourseDetailService mCourseService = getRequestUtil().create(CourseDetailService.class);
        // All three values are signed together, and lessonId is stored boxed as a Long.
        HashMap<String, Object> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("lessonId", lessonId);
        params.put("materialTypeEnum", materialTypeEnum);
        String sign = SignUtil.makeSign(params, true);

        reportPreviewStatusCall = mCourseService.reportPreviewStatus(params, sign);
        // The empty callback ignores the result; the Call is kept only so cancelRequest can stop
        // it.
        final NetCallBack<CommonResponse> phoneCallBack = new NetCallBack<CommonResponse>() {
            @Override
            public void onSuccessful(Call<CommonResponse> call, Response<CommonResponse> response) {

            }
        };

        if (!(reportPreviewStatusCall instanceof Call)) {
            reportPreviewStatusCall.enqueue(phoneCallBack);
        } else {
            Retrofit2Instrumentation.enqueue(reportPreviewStatusCall, phoneCallBack);
        }

    }

    /**
     * sendEnterRoomStatus
     */
    public void sendEnterRoomStatus(String classScheduleCode) {
        CourseDetailService mCourseService = getRequestUtil().create(CourseDetailService.class);
        HashMap<String, Object> params = new HashMap<>();
        // A timestamp is signed along with the schedule code, as in the classroom request.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("classScheduleCode", classScheduleCode);
        String sign = SignUtil.makeSign(params, true);
        enterRoomStatusCall = mCourseService.sendEnterRoomStatus(params, sign);
        // The response is ignored, as in reportPreviewStatus.
        final NetCallBack<CommonResponse> phoneCallBack = new NetCallBack<CommonResponse>() {
            @Override
            public void onSuccessful(Call<CommonResponse> call, Response<CommonResponse> response) {

            }
        };
        if (!(enterRoomStatusCall instanceof Call)) {
            enterRoomStatusCall.enqueue(phoneCallBack);
        } else {
            Retrofit2Instrumentation.enqueue(enterRoomStatusCall, phoneCallBack);
        }
    }
    
    
    /**
     *   更新资源状态接口
     */
    public void updateResourceStatus(long studentId,long classId,String classType,long courseType,long bizId,String operateType){
        CourseDetailService mCourseService = getRequestUtil().create(CourseDetailService.class);
        // The request object carries all six values, and no signature is computed, unlike the
        // other reports.
        final Call<CommonResponse<Object>> updateStatusCall = mCourseService.updateResourceStatus(new UpdateResourceStatusReq(studentId,classId,classType,courseType,bizId,operateType));

        // The field keeps the call for cancelRequest, while the final local variable is what gets
        // enqueued.
        updateResourceStatusCall = updateStatusCall;
        // Results are ignored here as well.
        final NetCallBack<CommonResponse<Object>> phoneCallBack = new NetCallBack<CommonResponse<Object>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

            }
        };
        if (!(updateStatusCall instanceof Call)) {
            updateStatusCall.enqueue(phoneCallBack);
        } else {
            Retrofit2Instrumentation.enqueue(updateStatusCall, phoneCallBack);
        }
    }


}
