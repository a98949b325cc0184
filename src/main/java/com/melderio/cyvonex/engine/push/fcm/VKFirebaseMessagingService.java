/*
 * Receives Firebase data messages, turns each into a system notification, and keeps the stored FCM
 * token in step with the server binding. onMessageReceived serializes the data map to JSON and
 * passes it to the same parser used for notification clicks. sendNotification then picks a tap
 * target in this order: a tab-page intent from NotificationEventDealUtil, a router-built intent,
 * then the app launch intent. The push id serves as both the notification id and the PendingIntent
 * request code. onNewToken stores every token but asks PushSDK to bind only when the token differs
 * from the stored one.
 */
package com.melderio.cyvonex.engine.push.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.melderio.cyvonex.engine.push.PushSDK;
import com.melderio.cyvonex.engine.push.VKPushMessage;
import com.melderio.cyvonex.engine.push.utils.NotificationEventDealUtil;
import com.melderio.cyvonex.engine.push.utils.PushPrefUtils;
import com.melderio.cyvonex.engine.push.utils.VKPushMessageParser;
import com.melderio.cyvonex.engine.utils.VLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.FastJsonInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import router.RouteNavigator;

@Instrumented
public class VKFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "VKFirebaseService";
    /**
     * Serves as both the channel id and its user-visible name on Android 8.0 and later.
     */
    private static final String CHANNEL_ID = "VKPush";

    /**
     * Chooses which string to route. A url action whose target is router or webview comes first;
     * otherwise the whole raw notice_action string is routed. If neither yields an activity, it
     * falls back to the launch intent, which is null when the package has no launcher entry.
     */
    @Nullable
    private Intent getRouterIntent(VKPushMessage pushMessage) {
        Intent intent = null;
        if (pushMessage.action != null && !TextUtils.isEmpty(pushMessage.action.url) &&
                ("router".equals(pushMessage.action.target) ||
                        "webview".equals(pushMessage.action.target))) {
            VLog.d(TAG, "getRouterIntent match target router.");
            intent = getRouterIntent(pushMessage.action.url);
        } else if (!TextUtils.isEmpty(pushMessage.rawAction)) {
            VLog.d(TAG, "getRouterIntent match raw router.");
            intent = getRouterIntent(pushMessage.rawAction);
        }

        if (intent == null) {
            intent = NotificationEventDealUtil.getAppLaunchIntent(this);
        }
        return intent;
    }

    /**
     * Resolves a string to an explicit activity intent through the router. Web URLs are wrapped in
     * the browser route, with the full URL as the url parameter and each original query parameter
     * copied beside it. For example, an https link carrying a=1 becomes the browser route with
     * url=<encoded link>&a=1. Any other string is treated as a route path. Returns null when no
     * destination is found.
     */
    @Nullable
    private Intent getRouterIntent(String url) {
        VLog.d(TAG, "getRouterIntent url:" + url);
        Intent intent = null;
        Uri uri = Uri.parse(url);
        VLog.d(TAG, "getRouterIntent uri:" + uri);
        Postcard postcard = null;
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            Uri.Builder uriBuilder = Uri.parse("vkgstudy://app/browser").buildUpon();
            uriBuilder.appendQueryParameter("url", url);
            Set<String> queryKeys = new HashSet<>();
            try {
                queryKeys = uri.getQueryParameterNames();
            } catch (UnsupportedOperationException e) {
                // opaque URIs have no query parameters
            }
            for (String key : queryKeys) {
                VLog.d(TAG, "getRouterIntent queryKey:" + key + " value:" + uri.getQueryParameter(key));
                uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
            }
            VLog.d(TAG, "getRouterIntent urlBuild:" + uriBuilder.build());
            postcard = RouteNavigator.getInstance().buildUri(uriBuilder.build());
        } else {
            postcard = RouteNavigator.getInstance().buildPath(url);
        }

        VLog.d(TAG, "getRouterIntent postcard:" + postcard);
        if (postcard != null) {
            try {
                // Fills in the destination class and extras from the route table. An unknown route
                // is just logged and leaves the destination null, so no intent is built.
                LogisticsCenter.completion(postcard);
            } catch (NoRouteFoundException ex) {
                VLog.e(TAG, "getRouterIntent ex:" + ex.getMessage());
            }
            VLog.d(TAG, "getRouterIntent completed postcard:" + postcard);
            if (postcard.getDestination() != null) {
                intent = new Intent(this, postcard.getDestination());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(postcard.getExtras());
            }
        }
        return intent;
    }

    private void sendNotification(VKPushMessage pushMessage) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from Android 8.0 on. Creating a channel again with an
        // existing id does not reset its importance, so running this for every message keeps user
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // A tab-page intent takes priority; the router path runs only when the target maps to no
        // activity.
        Intent intent = NotificationEventDealUtil.actionToIntent(this, pushMessage);
        //路由
        if (null == intent) {
            intent = getRouterIntent(pushMessage);
        }
        VLog.d(TAG, "sendNotification intent:" + intent);
        // A missing or non-numeric id falls back to 1, so such messages share one notification
        // slot and replace each other. An id of "42" gives notification 42.
        int pushId = 1;
        try {
            pushId = Integer.parseInt(pushMessage.pushId);
        } catch (Exception ex) {
            Log.e(TAG, "parse push id exception:" + ex.getLocalizedMessage());
        }
        // The analytics hooks get the same arguments as the real call so the click can be
        // attributed. The push id is the request code, so FLAG_CANCEL_CURRENT replaces only an
        // earlier PendingIntent of the same push id whose intent matches this one (extras are
        // ignored in that match).
        PushAutoTrackHelper.hookIntentGetActivity(this, pushId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, pushId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, pushId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Both the small and large icons come from the application icon resource. Auto-cancel
        // removes the notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(pushMessage.title)
                .setContentText(pushMessage.body)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(getIcon())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(soundUri)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(getResources(), getIcon()))
                .build();
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        notificationManager.notify(pushId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, pushId, notification);
    }

    public int getIcon() {
        return getApplicationInfo().icon;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived " + remoteMessage.getMessageId());
        // Only the data payload is read; the parser looks up keys such as notice_title,
        // notice_body, id and notice_action in it.
        Map<String, String> dataMap = remoteMessage.getData();
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            VLog.d(TAG, "Key = " + entry.getKey() +
                    ", Value = " + entry.getValue());
        }
        // The JSON round trip lets FCM data reuse the string parser that the popup click path also
        // uses.
        String jsStr = FastJsonInstrumentation.toJSONString(dataMap);
        VKPushMessage pushMessage = VKPushMessageParser.parsePushMessage(jsStr);

        if (null == pushMessage) {
            VLog.e(TAG, "pushMessage is null.");
            return;
        }

        sendNotification(pushMessage);
    }

    @Override
    public void onNewToken(@NonNull final String token) {
        super.onNewToken(token);
        Log.d(TAG, "onNewToken token:" + token);
        // The old token is read before it is overwritten, so the comparison below sees the
        // previous value.
        String lastToken = PushPrefUtils.getFcmToken(this);
        PushPrefUtils.setFcmToken(this, token);
        // The first token ever received is compared against null, so it always triggers a bind.
        if (!token.equals(lastToken)) {
            Log.i(TAG, "onNewToken token changed.");
            PushSDK.getInstance().bindToken();
        }
    }
}
