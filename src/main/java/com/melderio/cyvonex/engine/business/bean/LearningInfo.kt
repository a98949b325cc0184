/*
 * Holds one student's profile with this week's learning summary; every field except studentId may
 * be null.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class LearningInfo(
//    孩子id
    val   studentId:Long,
//    孩子英文名字
    val englishName:String?,
//    孩子头像url
    val avatar:String?,
    val statPageUrl:String?,
//    本周学习信息
    val learningTime:LearningTime?,
)
