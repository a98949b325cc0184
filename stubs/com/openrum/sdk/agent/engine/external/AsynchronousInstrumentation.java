// Stand-in for the OpenRUM APM agent (proprietary, not served): its hooks around Handler and
// Thread calls, which trace the call and hand it on. Here they only hand it on.
package com.openrum.sdk.agent.engine.external;

import android.os.Handler;
import android.os.Message;

public final class AsynchronousInstrumentation {
    private AsynchronousInstrumentation() {
    }

    public static void handlerMessageBegin(Handler handler, Message message) {
    }

    public static void handlerMessageEnd() {
    }

    public static boolean handlerPost(Handler handler, Runnable runnable) {
        return handler.post(runnable);
    }

    public static boolean sendMessage(Handler handler, Message message) {
        return handler.sendMessage(message);
    }

    public static void threadStart(Thread thread) {
        thread.start();
    }
}
