package com.zalnotra.net;

import android.os.Handler;
import android.os.Looper;

import com.zalnotra.entity.RedpacketRecordBean;

import java.util.List;

/**
 * The live red packet's calls to the classroom server: grab a packet, or read who got what. One
 * receiver hears the answers. The tree names no path for either call, so nothing is sent: each
 * fails on the main thread as an unanswered request would.
 */
public class RedpacketRequestUtil {
    private static final RedpacketRequestUtil mInstance = new RedpacketRequestUtil();
    private onResponseCall responseCall;

    public interface onResponseCall {
        void onFailure(String msg);

        /** status 1 packets left, 2 all taken, 3 timed out; getPacketNum is what this user got. */
        void onSuccess(int status, int getPacketNum, int packetCount, int countNum, List<RedpacketRecordBean> redpacketRecord);
    }

    public static RedpacketRequestUtil getmInstance() {
        return mInstance;
    }

    public void setOnResponseCall(onResponseCall call) {
        responseCall = call;
    }

    public void onRequestRedpacket(String redpacketId) {
        fail("no red packet path on the classroom server");
    }

    public void onRequestRedpacketDetail(String redpacketId) {
        fail("no red packet detail path on the classroom server");
    }

    private void fail(String msg) {
        onResponseCall call = responseCall;
        if (call != null) {
            new Handler(Looper.getMainLooper()).post(() -> call.onFailure(msg));
        }
    }
}
