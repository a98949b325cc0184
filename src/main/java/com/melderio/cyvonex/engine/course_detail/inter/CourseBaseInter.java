/*
 * View callbacks for CourseBasePresenter's classroom, replay and AI classroom requests, with one
 * success and one failure method for each. Success calls carry the requesting CourseBean back, or
 * the student id and lesson id for the AI room. Failure calls carry a message.
 */
package com.melderio.cyvonex.engine.course_detail.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseReplayBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean;

public interface CourseBaseInter extends MVPBaseInter {

    void onGetClassRoomFailed(String msg);

    void onGetClassRoomSuccess(CourseRoomBean data, CourseBean item);

    void onGetReplayFailed(String msg);

    void onGetReplaySuccess(CourseReplayBean data, CourseBean item);

    void onGetAIClassRoomFailed(String msg);

    void onGetAIClassRoomSuccess(AICourseRoomBean data, String studentId, long lessonId);


}
