/*
 * Base Activity that brackets most lifecycle callbacks with paired ActivityInfo start and end
 * trace calls named after the runtime class. It forwards create, result, focus, pause, resume and
 * destroy events to ActivityLifecycleTracker, and registers each new instance with RouteNavigator.
 * Every content view goes through DispatchDrawWrapper.wrap with backCallback, so the tracker also
 * hears when drawing ends. Subclasses keep this behaviour only while their overrides call super.
 */
package com.cyvonex.app.framework.activity;

import tracker.ActivityLifecycleTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.cyvonex.app.framework.view.DispatchDrawWrapView;

import router.RouteNavigator;

@Instrumented
public class BaseActivity extends Activity {

    /**
     * Passed with each content view to DispatchDrawWrapper.wrap; when invoked it reports this
     * activity to ActivityLifecycleTracker.onDrawEnd.
     */
    public DispatchDrawWrapView.OnDispatchDrawEndListener backCallback = new DispatchDrawWrapView.OnDispatchDrawEndListener() {
        @Override
        public void onDispatchDrawEnd() {
            ActivityLifecycleTracker.onDrawEnd(BaseActivity.this);
        }
    };

    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLifecycleTracker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace opens before super.onCreate and closes after the router and tracker work, so
        // the measured span covers all three.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        RouteNavigator.getInstance().onActivityCreated(this);
        ActivityLifecycleTracker.onCreate(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityLifecycleTracker.onDestroy(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super with the new intent, so push tracking sees the intent delivered to this
        // existing instance.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityLifecycleTracker.onPause(this);
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        ActivityLifecycleTracker.onResume(this);
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Here the stop is recorded after super.onStop, with no class name.
        ActivityInfo.stopActivity();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityLifecycleTracker.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        LayoutInflater mLayoutInflater = this.getLayoutInflater();
        // For any non-null inflater the instanceof test passes, so inflation goes through
        // XMLParseInstrumentation with no parent and no attach; the view then goes to
        // setContentView(View), which wraps it.
        setContentView(!(mLayoutInflater instanceof LayoutInflater) ? mLayoutInflater.inflate(layoutResID, null, false) : XMLParseInstrumentation.inflate(mLayoutInflater, layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        // Both View overloads wrap before handing the view to the platform, so the draw-end
        // callback also covers views set directly.
        super.setContentView(DispatchDrawWrapView.DispatchDrawWrapper.wrap(view, backCallback));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(DispatchDrawWrapView.DispatchDrawWrapper.wrap(view, backCallback), layoutParams);
    }

}
