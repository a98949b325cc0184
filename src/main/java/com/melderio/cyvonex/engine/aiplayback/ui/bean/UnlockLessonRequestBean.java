/*
 * Request body for unlocking the next lesson; @Keep stops shrinking from renaming its fields.
 */
package com.melderio.cyvonex.engine.aiplayback.ui.bean;

import androidx.annotation.Keep;

@Keep
public class UnlockLessonRequestBean{
    public long studentId;
    public long lessonId;
}
