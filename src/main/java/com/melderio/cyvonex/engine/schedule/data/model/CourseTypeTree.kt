/*
 * Groups CourseType entries under one card, given by code, name and display name; courseList may
 * be null.
 */
package com.melderio.cyvonex.engine.schedule.data.model

import androidx.annotation.Keep

@Keep
data class CourseTypeTree(val cardCode: String?,
                          val cardName: String?,
                          val cardShowName: String?,
                          val courseList: List<CourseType>?)
