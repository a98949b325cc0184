package com.melderio.cyvonex.engine.course.bean;

import androidx.annotation.Keep;

/**
 * Whether the user holds the AI dino rights (`/api/masti/dinoRightsExists`).
 */
@Keep
public class DinoRightsExistsResp {
    private boolean exists;

    public boolean isExists() {
        return exists;
    }
}
