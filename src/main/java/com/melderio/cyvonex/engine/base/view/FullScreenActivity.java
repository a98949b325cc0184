/*
 * Activity base that brackets each lifecycle callback with start and end calls to a performance
 * tracing agent and reports finish and stop to it. When a subclass returns true from
 * hideNavigationBar, it applies immersive full-screen flags on create, restart and resume, and
 * whenever the window regains focus.
 */
package com.melderio.cyvonex.engine.base.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;

@Instrumented
public class FullScreenActivity extends AppCompatActivity {
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * Off by default; subclasses return true to opt in to hiding the system bars.
     */
    public boolean hideNavigationBar() {
        return false;
    }

    public void hideSystemNavigationBar() {
        if (!hideNavigationBar()) {
            return;
        }
        // setSystemUiVisibility replaces the decor view's whole flag set with these flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(bundle);
        // Applied right after super.onCreate, which in BaseActivity's flow is before the content
        // view is set.
        hideSystemNavigationBar();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        hideSystemNavigationBar();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        hideSystemNavigationBar();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop is reported after super.onStop with a single call that, unlike the other callbacks,
        // passes no class name.
        ActivityInfo.stopActivity();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus reapplies the flags; losing focus leaves them as they are.
        if (hasFocus) {
            hideSystemNavigationBar();
        }
    }
}
