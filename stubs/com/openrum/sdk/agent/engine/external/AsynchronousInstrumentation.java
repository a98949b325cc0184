// Stand-in for the OpenRUM APM agent (proprietary, not served): its wrappers of Handler calls.
// post and send hand on to the Handler; begin/end only mark timing, and record nothing here.
package com.openrum.sdk.agent.engine.external;

import android.os.Handler;
import android.os.Message;

public final class AsynchronousInstrumentation {
    private AsynchronousInstrumentation() {
    }

    public static boolean handlerPost(Handler handler, Runnable runnable) {
        return handler.post(runnable);
    }

    public static boolean sendMessage(Handler handler, Message message) {
        return handler.sendMessage(message);
    }

    public static void handlerMessageBegin(Handler handler, Message message) {
    }

    public static void handlerMessageEnd() {
    }
}
