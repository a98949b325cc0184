package com.cyvonex.study.database.bean;

/** One course of a MajorCourse group; the group holds them as a list. */
public class Courses {
}
