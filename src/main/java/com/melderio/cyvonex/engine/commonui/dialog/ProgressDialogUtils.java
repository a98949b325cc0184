/*
 * Tracks one progress dialog app-wide through a static VKDialogFragment that wraps a
 * VKProgressDialog. Every androidx showProgress overload ends in the String variant. That variant
 * closes the tracked fragment, then creates, shows and remembers a new one. closeDialog dismisses
 * the tracked fragment and forgets it. Because the state is static, calls from different screens
 * replace each other's dialog.
 */
package com.melderio.cyvonex.engine.commonui.dialog;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melderio.cyvonex.engine.commonui.R;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.VLog;

/**
 * Dialog 等待对话框
 * <p>
 * 我们程序里面会多处用到该 Dialog,
 * 为了避免每个地方重复书写等待框, 我们在这里封装一下
 */
public class ProgressDialogUtils {

    private static final String TAG_HEAD = ProgressDialogUtils.class.getSimpleName(); // 打印输出的TAG头

    /**
     * Set by each showProgress call and cleared only by closeDialog.
     */
    private static VKDialogFragment dialogFragment; // 防止ProgressDialog多次show
    /**
     * 弹出对话框主题样式
     */
    private final static int PROGRESS_THEME = R.style.Base_AlertDialog;
    /**
     * 弹出对话框的Tag
     */
    private final static String PROGRESS_TAG = ProgressDialogUtils.class.getSimpleName() + ":progress";

    private static long preTime = 0;


    public static void showProgress(@NonNull FragmentManager fragmentManager, int message, boolean cancelable, Object cancelListener) {

    }

    public static VKDialogFragment showProgress(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @StringRes int message) {
        // Defaults to cancelable true with no cancel listener.
        return showProgress(fragmentManager, message, true, null);
    }

    public static VKDialogFragment showProgress(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @StringRes int message,
                                            boolean cancelable) {
        return showProgress(fragmentManager, message, cancelable, null);
    }

    public static VKDialogFragment showProgress(@NonNull androidx.fragment.app.FragmentManager fragmentManager, String message) {
        return showProgress(fragmentManager, message, true, null);
    }

    public static VKDialogFragment showProgress(@NonNull androidx.fragment.app.FragmentManager fragmentManager, String message,
                                            boolean cancelable) {
        return showProgress(fragmentManager, message, cancelable, null);
    }

    public static VKDialogFragment showProgress(@NonNull androidx.fragment.app.FragmentManager fragmentManager, String message,
                                            boolean cancelable, VKDialogFragment.OnDialogCancelListener onDialogCancelListener) {
        VLog.e("VKDialogFragment", "showProgress,fragmentManager=" + fragmentManager);
        // Closes the previously tracked fragment before the static field is overwritten with the
        // new one.
        closeDialog();
        dialogFragment = VKDialogFragment.newInstance(new VKDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                // Built only when the fragment asks for its dialog, with the message used as the
                // dialog title.
                Dialog progressDialog = new VKProgressDialog(context);
                progressDialog.setTitle(message);
                return progressDialog;
            }
        }, cancelable, onDialogCancelListener);
        // show commits a transaction. Until it runs, isAdded is false, but the fragment already has
        // its FragmentManager, so closeDialog can still dismiss it.
        dialogFragment.show(fragmentManager, PROGRESS_TAG);
        return dialogFragment;
    }


    public static VKDialogFragment showProgress(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @StringRes int message,
                                            boolean cancelable, VKDialogFragment.OnDialogCancelListener onDialogCancelListener) {
        // The message is resolved against the application context; an unknown id throws
        // Resources.NotFoundException.
        return showProgress(fragmentManager, AppHelper.getAppContext().getString(message), cancelable, onDialogCancelListener);


    }


    /**
     * 关闭对话框
     *
     */
    public static void closeDialog() {

        // A fragment with no FragmentManager is neither dismissed nor cleared. dismissAllowingStateLoss
        // avoids the exception thrown after the host has saved its state.
        if (dialogFragment != null && dialogFragment.getFragmentManager() != null) {
            VLog.e("VKDialogFragment", "closeDialog,dialogFragment parent" + dialogFragment.getParentFragment());
            dialogFragment.dismissAllowingStateLoss();
            // Cleared so that a repeated closeDialog call does nothing.
            dialogFragment = null;
        }
    }

}
