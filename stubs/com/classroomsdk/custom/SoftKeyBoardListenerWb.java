// Stand-in for the classroom SDK's soft-keyboard watcher (proprietary, not served): the keyboard
// is taken as shown when the visible frame is shorter than the root by more than a fifth.
package com.classroomsdk.custom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardListenerWb {
    public static boolean isSoftShowing(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int height = root.getHeight();
        return height - rect.bottom > height / 5;
    }
}
