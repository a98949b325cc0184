/*
 * Asks the server whether a newer app version exists, then either opens the upgrade screen or
 * posts the result as an event. upgrade sends a signed request stamped with the current time. Its
 * callback passes the response's Data to onDataSuccess, or falls back to onDataError. With
 * showDialog set, a must-update status opens the screen as type 1, and a should-update status
 * opens it as type 2 unless the stored postpone count suppresses it. Without showDialog, the data,
 * or an empty Data on failure, is posted on the event bus.
 */
package com.melderio.cyvonex.engine.upgrade.net;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.callback.VKCallBack;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.network.utils.SignUtil;
import com.melderio.cyvonex.engine.upgrade.utils.UpgradeRecordUtils;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.TreeMap;

import eventbus.EventBusManager;

import router.RouteNavigator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * showDialog is instance state. Each answer is handled with the showDialog value given to the
 * upgrade call that requested it.
 */
@Route(path = "/app/upgrade")
@Instrumented
public class UpGradeImpl implements UpgradeInterface {

    private static final String TAG = "UpGradeImpl";
    public boolean showDialog = false;

    @Override
    public void init(Context context) {

    }

    @Override
    public void upgrade() {
        // The no-argument form is the silent check: results go out as events and no screen opens.
        upgrade(false);
    }

    @Override
    public void upgrade(boolean showDialog) {
        this.showDialog = showDialog;
        // The host is looked up under the common key on each call, so a host change takes effect
        // on the next check.
        UpGradeService request = RequestUtil.getInstance((String) NetworkConfig.getCurrentHost("common"))
                .create(UpGradeService.class);

        // The TreeMap keeps keys sorted for signing. The same time string goes both into the
        // signed map and into the query.
        TreeMap<String, String> params = new TreeMap<>();
        String time = System.currentTimeMillis() + "";
        params.put("timestamp", time);
        Call<UpGradeBean> call = request.upGrade(time, SignUtil.makeSign(params, true));
        VKCallBack<UpGradeBean> cb = new VKCallBack<UpGradeBean>() {

            @Override
            public void onSuccessful(Call<UpGradeBean> call, Response<UpGradeBean> response) {
                // If upgrade(true) is followed by upgrade(false) before the first answer arrives,
                // the first answer still sees true here.
                UpGradeImpl.this.showDialog = showDialog;
                // An HTTP success with an empty body or no data object is handled the same way as
                // a failure.
                if (null != response && response.isSuccessful() && null != response.body() && null != response.body().getData()) {
                    onDataSuccess(response.body().getData());
                } else {
                    onDataError();
                }
            }

            @Override
            public void errorMsg(String msg, int code) {
                UpGradeImpl.this.showDialog = showDialog;
                onDataError();
            }
        };
        // Because call is declared as Call, this test holds for any non-null call, so the
        // instrumented enqueue is the path taken.
        if (call instanceof Call) {
            Retrofit2Instrumentation.enqueue(call, cb);
        }else {
            call.enqueue(cb);
        }
    }

    /**
     * not need update
     */
    private void onDataError() {
        // Only the silent check reports a failure, and it does so by posting an empty Data object.
        // When the dialog was requested, a failure shows nothing.
        if (!showDialog) {
            UpGradeBean.Data data = new UpGradeBean.Data();
            EventBusManager.getInstance().post(data);
        }
    }

    private void onDataSuccess(UpGradeBean.Data data) {
        if (showDialog) {
            String versionStatus = data.getVersionStatus();
            String latestVersion = data.getLatestVersion();
            // This is the version saved when the user last tapped cancel on the upgrade screen.
            String localVersion = UpgradeRecordUtils.getLatestVersion();
            // Any status other than the two handled here opens nothing. A forced upgrade first
            // posts a string event, then opens the screen.
            if ("MUST_UPDATE".equals(versionStatus)) {
                //强制升级
                EventBusManager.getInstance().post("needChangeHomeResumeStatus");

                // Type 1 hides the cancel button and keeps the screen open after the confirm tap.
                RouteNavigator.getInstance().build("/app/upgradeactivity")
                        .withString("upgradeContent", data.getUpdateContent())
                        .withInt("upgradeType", 1)
                        .withString("latestVersion", latestVersion)
                        .withString("downUrl", data.getAndroidDownloadUrl())
                        .navigation();
            } else if ("SHOULD_UPDATE".equals(versionStatus)) {
                //非强制升级
                if (UpgradeRecordUtils.getLaterCount() >= 5 && localVersion.equals(latestVersion)) {
                    //点击后升级5次，且还是最新版本
                    Log.w(TAG, "ignore upgrade reminder, because of later count greater than 5, as well as version consistent.");
                    // With a count of 5 and matching versions the method returns here, while a
                    // count of 4 still shows the screen.
                    return;
                } else if (!localVersion.equals(latestVersion)) {
                    // A different latest version clears the count, so a newer release is shown
                    // again even after earlier postponements.
                    UpgradeRecordUtils.resetLaterCount();
                }

                // Type 2 lets the user cancel, and cancelling stores the version and raises the
                // count that was checked above.
                RouteNavigator.getInstance().build("/app/upgradeactivity")
                        .withString("upgradeContent", data.getUpdateContent())
                        .withInt("upgradeType", 2)
                        .withString("latestVersion", latestVersion)
                        .withString("downUrl", data.getAndroidDownloadUrl())
                        .navigation();
            }
        } else {
            // For the silent check, the raw data is posted so subscribers can apply their own
            // logic.
            EventBusManager.getInstance().post(data);
        }
    }
}
