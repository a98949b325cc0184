/*
 * Click callbacks for a CourseBean: a resource item with its active flag, replay, entering the
 * classroom, and preview.
 */
package com.melderio.cyvonex.engine.course_detail.interfaces;

import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseResourceModel;

public interface CourseCardClickListener {
    void onResourceItemClick(CourseBean item, CourseResourceModel resourceBean, boolean isActive);
    void onClickReplayBack(CourseBean item);
    void onClickEnterClassRoom(CourseBean item);
    void onClickPreview(CourseBean item);
}
