/*
 * Listens for Android connectivity-change broadcasts and forwards each one to a NetChangeListener
 * without any network details. registerReceiver lazily creates one inner receiver and registers it
 * on the stored context. unregisterReceiver removes it again. The receiver's own isRegistered flag
 * makes repeated calls to either method harmless.
 */
package com.melderio.cyvonex.engine.aiplayback.widget.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NetChangeUtils {
    private Context mContext;
    private final NetChangeListener mListener;
    private ConnectivityBroadcastReceiver mConnectivityBroadcastReceiver;

    /**
     * The stored context is used both to register and to unregister, so the receiver is removed
     * from the same context it was added to.
     */
    public NetChangeUtils(Context mContext, NetChangeListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    // 注册广播
    public void registerReceiver() {
        if (mConnectivityBroadcastReceiver == null) {
            mConnectivityBroadcastReceiver = new ConnectivityBroadcastReceiver();
        }

        // A second call returns here, so each instance has at most one registration.
        if (mConnectivityBroadcastReceiver.isRegistered()) {
            return;
        }

        // 过滤
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mConnectivityBroadcastReceiver, filter);
        mConnectivityBroadcastReceiver.setRegistered(true);
    }

    // 取消注册
    public void unregisterReceiver() {
        // A failed unregister is only logged. The flag is still cleared, so a later
        // registerReceiver registers again instead of returning early.
        if (mConnectivityBroadcastReceiver != null && mConnectivityBroadcastReceiver.isRegistered()) {
            try {
                mContext.unregisterReceiver(mConnectivityBroadcastReceiver);
            } catch (Exception e) {
                PBLog.e("ReplayVideoControl", "netChangeUtils取消注册异常:" + e.getMessage());
            }
            mConnectivityBroadcastReceiver.setRegistered(false);
        }
    }


    // 监听广播
    public class ConnectivityBroadcastReceiver extends BroadcastReceiver {
        private boolean isRegistered = false;

        private ConnectivityBroadcastReceiver() {
        }

        public boolean isRegistered() {
            return isRegistered;
        }

        public void setRegistered(boolean registered) {
            isRegistered = registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics helper sees every broadcast, before the action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                PBLog.e("ReplayVideoControl", "检测网络变化了receive");
                // A null listener is allowed; the change is then only logged, and only when PBLog
                // debug output is on.
                if (mListener != null) {
                    mListener.onNetChange();
                }
            }
        }
    }

    public interface NetChangeListener {
        void onNetChange();
    }
}
