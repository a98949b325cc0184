package com.zalnotra.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.zalnotra.R;
import com.zalnotra.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TkChangeLayoutToastDialogTest {

    private TkChangeLayoutToastDialog show(FragmentActivity activity, String tag) {
        TkChangeLayoutToastDialog dialog = new TkChangeLayoutToastDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("key_x", 40);
        dialog.showDialog(activity.getSupportFragmentManager(), bundle, tag);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void okKeepsTheRememberChoiceEachTimeAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        TkChangeLayoutToastDialog dialog = show(activity, "layoutToast");
        ((CheckBox) dialog.getView().findViewById(R.id.cbRemember)).setChecked(true);
        dialog.getView().findViewById(R.id.tvOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharePreferenceUtil.getBoolean(activity, TkChangeLayoutToastDialog.SpKey, false));
        assertFalse(dialog.isAdded());

        // A later OK without the box overwrites the earlier choice. (Another tag: the dialog base
        // drops a repeat show of one tag within 500 ms.)
        TkChangeLayoutToastDialog again = show(activity, "layoutToastAgain");
        again.getView().findViewById(R.id.tvOk).performClick();
        assertFalse(SharePreferenceUtil.getBoolean(activity, TkChangeLayoutToastDialog.SpKey, true));
    }
}
