/*
 * Keeps a weak-reference list of every activity it hears about as an application lifecycle
 * callback: onActivityCreated appends, and onActivityDestroyed removes, so the list stays in
 * creation order and its last entry is the newest activity still tracked. The lookup and finish
 * helpers walk this one shared list and drop entries whose activity has already been garbage
 * collected. On each start it also wires the layout's back, refresh and setting buttons to back
 * navigation or to BaseActivity hooks. A single instance lives in a nested holder class.
 */
package com.melderio.cyvonex.engine.base.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melderio.cyvonex.engine.base.BaseResConfig;
import com.melderio.cyvonex.engine.base.R;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * @function 管理所有Activity的生命周期以及状态的回调
 *
 */
public final class CustomActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "CustomerActivityManager";

    /**
     * Weak references keep the list from holding finished activities in memory. An entry can read
     * null after collection until a finish helper prunes it.
     */
    private ArrayList<WeakReference<Activity>> mActivities = new ArrayList<>();


    /**
     * The holder is initialized the first time getInstance reads it, and that is when the single
     * manager is created.
     */
    public static class CUSTOMER_ACTIVITY_MANAGER_INSTANCE {
        private static CustomActivityManager instance = new CustomActivityManager();

        private CUSTOMER_ACTIVITY_MANAGER_INSTANCE() {
        }
    }

    public static CustomActivityManager getInstance() {
        return CUSTOMER_ACTIVITY_MANAGER_INSTANCE.instance;
    }

    private CustomActivityManager() {

    }

    /**
     * Returns the live list itself, not a copy, so a caller that changes it changes the manager's
     * state.
     */
    public ArrayList<WeakReference<Activity>> getActivities() {
        return mActivities;
    }

    /**
     * 通过类型获取Activity
     */
    public Activity getActivityFromClazz(Class<?> clazz) {
        // Returns the first match in creation order. Cleared references are skipped here but not
        // removed.
        if (mActivities != null) {
            int size = mActivities.size();
            for (int i = 0; i < size; i++) {
                Activity activity = mActivities.get(i).get();
                if (activity == null) {
                    continue;
                }
                // An exact class comparison, so a subclass instance never matches the requested
                // class.
                if (activity.getClass().equals(clazz)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 根据Activity的具体类型关闭指定类型的Activity
     */
    public void finishActivity(Class<?> clazz) {
        if (mActivities != null) {
            // The iterator's remove lets entries be dropped during the walk without a
            // ConcurrentModificationException. Every instance of the class is finished, not only
            // the first one.
            Iterator<WeakReference<Activity>> iterator = mActivities.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next().get();
                if (next == null) {
                    iterator.remove();
                    continue;
                }
                if (next.getClass().equals(clazz)) {
                    // The entry is removed before finish, so the later onActivityDestroyed call
                    // finds nothing to remove for it.
                    iterator.remove();
                    next.finish();
                }
            }
        }
    }

    /**
     * Only an Activity context can be reported as destroyed, and that happens when it is destroyed
     * or finishing. Any other context, such as the Application, returns false.
     */
    public boolean activityIsDestroy(Context context) {
        boolean isDestroy = false;
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                isDestroy = true;
            }
            if (isDestroy) {
                VLog.e(TAG, "context destroy:" + (activity == null ? "null" : activity.toString()));
            }
        }
        return isDestroy;
    }

    /**
     * 结束除了指定Activity之外的所有Activity
     */
    public void finishActivityExceptClass(Class<?> clazz) {
        // All instances of the given class are kept, and every other live activity is removed and
        // finished.
        if (mActivities != null) {
            Iterator<WeakReference<Activity>> iterator = mActivities.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next().get();
                if (next == null) {
                    iterator.remove();
                    continue;
                }
                if (!next.getClass().equals(clazz)) {
                    iterator.remove();
                    next.finish();
                }
            }
        }
    }

    /**
     * Removes every reference to this exact instance. It finishes the activity even when the
     * activity was never tracked.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        if (mActivities != null) {
            Iterator<WeakReference<Activity>> iterator = mActivities.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next().get();
                if (next == null) {
                    iterator.remove();
                    continue;
                }
                if (next == activity) {
                    iterator.remove();
                }
            }
        }
        activity.finish();
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        // Entries are not removed here. They leave the list later, when onActivityDestroyed runs
        // for each finished activity.
        int length = mActivities.size();
        for (int i = 0; i < length; i++) {
            WeakReference<Activity> reference = mActivities.get(i);
            if (reference == null || reference.get() == null) {
                continue;
            }
            reference.get().finish();
        }
    }

    /**
     * 获取当前Activity(堆栈中最后一个压入的)
     */
    public Activity getCurrentActivity() {
        // This is the most recently created tracked activity, which need not be the resumed one.
        // It returns null if that last reference has been cleared.
        if (mActivities == null || mActivities.isEmpty()) {
            return null;
        }
        return mActivities.get(mActivities.size() - 1).get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        VLog.i(TAG, "onActivityCreated------>" + activity);
        // Appending at creation is what keeps creation order and makes the last entry the current
        // activity.
        mActivities.add(new WeakReference<>(activity));
        // Density adaptation runs only while the config flag is on.
        if (BaseResConfig.getUpdateDensityConfig()) {
            DisplayUtil.adaptDensityForDefaultHeight(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        VLog.i(TAG, "onActivityStarted------>" + activity);
        // This runs on every start, so each listener is set again and replaces the earlier one. An
        // id that is missing from the layout is simply skipped.
        View btn_back = activity.findViewById(R.id.btn_back);
        if (btn_back != null) {
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // These analytics calls bracket the handler: enter before the back action and
                    // end after the tracking call.
                    MethodInfo.onClickEventEnter(v, CustomActivityManager.class);
                    activity.onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                }
            });
        }

        View iv_back = activity.findViewById(R.id.iv_back);
        if(iv_back != null){
            // Unlike btn_back, this handler makes only the tracking call and has no enter/end
            // bracket.
            iv_back.setOnClickListener( v -> {
                activity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        View btn_refresh = activity.findViewById(R.id.btn_refresh);
        if (btn_refresh != null) {
            btn_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, CustomActivityManager.class);
                    // Only BaseActivity subclasses refresh. For any other activity the click is
                    // tracked and does nothing else.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).goRefresh();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                }
            });
        }

        View btn_setting = activity.findViewById(R.id.btn_setting);
        if (btn_setting != null) {
            btn_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, CustomActivityManager.class);
                    // Settings, like refresh, is routed only to BaseActivity subclasses.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).goSetting();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                }
            });
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        VLog.i(TAG, "onActivityResumed------>" + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        VLog.i(TAG, "onActivityPaused------>" + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        VLog.i(TAG, "onActivityStopped------>" + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        VLog.i(TAG, "onActivitySaveInstanceState------>" + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first reference to this instance and stops. The break matters because
        // removing an entry shifts the indices and makes length stale.
        if (mActivities == null) {
            return;
        }
        int length = mActivities.size();
        for (int i = 0; i < length; i++) {
            WeakReference<Activity> reference = mActivities.get(i);
            if (reference == null || reference.get() == null) {
                continue;
            }
            Activity item = reference.get();
            if (item == activity) {
                mActivities.remove(reference);
                break;
            }
        }
        VLog.i(TAG, "onActivityDestroyed------>" + activity);
    }

}
