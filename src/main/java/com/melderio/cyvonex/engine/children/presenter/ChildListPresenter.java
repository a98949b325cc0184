/*
 * Loads the child list for a signed-in account. getChildList signs a timestamp with SignUtil,
 * creates the call through getRequestUtil and enqueues it. Its callback forwards the response data
 * or an error message to the ChildListInter view, if one is still attached. The call is kept in a
 * field so that cancelRequest can pass it to cancelCall.
 */
package com.melderio.cyvonex.engine.children.presenter;

import android.text.TextUtils;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.children.api.ChildrenListService;
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean;
import com.melderio.cyvonex.engine.children.inter.ChildListInter;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.utils.SignUtil;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class ChildListPresenter extends MVPBasePresenter<ChildListInter> {

    /**
     * Each getChildList overwrites this field, so only the newest request can be cancelled.
     */
    private Call<ChildListBean> call = null;

    @Override
    public void cancelRequest() {
        cancelCall(call);
    }

    public void getChildList() {
        try {
            // Without a stored token no request is made, and the view gets no callback at all.
            if (TextUtils.isEmpty(AccountManager.getInstance(AppHelper.getAppContext()).getTokenPreference())) {
                return;
            }

            TreeMap<String, String> params = new TreeMap<>();
            // Holds the current epoch milliseconds as decimal text. It is passed to getChildList
            // and also put in the TreeMap, whose key order feeds the signature.
            String timestamp = System.currentTimeMillis() + "";
            params.put("timestamp", timestamp);
            String sign = SignUtil.makeSign(params, true);


            call = getRequestUtil().create(ChildrenListService.class).getChildList(timestamp, sign);
            NetCallBack<ChildListBean> callback = new NetCallBack<ChildListBean>() {
                @Override
                public void onSuccessful(Call<ChildListBean> call, Response<ChildListBean> res) {
                    ChildListInter view = getViewInterface();
                    if (view != null) {
                        // A non-successful HTTP status gives the view the fixed message "Request
                        // Failed" rather than the server's text.
                        if (res != null && res.isSuccessful()) {
                            view.getChildListSuccess(res.body().getData());
                        } else {
                            view.getChildListFail("Request Failed");
                        }
                    }
                }

                @Override
                public void errorMsg(String ErrorMsg) {
                    ChildListInter view = getViewInterface();
                    if (view != null) {
                        view.getChildListFail(ErrorMsg);
                    }
                }
            };
            // Monitored enqueue through the RUM agent
            if (!(call instanceof Call)) {
                call.enqueue(callback);
            } else {
                Retrofit2Instrumentation.enqueue(call, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
