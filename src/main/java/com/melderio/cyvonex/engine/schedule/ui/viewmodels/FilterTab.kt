package com.melderio.cyvonex.engine.schedule.ui.viewmodels

/**
 * The three tabs of the finished-list filter sheet; the name, lower-cased, is the page-view tag.
 */
enum class FilterTab {
    STUDENTS, COURSE_TYPE, COURSE_STATUS
}
