package com.melderio.cyvonex.engine.course_detail.interfaces;

/**
 * Shared status strings and codes for course detail.
 */
public interface CourseDetailConstants {


    /**
     * class_booked_status  课程安排的status
     */
    String CLASS_BOOKED_STATUS ="BOOKED";


    /**
     * number_status_0  复习课的课程的状态（还没生成录像）
     * number_status_1  复习课的课程的状态（正常状态可观看录像）
     * number_status_1_nag  负数定义
     * number_status_2  复习课的课程的状态（录像到达回看期限,不能回看）
     */
    int NUMBER_STATUS_0 =0;
    /**
     * NUMBER_STATUS_0/1/2 use the same values as REPLAY_NOT_GENERATED/NORMAL/EXPIRED.
     */
    int NUMBER_STATUS_1 =1;
    /**
     * The negative codes mirror 1 and 2 with opposite sign.
     */
    int NUMBER_STATUS_1_NAG =-1;
    int NUMBER_STATUS_2 =2;
    int NUMBER_STATUS_2_NAG =-2;

    /**
     * class_completed_status  课程安排的statu
     */
    String CLASS_COMPLETED_STATUS ="COMPLETED";


    /**
     * replay_no_generated  回放的状态：0 还没有生成
     */
    int REPLAY_NOT_GENERATED =0;

    /**
     * replay_normal   回放的状态：1 正常状态可观看录像,
     */
    int REPLAY_NORMAL =1;

    /**
     * replay_expired  回放的状态：2 录像到达回看期限,不能回看
     */
    int REPLAY_EXPIRED =2;

    /**
     * subject_chinese_type 中文课程type
     */
    String SUBJECT_CHINESE_TYPE ="CHINESE";

    /**
     * subject_english_type 英文课程type
     */
    String SUBJECT_ENGLISH_TYPE ="ENGLISH";

    /**
     *  ai_homework_status_not_exists ——> AI作业状态 -- 不存在
     */
    int AI_HOMEWORK_STATUS_NOT_EXISTS =-1;
    /**
     *  ai_homework_status_not_completed ——> AI作业状态 -- 未完成
     */
    int AI_HOMEWORK_STATUS_NOT_COMPLETED =0;
    /**
     *  ai_homework_status_completed ——> AI作业状态 -- 已完成
     */
    int AI_HOMEWORK_STATUS_COMPLETED =1;


    /**
     *  AI课件预览的code
     */
    String MATERIAL_TYPE_PREVIEW_VIDEO ="PREVIEW_VIDEO";

}
