/*
 * AppCompat counterpart of the base Activity, with the same ActivityInfo trace pairs,
 * ActivityLifecycleTracker forwarding, RouteNavigator registration and draw-end wrapping of
 * content views. It adds an AppLogger line per main lifecycle step under the subclass's simple
 * name. A destroyed flag, cleared in onCreate and set in onDestroy, tells whether onDestroy has
 * run since the last onCreate. It has no onNewIntent push hook, and onStop records the stop before
 * calling super.
 */
package com.cyvonex.app.framework.activity;

import tracker.ActivityLifecycleTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.app.framework.view.DispatchDrawWrapView;

import router.RouteNavigator;

import logger.AppLogger;

@Instrumented
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Evaluated at construction from the runtime class, so each subclass logs under its own simple
     * name; a subclass named MainActivity logs as MainActivity.
     */
    public final String logTag = this.getClass().getSimpleName();
    /**
     * False from onCreate until onDestroy, where it turns true only after super.onDestroy has
     * returned.
     */
    public boolean destroyed = false;

    public DispatchDrawWrapView.OnDispatchDrawEndListener backCallback = new DispatchDrawWrapView.OnDispatchDrawEndListener() {
        @Override
        public void onDispatchDrawEnd() {
            ActivityLifecycleTracker.onDrawEnd(BaseAppCompatActivity.this);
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
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Logging comes right after super, so a failure in super.onCreate leaves no onCreate log
        // line.
        AppLogger.log(logTag, "onCreate");
        RouteNavigator.getInstance().onActivityCreated(this);
        destroyed = false;
        ActivityLifecycleTracker.onCreate(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log(logTag, "onDestroy");
        destroyed = true;
        ActivityLifecycleTracker.onDestroy(this);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        AppLogger.log(logTag, "onPause");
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
        AppLogger.log(logTag, "onResume");
        ActivityLifecycleTracker.onResume(this);
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        AppLogger.log(logTag, "onStart");
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onStop() {
        // Unlike the plain base Activity, this records the stop before super.onStop runs.
        ActivityInfo.stopActivity();
        super.onStop();
        AppLogger.log(logTag, "onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityLifecycleTracker.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        LayoutInflater mLayoutInflater = this.getLayoutInflater();
        // With a non-null inflater the instanceof test passes, so layouts are inflated through
        // XMLParseInstrumentation with no parent and no attach, then wrapped by
        // setContentView(View).
        setContentView(!(mLayoutInflater instanceof LayoutInflater) ? mLayoutInflater.inflate(layoutResID, null, false) : XMLParseInstrumentation.inflate(mLayoutInflater, layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        // Wrapping attaches backCallback, which reports to ActivityLifecycleTracker.onDrawEnd; the
        // two-argument overload keeps the caller's layout params on the wrapper.
        super.setContentView(DispatchDrawWrapView.DispatchDrawWrapper.wrap(view, backCallback));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(DispatchDrawWrapView.DispatchDrawWrapper.wrap(view, backCallback), layoutParams);
    }

}
