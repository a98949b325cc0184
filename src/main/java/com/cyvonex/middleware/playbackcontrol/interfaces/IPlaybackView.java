/*
 * Callbacks a host view implements so the player can show or hide the loading and courseware-retry
 * indicators and hand over the courseware, teacher and student views.
 */
package com.cyvonex.middleware.playbackcontrol.interfaces;

import android.view.View;

public interface IPlaybackView {

    void showLoadingView();

    void hideLoadingView();

    void showCourseWareRetryView();

    void hideCourseWareRetryView();

    void setCourseWareView(View view);

    void setTeacherVideoView(View view);

    void setStudentVideoView(View view);

}
