/*
 * Requests classroom data for a class id and reports the result to a LiveContract.ToView.
 * getRoomInfo signs the classId and the current timestamp, enqueues the Retrofit call
 * asynchronously through the instrumentation wrapper, then passes Data on success or the error
 * code on failure.
 */
package com.cyvonex.playback;

import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.network.utils.SignUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class LiveInfoPresenter implements LiveContract.Presenter {

    private LiveContract.ToView toView;

    public LiveInfoPresenter(LiveContract.ToView toView) {
        this.toView = toView;
    }

    @Override
    public void getRoomInfo(String classId) {
        LiveService service = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(LiveService.class);
        // A TreeMap keeps its keys sorted, so classId always comes before timestamp in the sign
        // input.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("classId", classId);
        // The same timestamp string goes into the signed map and the query, so the request carries
        // exactly what was signed.
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        Call<LiveBean> call = service.getClassRoom(timestamp, classId, SignUtil.makeSign(map, true));
        NetCallBack<LiveBean> callBack = new NetCallBack<LiveBean>() {
            @Override
            public void errorMsg(String code) {
                super.errorMsg(code);
                toView.businessFail(code);
            }

            @Override
            public void onSuccessful(Call<LiveBean> call, Response<LiveBean> response) {
                // A response that is not successful reaches neither businessSuccess nor
                // businessFail here. A successful one needs a non-null body.
                if (response != null && response.isSuccessful()) {
                    LiveBean.Data data = response.body().getData();
                    toView.businessSuccess(data);
                }
            }
        };
        if(call instanceof Call){
            Retrofit2Instrumentation.enqueue(call,callBack);
        }else {
            call.enqueue(callBack);
        }
    }
}
