/*
 * Runs the requests behind PickChildInter through CommonService: the student list, the wait-allot
 * list, one equity's allotted students, an equity status change, and allotting a student to an
 * equity. Each method creates a fresh call and enqueues it through the RUM agent's
 * Retrofit2Instrumentation. Results reach the view only while getViewInterface still returns one.
 * A successful changeStatus chains into getWaitAllotList, so the view receives the refreshed list
 * through getWaitAllotSuccess. Only the student-list call is kept in a field.
 */
package com.melderio.cyvonex.engine.children.presenter;

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.business.bean.AllotResultBean;
import com.melderio.cyvonex.engine.business.bean.AllotStudentBean;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean;
import com.melderio.cyvonex.engine.business.services.CommonService;
import com.melderio.cyvonex.engine.children.inter.PickChildInter;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class PickChildPresenter extends MVPBasePresenter<PickChildInter> {

    /**
     * This is the only call stored in a field; the others are locals. cancelRequest therefore runs
     * the base cancellation first and then cancels this call by name.
     */
    private Call<CommonResponse<StudentList>> childListDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(childListDataCall);
    }

    public void getChildrenList() {
        CommonService commonService = getRequestUtil().create(CommonService.class);
        HashMap<String, Object> map = new HashMap<>();
        // The request map is empty, and RequestMapUtil.getRequestSignMap turns it into the string
        // map that getChildListData takes.
        HashMap<String, String> sign = RequestMapUtil.getRequestSignMap(map);
        childListDataCall = commonService.getChildListData(sign);
        NetCallBack<CommonResponse<StudentList>> callback = new NetCallBack<CommonResponse<StudentList>>() {
            @Override
            public void errorMsg(String ErrorMsg) {
                // The base handling runs first; the message then goes to onGetChildListFailed if a
                // view is attached.
                super.errorMsg(ErrorMsg);
                PickChildInter pickChildInter = getViewInterface();
                if (pickChildInter != null) {
                    pickChildInter.onGetChildListFailed(ErrorMsg);
                }
            }

            @Override
            public void onSuccessful(Call<CommonResponse<StudentList>> call, Response<CommonResponse<StudentList>> response) {
                PickChildInter pickChildInter = getViewInterface();
                // A failed response and a detached view both fall through to errorMsg. errorMsg
                // checks the view again, so a detached view receives nothing.
                if (response != null && response.isSuccessful() && pickChildInter != null) {
                    pickChildInter.onGetChildListSuccess(response.body().getData());
                } else {
                    errorMsg(response.message());
                }
            }
        };
        // Every non-null call passes this instanceof test, so requests here and in the methods
        // below go to Retrofit2Instrumentation.enqueue with the same callback.
        if (!(childListDataCall instanceof Call)) {
            childListDataCall.enqueue(callback);
        } else {
            Retrofit2Instrumentation.enqueue(childListDataCall, callback);
        }
    }


    public void getWaitAllotList() {
        CommonService commonService = getRequestUtil().create(CommonService.class);
        // Unlike getChildrenList, this request carries no parameters or sign map.
        Call<CommonResponse<List<WaitAllotBean>>> commonData = commonService.getWaitAllotList();
        NetCallBack<CommonResponse<List<WaitAllotBean>>> callback = new NetCallBack<CommonResponse<List<WaitAllotBean>>>() {
            @Override
            public void errorMsg(String ErrorMsg) {
                // The error goes only to the base handler; the view hears nothing on failure.
                super.errorMsg(ErrorMsg);
            }

            @Override
            public void onSuccessful(Call<CommonResponse<List<WaitAllotBean>>> call, Response<CommonResponse<List<WaitAllotBean>>> response) {
                PickChildInter pickChildInter = getViewInterface();
                if (response != null && response.isSuccessful() && pickChildInter != null) {
                    pickChildInter.getWaitAllotSuccess(response.body().getData());
                }
            }
        };
        if (!(commonData instanceof Call)) {
            commonData.enqueue(callback);
        } else {
            Retrofit2Instrumentation.enqueue(commonData, callback);
        }
    }

    public void changeStatus(long equityId) {
        CommonService commonService = getRequestUtil().create(CommonService.class);
        HashMap<String, Object> map = new HashMap<>();
        // status is always 2 whatever the input; only equityId changes from call to call.
        map.put("status", 2);
        map.put("equityId", equityId);
        Call<CommonResponse<Boolean>> commonData = commonService.changeStatus(map);
        NetCallBack<CommonResponse<Boolean>> callback = new NetCallBack<CommonResponse<Boolean>>() {
            @Override
            public void errorMsg(String ErrorMsg) {
                super.errorMsg(ErrorMsg);
            }

            @Override
            public void onSuccessful(Call<CommonResponse<Boolean>> call, Response<CommonResponse<Boolean>> response) {
                PickChildInter pickChildInter = getViewInterface();
                // The Boolean in the body is not inspected, so any successful HTTP response with a
                // view attached starts a new getWaitAllotList request.
                if (response != null && response.isSuccessful() && pickChildInter != null) {
                    getWaitAllotList();
                }
            }
        };
        if (!(commonData instanceof Call)) {
            commonData.enqueue(callback);
        } else {
            Retrofit2Instrumentation.enqueue(commonData, callback);
        }
    }

    public void getAllotStudentList(long equityId) {
        CommonService commonService = getRequestUtil().create(CommonService.class);
        // equityId goes straight to the service method rather than into a map.
        Call<CommonResponse<List<AllotStudentBean>>> commonData = commonService.getAllotStudentList(equityId);
        NetCallBack<CommonResponse<List<AllotStudentBean>>> callback = new NetCallBack<CommonResponse<List<AllotStudentBean>>>() {
            @Override
            public void errorMsg(String ErrorMsg) {
                super.errorMsg(ErrorMsg);
            }

            @Override
            public void onSuccessful(Call<CommonResponse<List<AllotStudentBean>>> call, Response<CommonResponse<List<AllotStudentBean>>> response) {
                PickChildInter pickChildInter = getViewInterface();
                if (response != null && response.isSuccessful() && pickChildInter != null) {
                    // The data list is passed on as received, so an empty or null list reaches the
                    // view unchanged.
                    pickChildInter.getAllotStudentSuccess(response.body().getData());
                }
            }
        };
        if (!(commonData instanceof Call)) {
            commonData.enqueue(callback);
        } else {
            Retrofit2Instrumentation.enqueue(commonData, callback);
        }
    }

    /**
     * Both ids go into a Long map as equityId and studentId. Success needs both a successful HTTP
     * status and a result of 1 in the body.
     */
    public void allotStudent(long id, long studentId) {
        CommonService commonService = getRequestUtil().create(CommonService.class);
        HashMap<String, Long> map = new HashMap<>();
        map.put("equityId", id);
        map.put("studentId", studentId);
        Call<CommonResponse<AllotResultBean>> call = commonService.allot(map);
        NetCallBack<CommonResponse<AllotResultBean>> callback = new NetCallBack<CommonResponse<AllotResultBean>>() {
            @Override
            public void errorMsg(String ErrorMsg) {
                // Unlike the list loaders, this request sends errors to the view through
                // allotStudentFailed.
                super.errorMsg(ErrorMsg);
                PickChildInter pickChildInter = getViewInterface();
                if (pickChildInter != null) {
                    pickChildInter.allotStudentFailed(ErrorMsg);
                }
            }

            @Override
            public void onSuccessful(Call<CommonResponse<AllotResultBean>> call, Response<CommonResponse<AllotResultBean>> response) {
                PickChildInter pickChildInter = getViewInterface();
                if (response != null && response.isSuccessful() && pickChildInter != null) {
                    CommonResponse<AllotResultBean> result = response.body();
                    // Three paths report response.message() as the failure: a result other than 1,
                    // a missing body or data, and a failed HTTP response while a view is attached.
                    if (result != null && result.getData() != null) {
                        AllotResultBean allotResultBean = result.getData();
                        // a result of 1 means the student was allotted
                        if (allotResultBean.getResult() == 1) {
                            pickChildInter.allotStudentSuccess();
                        } else {
                            pickChildInter.allotStudentFailed(response.message());
                        }
                    } else {
                        pickChildInter.allotStudentFailed(response.message());
                    }
                } else if (pickChildInter != null) {
                    pickChildInter.allotStudentFailed(response.message());
                }
            }
        };
        if (!(call instanceof Call)) {
            call.enqueue(callback);
        } else {
            Retrofit2Instrumentation.enqueue(call, callback);
        }
    }
}
