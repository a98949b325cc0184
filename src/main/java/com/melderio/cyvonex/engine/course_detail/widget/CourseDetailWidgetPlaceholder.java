package com.melderio.cyvonex.engine.course_detail.widget;

/**
 * 占位类，本身不含任何内容。
 */
public final class CourseDetailWidgetPlaceholder {}
