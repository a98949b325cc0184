/*
 * Holds one curriculum lesson's details; all fields are nullable except time, which defaults to 0.
 */
package com.melderio.cyvonex.engine.course_detail.bean.phone

import androidx.annotation.Keep

@Keep
data class CurriculumLessonDetailModel(
    val topic: String?,
    val lessonName: String?,
    val time:Long = 0,
    val objective: String?,
    val vocabularies: String?,
    val sentencePatterns: String?,
    val grammar: String?
)
