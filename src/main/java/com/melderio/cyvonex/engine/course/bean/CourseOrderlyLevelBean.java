package com.melderio.cyvonex.engine.course.bean;

import androidx.annotation.Keep;

/**
 * The levels of a course taken in order (`getLevelByCourseId`).
 */
@Keep
public class CourseOrderlyLevelBean {

    @Keep
    public static class LevelBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
