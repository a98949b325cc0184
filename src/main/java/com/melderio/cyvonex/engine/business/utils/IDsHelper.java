/*
 * Starts the MSA device-identifier SDK and forwards the identifiers it reports to a
 * caller-supplied AppIdsUpdater. getDeviceIds calls InitSdk with this object as the listener and
 * logs the returned code. The SDK then calls OnSupport, which reads OAID, VAID and AAID from the
 * supplier and passes each non-empty one to the updater. Identifiers reach the caller only through
 * the updater, never as a return value.
 */
package com.melderio.cyvonex.engine.business.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.melderio.cyvonex.engine.utils.VLog;

/**
 * 获取 oaid、vaid、aaid
 */
public class IDsHelper implements IIdentifierListener {

    private static final String TAG = "IDsHelper";

    /**
     * May be null, in which case OnSupport still reads the ids but delivers nothing.
     */
    private AppIdsUpdater listener;

    public IDsHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    /**
     * Passes this instance as the listener, so the SDK's result lands in OnSupport here; returns
     * the SDK's result code.
     */
    private int CallFromReflect(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // The isSupport flag is ignored; only a null supplier stops delivery.
        if (supplier == null) {
            return;
        }

        String oaid = supplier.getOAID();
        String vaid = supplier.getVAID();
        String aaid = supplier.getAAID();

        // Each id is delivered on its own and empty or null ones are skipped, so the updater may
        // get zero, one, two or three calls.
        if (listener != null) {
            if (!TextUtils.isEmpty(oaid)) {
                listener.getOAID(oaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                listener.getVAID(vaid);
            }
            if (!TextUtils.isEmpty(aaid)) {
                listener.getAAID(aaid);
            }
        }
    }

    public interface AppIdsUpdater {
        void getOAID(String oaid);

        void getVAID(String VAID);

        void getAAID(String AAID);
    }

    /**
     * 初始化 MSA SDK 并记录返回码，结果通过 OnSupport 回调返回
     */
    public void getDeviceIds(Context context) {
        try {
            // The code is compared to five fixed values only to pick a log line; any other value
            // gets just the raw-value log, and exceptions are logged, never rethrown.
            int errCode = CallFromReflect(context);
            if (errCode == 1008612) {
                VLog.i(TAG,  "不支持的设备");
            } else if (errCode == 1008613) {
                VLog.i(TAG, "加载配置文件出错");
            } else if (errCode == 1008611) {
                VLog.i(TAG, "不支持的设备厂商");
            } else if (errCode == 1008614) {
                VLog.i(TAG, "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
            } else if (errCode == 1008615) {
                VLog.i(TAG, "反射调用出错");
            }
            VLog.i(TAG, "return value: " + errCode);
        } catch (Exception e) {
            VLog.e(TAG, "getDeviceIds error: " + e.getMessage());
        }
    }
}
