/*
 * Shows a student's schedule as a web page inside this fragment. Each time the fragment resumes,
 * it first pads its root view to clear the system bars. It then takes the schedule URL template
 * from CMSContentHelper and puts the latest student id in place of the literal {studentid}. Next
 * it asks RouteNavigator for the "/app/scheduleweb" fragment, passing that URL with the toolbar
 * turned off, and swaps the result into the child container. The skipReload flag can suppress one
 * such rebuild: it is cleared the first time it is seen.
 */
package com.melderio.cyvonex.engine.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.view.BaseFragment;
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;

import router.RouteNavigator;

public class ScheduleClassFragment extends BaseFragment {

    private static final String TAG = "ScheduleClassFragment";
    /**
     * When true, the next onResume keeps the current child page and resets the flag, so one skip
     * is used up per setting.
     */
    private boolean skipReload;
    /**
     * Set by initView; onResume reads insets from it and pads it, so it must be assigned before
     * the first resume.
     */
    private View mRootView;
    /**
     * Fragment most recently returned by the router; it is replaced on every resume that is not
     * skipped.
     */
    private BaseFragment webFragment;

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_phone_home_fragment_schedule_class;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(View mRootView) {
        this.mRootView = mRootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach " + this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach " + this + " detach webFragment:" + webFragment);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume:" + this);
        // Only the bottom padding is forced to 0, so content extends under the navigation bar
        // while left, top and right follow the system bars; when insets are not yet available
        // (null) the padding is left unchanged.
        final WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(mRootView);
        if (rootInsets != null) {
            final Insets systemBarsInsets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            this.mRootView.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, 0);
        }
        if (skipReload) {
            skipReload = false;
            VLog.i(TAG, "onResume skipReload");
            return;
        }
        //  切换子跳转H5
        String studentSchedule = CMSContentHelper.getInstance().getSchedule();
        // The literal {studentid} placeholder is replaced, e.g. a template ending in
        // id={studentid} with student 123 becomes id=123; a null or empty template skips this and
        // is passed on unchanged.
        if (StringUtil.isNotEmpty(studentSchedule)) {
            studentSchedule = studentSchedule.replace("{studentid}", AccountManager.getInstance(getActivitySafely()).getLatestStudentId());
            VLog.i(TAG, studentSchedule);
        }
        // Runs on every resume that is not skipped, so returning to this fragment builds a new web
        // fragment and loads the page again.
        showSchedulePage(studentSchedule);
    }

    private void showSchedulePage(String studentSchedule) {
        // The router resolves the path to a fragment whose url and mShowToolbar extras are filled
        // in; the cast requires that target to extend BaseFragment.
        webFragment = (BaseFragment) RouteNavigator.getInstance()
                .build("/app/scheduleweb")
                .withString("url", studentSchedule)
                .withBoolean("mShowToolbar", false)
                .navigation();
        Log.d(TAG, "showSchedulePage webFragment:" + webFragment);
        // replace removes any earlier web fragment from fragment_container before adding the new
        // one; commit schedules the change rather than running it immediately.
        getFragmentTransaction().replace(R.id.fragment_container, webFragment).commit();
    }

    private FragmentTransaction getFragmentTransaction() {
        // Each call opens a fresh transaction on the child manager, so the web fragment is nested
        // in this fragment's lifecycle.
        return getChildFragmentManager().beginTransaction();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated view:" + view + " this:" + this);
    }
}
