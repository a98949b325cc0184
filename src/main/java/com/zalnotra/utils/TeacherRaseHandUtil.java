package com.zalnotra.utils;

/**
 * Where the teacher's hands-up list opens: the top margin set by the tool bar that holds its button.
 */
public class TeacherRaseHandUtil {
    public static int width1;
}
