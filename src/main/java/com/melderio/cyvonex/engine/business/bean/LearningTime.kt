/*
 * Weekly class days and minutes plus a level label; only the two counts are non-null.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class LearningTime(
    //本周上课天数
    val daysThisWeek:Int,
    //本周上课分钟数
    val minsThisWeek:Int,
    //等级标签
    val level:String?,
    val levelColor:String?

)
