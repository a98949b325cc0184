/*
 * Holds the log tag and the course type strings that are compared against course data and put into
 * URLs.
 */
package com.melderio.cyvonex.engine.book.utils

class BookConstant {
    companion object {
        const val LOG_TAG = "BookCourse"
        const val MAJOR_COURSE = "MAJOR"    //单位课
        const val TRAIL_COURSE = "TRIAL"    //体验课
    }
}
