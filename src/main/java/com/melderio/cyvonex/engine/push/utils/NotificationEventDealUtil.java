/*
 * Turns a tapped push into navigation, and builds the intents the FCM service attaches to its
 * notifications. The click path goes from map to JSON string to a parsed VKPushMessage. A tab-page
 * intent from actionToIntent is started if it resolves; otherwise the message's url or raw action
 * is handed to the router. A false result tells the caller nothing was opened, so it can fall back
 * to startHomeActivity.
 */
package com.melderio.cyvonex.engine.push.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.melderio.cyvonex.engine.push.VKPushMessage;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.FastJsonInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;

import java.util.Map;

import router.RouteNavigator;

@Instrumented
public class NotificationEventDealUtil {
    private static final String TAG = "NotificationEventDeal";

    /**
     * 动作参数转Intent
     */
    @Nullable
    public static Intent actionToIntent(@NonNull Context context, @Nullable VKPushMessage pushMessage) {
        // Stays null for a null message, for a missing action, or for a target the parser maps to
        // no class. That covers any target other than the four tab names, and any device that is
        // not a supported phone.
        Intent intent = null;

        if (pushMessage != null && pushMessage.action != null) {
            String target = pushMessage.action.target;
            Class<?> classType = VKPushMessageParser.parseActionTarget(context, target);
            if (classType != null) {
                intent = new Intent();
                // CLEAR_TOP reuses an existing instance of the target and NEW_TASK lets a
                // non-activity context start it. The extras tell the destination which push and
                // which target it came from.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(VKPushMessageParser.KEY_ACTIVITY_ID, pushMessage.activityId);
                intent.putExtra(VKPushMessageParser.KEY_EXTRA_PUSH_ID, pushMessage.pushId);
                intent.putExtra(VKPushMessageParser.KEY_EXTRA_TARGET, pushMessage.action.target);
                intent.putExtra(VKPushMessageParser.KEY_EXTRA_TYPE, pushMessage.action.type);
                intent.setComponent(new ComponentName(context, classType));
            }
        }
        return intent;
    }

    public static Intent getAppLaunchIntent(Context context) {
        // Asks the package manager for this app's launcher intent; the result is null if the app
        // declares none.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static boolean handleNotificationClick(Context context, Map<String, String> extraMap) {
        String jsStr = FastJsonInstrumentation.toJSONString(extraMap);
        return handleNotificationClick(context, jsStr);
    }

    private static boolean handleRouterWithMessage(Context context, VKPushMessage pushMessage) {
        // Uses the same precedence as the FCM service's router fallback: a url action with target
        // router or webview first, then the raw notice_action string. True means a string was
        // handed to the router, not that a route matched.
        if (pushMessage.action != null && !TextUtils.isEmpty(pushMessage.action.url) &&
                ("router".equals(pushMessage.action.target) ||
                        "webview".equals(pushMessage.action.target))) {
            VLog.d(TAG, "handleNotificationClick execute target router.");
            handleRouterWithUrl(context, pushMessage.action.url);
            return true;
        } else if (!TextUtils.isEmpty(pushMessage.rawAction)) {
            VLog.d(TAG, "handleNotificationClick execute raw router.");
            handleRouterWithUrl(context, pushMessage.rawAction);
            return true;
        }
        return false;
    }

    private static void handleRouterWithUrl(Context context, String rawAction) {
        // Every string goes straight to buildPath here, unlike the FCM service, which wraps web
        // URLs in the browser route.
        Postcard postcard = RouteNavigator.getInstance().buildPath(rawAction);
        postcard.navigation(context);
    }

    public static void startHomeActivity(Context context) {
        VLog.d(TAG, "startHomeActivity context:" + context + " packageName:" + context.getPackageName());
        Intent intent = getAppLaunchIntent(context);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static boolean handleNotificationClick(Context context, String extraMap) {
        VLog.d(TAG, "handleNotificationClick call");
        // An empty or null string yields false, so the caller can show the home screen instead.
        if (TextUtils.isEmpty(extraMap)) {
            VLog.e(TAG, "handleNotificationClick extraMap is empty.");
            return false;
        }

        VKPushMessage pushMessage = VKPushMessageParser.parsePushMessage(extraMap);
        return handleNotificationClick(context, pushMessage);
    }

    public static boolean handleNotificationClick(Context context, VKPushMessage pushMessage) {
        if (pushMessage == null) {
            VLog.e(TAG, "handleNotificationClick pushMessage is null.");
            return false;
        }

        boolean handled = false;
        Intent intent = actionToIntent(context, pushMessage);

        // The intent must also resolve to an installed activity before it is started; otherwise
        // routing is tried.
        if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
            VLog.i(TAG, "handleNotificationClick has intent.");
            context.startActivity(intent);
            handled = true;
        }
        if (!handled) {
            VLog.d(TAG, "handleNotificationClick not intent, push action:" + pushMessage.action);
            //路由
            handled = handleRouterWithMessage(context, pushMessage);
        }

        return handled;
    }
}
