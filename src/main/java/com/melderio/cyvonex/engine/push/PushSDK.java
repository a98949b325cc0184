/*
 * A lazily created singleton registers the device with Alibaba Cloud push, together with its
 * Huawei channel, and with Firebase Cloud Messaging. Each token those services return is cached in
 * preferences. mainInit must set the application and initialize the push factory before anything
 * else; initPushSDK calls it if needed, then creates the notification channel and starts both
 * registrations. Whenever a cached token changes, bindToken sends the user, device and preferred
 * token to the backend and stores whether that succeeded. unbindToken uses that stored flag to
 * decide whether to ask the backend to remove the binding.
 */
package com.melderio.cyvonex.engine.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.push.api.PushService;
import com.melderio.cyvonex.engine.push.dto.PushBindBean;
import com.melderio.cyvonex.engine.push.utils.PushPrefUtils;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.AppInfoUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class PushSDK {
    private static final String TAG = "PushSDK";
    /**
     * Created lazily by getNotificationManager from mApp, so mApp must be set first.
     */
    private NotificationManager mNotificationManager;
    private Application mApp;
    /**
     * Set by mainInit so that initPushSDK does not initialize PushServiceFactory a second time.
     */
    private boolean mMainInit;

    /**
     * Holder idiom: the single instance is created when LazyHolder is first loaded, on the first
     * call, and class loading makes that creation happen once across threads.
     */
    public static PushSDK getInstance() {
        return LazyHolder.instance;
    }

    public static class LazyHolder {
        private static final PushSDK instance = new PushSDK();

        private LazyHolder() {
        }
    }

    /**
     * Must run before initAliCloudChannel, because that method takes the cloud push service from
     * the factory initialized here.
     */
    public void mainInit(Application app) {
        mApp = app;
        mMainInit = true;
        PushServiceFactory.init(app);
    }

    /**
     * The order matters: mApp must be set before the channel is created, because
     * getNotificationManager reads it. The factory must also be initialized before
     * initAliCloudChannel asks it for the service. Reassigning mApp lets this call replace the
     * application stored by an earlier mainInit.
     */
    public void initPushSDK(Application app) {
        if (!mMainInit) {
            mainInit(app);
        }
        mApp = app;
        createNotificationChannel();
        initAliCloudChannel();
        initFCMChannel();
    }

    /**
     * Notification channels exist only from Android O (API 26), so earlier versions return here.
     * Creating a channel whose id already exists does not add a duplicate.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel notificationChannel = new NotificationChannel(PushNotificationChannel.DefaultChannel.id,
                PushNotificationChannel.DefaultChannel.name,
                PushNotificationChannel.DefaultChannel.importance);
        notificationChannel.setDescription(PushNotificationChannel.DefaultChannel.description);
        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    /**
     * Caches the system service on first use; calling this before mApp is set throws a
     * NullPointerException.
     */
    public NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    private void initAliCloudChannel() {
        Log.i(TAG, "initAliCloudChannel call.");
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // SDK log level: debug in debug builds, off otherwise
        pushService.setLogLevel(AppHelper.isDebug() ? 2 : -1);
        // Registration is asynchronous. Only on success is the device id read and cached, and the
        // backend is told only when it differs from the cached value. For example, cached "a" and
        // new "a" means no bind, while a first run with nothing cached calls bindToken.
        pushService.register(mApp, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "initAliCloudChannel success response:" + response);
                // The old value must be read before setAliToken overwrites it, or the comparison
                // would always match.
                String oldToken = PushPrefUtils.getAliToken(mApp);
                String newToken = pushService.getDeviceId();
                PushPrefUtils.setAliToken(mApp, newToken);
                if (!newToken.equals(oldToken)) {
                    Log.i(TAG, "initAliCloudChannel token changed.");
                    bindToken();
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.i(TAG, "initAliCloudChannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

        //注册华为推送通道
        HuaWeiRegister.register(mApp);
    }

    /**
     * The FCM token is fetched only in the main process, so other processes of the app neither
     * request it nor cache it.
     */
    private void initFCMChannel() {
        try {
            Log.i(TAG, "initFCMChannel call.");
            if (!AppInfoUtil.isMainProcess(mApp)) {
                Log.d(TAG, "initFCMChannel skip other process.");
                return;
            }
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        // If the task failed, getResult throws before setFcmToken runs, so the
                        // cached token stays as it was and the exception is only printed.
                        try {
                            String oldToken = PushPrefUtils.getFcmToken(mApp);
                            String newToken = task.getResult();
                            Log.d(TAG, "initFCMChannel token: " + newToken);
                            PushPrefUtils.setFcmToken(mApp, newToken);
                            // A null token is still stored, but only a non-null token that differs
                            // from the cached one triggers bindToken.
                            if (newToken != null && !newToken.equals(oldToken)) {
                                Log.i(TAG, "initFCMChannel token changed.");
                                bindToken();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without a request when push is switched off, the account token is empty, or neither
     * push token is cached. Both registration callbacks can call this, so one start-up may send
     * two bind requests when both tokens change.
     */
    public void bindToken() {
        try {
            if (!PushConfig.isIsOpenPush()) {
                return;
            }

            //校验用户信息
            AccountManager accountManager = AccountManager.getInstance(mApp);
            String accountToken = accountManager.getTokenPreference();
            if (TextUtils.isEmpty(accountToken)) {
                Log.e(TAG, "bindTokenError, account token is empty");
                return;
            }

            //校验推送Token
            String fcmToken = PushPrefUtils.getFcmToken(mApp);
            String aliToken = PushPrefUtils.getAliToken(mApp);
            String pushToken;
            VKPushChannel channel;
            if (TextUtils.isEmpty(fcmToken) && TextUtils.isEmpty(aliToken)) {
                Log.e(TAG, "bindTokenError, pushToken is empty");
                return;
            }
            //使用GCM通道
            if (!TextUtils.isEmpty(fcmToken)) {
                channel = VKPushChannel.GCM;
                pushToken = fcmToken;
            } else {
                channel = VKPushChannel.ACM;
                pushToken = aliToken;
            }

            PushService pushService = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(PushService.class);

            String userId = accountManager.getUserIdPreference();
            // unbindToken sends the same Android ID, so both requests name the same device.
            String deviceId = getAndroidId(mApp);
            String version = AppInfoUtil.getVersionName();

            // These keys form the JSON body of the bind request; channel.value is "GCM" or "ACM".
            HashMap map = new HashMap();
            map.put("userId", userId);
            Log.i(TAG, "userid=" + userId);
            map.put("deviceId", deviceId);
            map.put("pushToken", pushToken);
            map.put("appVersion", version);
            map.put("platform", "android");
            map.put("channel", channel.value);

            JSONObject jsonObject = new JSONObject(map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObjectInstrumentation.toString(jsonObject));


            Call<PushBindBean> call = pushService.pushBind(requestBody);
            // onSuccessful sets the bind flag to true for any response it receives, including a
            // non-2xx one, and errorMsg sets it to false. unbindToken reads this flag before
            // contacting the server.
            NetCallBack netCallBack = new NetCallBack<PushBindBean>() {
                @Override
                public void onSuccessful(Call<PushBindBean> call, Response<PushBindBean> r) {
                    Log.i(TAG, "bindToken isSuccessful:" + (r != null && r.isSuccessful()));
                    PushPrefUtils.setBindResult(mApp, true);
                }

                @Override
                public void errorMsg(String errorMsg) {
                    super.errorMsg(errorMsg);
                    PushPrefUtils.setBindResult(mApp, false);
                    Log.e(TAG, "bindToken errorMsg: " + errorMsg);
                }
            };

            // The request runs asynchronously and its outcome reaches only netCallBack, so this
            // method returns before the bind flag is updated.
            if (call instanceof Call) {
                Retrofit2Instrumentation.enqueue((Call) call, netCallBack);
            } else {
                call.enqueue(netCallBack);
            }
        } catch (Exception e) {
            Log.e(TAG, "bindException msg:" + e.getLocalizedMessage());
        }
    }

    /**
     * Settings.Secure.ANDROID_ID identifies the device and, from Android O onward, is also scoped
     * to the app signing key and user.
     */
    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Overload for callers that do not need the result.
     */
    public void unbindToken() {
        unbindToken(null);
    }

    /**
     * Returns without contacting the server, and without invoking unbindCallback, when push is
     * off, no successful bind is recorded, or the stored user id is empty. A caller waiting on the
     * callback must allow for that.
     */
    public void unbindToken(UnbindCallback unbindCallback) {
        try {
            if (!PushConfig.isIsOpenPush()) {
                return;
            }

            if (!PushPrefUtils.getBindResult(mApp)) {
                return;
            }

            //校验用户信息
            AccountManager accountManager = AccountManager.getInstance(mApp);
            String userId = accountManager.getUserIdPreference();
            if (TextUtils.isEmpty(userId)) {
                Log.e(TAG, "unbindTokenError userId is empty.");
                return;
            }

            PushService pushService = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(PushService.class);

            String deviceId = getAndroidId(mApp);
            HashMap map = new HashMap();
            map.put("userId", userId);
            map.put("deviceId", deviceId);

            JSONObject jsonObject = new JSONObject(map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObjectInstrumentation.toString(jsonObject));

            Call<PushBindBean> call = pushService.pushUnBind(requestBody);
            // Whatever the response, the bind flag is cleared. The callback then gets onSuccess
            // for a 2xx response, the HTTP code for any other status, or -1 when the response is
            // null.
            NetCallBack netCallBack = new NetCallBack<PushBindBean>() {
                @Override
                public void onSuccessful(Call<PushBindBean> call, Response<PushBindBean> r) {
                    Log.i(TAG, "unbindToken isSuccessful:" + (r != null && r.isSuccessful()));
                    PushPrefUtils.setBindResult(mApp, false);
                    if (r != null) {
                        if (r.isSuccessful()) {
                            if (unbindCallback != null) {
                                unbindCallback.onSuccess();
                            }
                        } else {
                            if (unbindCallback != null) {
                                unbindCallback.onFailure(r.code(), "Http code not is 200.");
                            }
                        }
                    } else {
                        if (unbindCallback != null) {
                            unbindCallback.onFailure(-1, "response is null");
                        }
                    }
                }

                @Override
                public void errorMsg(String errorMsg) {
                    super.errorMsg(errorMsg);
                    // A transport error also clears the flag, so later unbindToken calls return at
                    // the flag check until bindToken succeeds again.
                    PushPrefUtils.setBindResult(mApp, false);
                    Log.d(TAG, "unbindToken errorMsg: " + errorMsg);
                    if (unbindCallback != null) {
                        unbindCallback.onFailure(-1, errorMsg);
                    }
                }
            };

            if (call instanceof Call) {
                Retrofit2Instrumentation.enqueue((Call) call, netCallBack);
            } else {
                call.enqueue(netCallBack);
            }
        } catch (Exception e) {
            // Exceptions here are printed and swallowed, and the callback is not invoked.
            e.printStackTrace();
        }
    }
}
