/*
 * Declares the account preference keys and defaults that UserInfoPreferences reads and writes
 * under the same names.
 */
package com.melderio.cyvonex.engine.account;

import me.zeyuan.lib.autopreferences.annotations.Preferences;

/**
 * XML配置文件
 */

@Preferences
public interface UserInfo {

    String account = "";
    String passWord = "";
    String token = "";
    /**
     * Only userId defaults to null rather than empty.
     */
    String userId = null;
    boolean isHasChild = false;
    String studentName = "";
    String headerUrl = "";
    String studentID = "";
    boolean showModifyTip = false;
    String latestStudentId = "";
    String defaulChildId = "";

    //最后一次上的课程的课程类型 （体验课、VIP普通课、VIP试听课、VIP资讯课等）
    String lastCourseType = "";
}
