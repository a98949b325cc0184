package com.zalnotra.ui.dialog;

import com.classroomsdk.bean.ShareDoc;

/**
 * The course (document) list of the classroom; the lists tell it which document was put to use.
 */
public class CourseDialog {
    public interface OnUpdateUseUiListener {
        void onUseCourse(ShareDoc doc);
    }
}
