package com.melderio.cyvonex.engine.schedule.utils

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.util.Date
import java.util.Locale

object CalendarViewUtil {

    /**
     * Local midnight of the calendar's day.
     */
    fun dateInMillis(calendar: Calendar): Long = calendar.timeInMillis

    /**
     * The week starts on the locale's first day (Sunday, Monday or Saturday).
     */
    fun adjustCalendarWeekStart(calendarView: CalendarView, locale: Locale) {
        when (java.util.Calendar.getInstance(locale).firstDayOfWeek) {
            java.util.Calendar.SUNDAY -> calendarView.setWeekStarWithSun()
            java.util.Calendar.SATURDAY -> calendarView.setWeekStarWithSat()
            else -> calendarView.setWeekStarWithMon()
        }
    }

    /**
     * The day of date, marked in the given colour.
     */
    fun getSchemeColorCalendar(date: Date, color: Int): Calendar {
        val javaCalendar = java.util.Calendar.getInstance()
        javaCalendar.time = date
        val calendar = Calendar()
        calendar.year = javaCalendar.get(java.util.Calendar.YEAR)
        calendar.month = javaCalendar.get(java.util.Calendar.MONTH) + 1
        calendar.day = javaCalendar.get(java.util.Calendar.DAY_OF_MONTH)
        calendar.schemeColor = color
        return calendar
    }
}
