/*
 * Wraps a caller-supplied Dialog in a DialogFragment so the dialog's lifetime follows the fragment
 * manager, and makes show and dismiss log failures instead of throwing. newInstance stores a
 * dialog factory and an optional cancel listener. onCreateDialog asks the factory for the dialog,
 * or builds a ProgressDialog when there is none. onStart clears the background dim and dismisses
 * any ProgressDialog at once. Most lifecycle overrides wrap their super call in ActivityInfo start
 * and end hooks, and several also call FragmentTrackHelper.
 */
package com.melderio.cyvonex.engine.commonui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.melderio.cyvonex.engine.commonui.R;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class VKDialogFragment extends DialogFragment {
    public static final String TAG = "VKDialogFragment";
    private OnDialogCancelListener mCancelListener;
    private OnCallDialog mOnCallDialog;

    /**
     * Passes a null listener, so a cancel is only logged.
     */
    public static VKDialogFragment newInstance(OnCallDialog onCallDialog, boolean cancelable) {
        return newInstance(onCallDialog, cancelable, null);
    }

    /**
     * The fields are assigned directly rather than through an arguments Bundle. A fragment the
     * framework recreates with its no-argument constructor therefore has both fields null and
     * falls back to the ProgressDialog path.
     */
    public static VKDialogFragment newInstance(OnCallDialog onCallDialog, boolean cancelable, OnDialogCancelListener onDialogCancelListener) {
        VKDialogFragment dialogFragment = new VKDialogFragment();
        dialogFragment.setCancelable(cancelable);
        dialogFragment.mCancelListener = onDialogCancelListener;
        dialogFragment.mOnCallDialog = onCallDialog;
        return dialogFragment;
    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss, such as an IllegalStateException after state
        // is saved, is logged and swallowed, so the caller keeps running and the dialog may stay
        // on screen.
        try {
            super.dismiss();
        } catch (Exception ex) {
            VLog.e(TAG, "dismiss error:" + ex.getMessage());
        }

    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same guard as dismiss: a failure here is only logged.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ex) {
            VLog.e(TAG, "dismissAllowingStateLoss error:" + ex.getMessage());
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        VLog.d(TAG, "onCancel");
        // Runs only for a real cancel, such as back press or an outside touch when cancelable is
        // true, and not for a dismiss() call.
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end hooks sit on either side of the super call. The other lifecycle
        // overrides below follow the same pattern.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The factory runs each time the framework builds the dialog, and receives the host
        // activity as its context.
        if (mOnCallDialog != null) {
            return mOnCallDialog.getDialog(getActivity());
        } else {
            // Fallback dialog, dismissed again in onStart
            return new ProgressDialog(getContext(), R.style.Base_AlertDialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        VLog.d(TAG, "onDismiss");
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);

        super.onHiddenChanged(hidden);

        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);

        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);

        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);

        super.onStart();

        Dialog dialog = getDialog();
        VLog.i(TAG, "onStart,dialog=" + dialog);
        if (dialog != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // A dimAmount of 0 leaves the content behind the dialog undarkened.
            params.dimAmount = 0f;
            window.setAttributes(params);
            // This check matches any ProgressDialog, including one returned by the factory, not
            // only the fallback. Such a dialog is closed right after it is shown.
            if (dialog instanceof ProgressDialog) {
                dialog.dismiss();
            }
        }

        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);

        super.setUserVisibleHint(isVisibleToUser);

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // Stays -1 if super.show throws; otherwise it holds the id returned by super.show.
        int id = -1;
        try {
            id = super.show(transaction, tag);
        } catch (Exception ex) {
            VLog.e(TAG, "dismiss error:" + ex.getMessage());
        }
        return id;
    }

    /**
     * Supplies the Dialog that this fragment shows and manages.
     */
    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    /**
     * Receives cancellations only, after super.onCancel has run.
     */
    public interface OnDialogCancelListener {
        void onCancel();
    }

}
