package com.melderio.cyvonex.engine.business.study.time

/**
 * Each type string equals its constant name, so valueOf(type) maps a received string back to the
 * constant. The type value is what gets sent in reports.
 */
enum class StudyResourceType(val type: String) {
    /** 预览视频 */
    PREVIEW_VIDEO("PREVIEW_VIDEO"),
    /** 交互课件 */
    INTERACT_COURSE_WARE("INTERACT_COURSE_WARE"),
    /** 课件播放(Courseware with activity) */
    COURSE_WARE("COURSE_WARE"),
    /** 复习课文件 */
    REVIEW_MATERIAL("REVIEW_MATERIAL"),
    /** 作业 */
    HOMEWORK("HOMEWORK"),
    /** AI作业 */
    AI_HOMEWORK("AI_HOMEWORK"),
    /** 1v1正式课 */
    COURSE_2_ONE("COURSE_2_ONE"),
    /** 1v12正式课 */
    COURSE_2_MANY("COURSE_2_MANY"),
    /** AI课 */
    COURSE_AI("COURSE_AI"),
    /** 回看课 */
    REPLAY("REPLAY"),
    /** 课后反馈页面 */
    CF_FEEDBACK("CF_FEEDBACK"),
    /** MAC地址上传页面 */
    UA_FEEDBACK("UA_FEEDBACK"),
    /** 课前反馈页面 */
    ENTER_FEEDBACK("ENTER_FEEDBACK"),
    /** 进教室页面 */
    ENTER_CLASS_ROOM("ENTER_CLASS_ROOM"),
}
