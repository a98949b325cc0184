/*
 * Three media roles, each with the string that parsed media entries' role fields are compared to.
 */
package com.cyvonex.middleware.playbacksdk.player;

import com.cyvonex.middleware.playbacksdk.proguard.IKeep;

public enum Role implements IKeep {
    TEACHER("TEACHER"),
    STUDENT("STUDENT"),
    COURSE("COURSE");
    public String name;

    Role(String name) {
        this.name = name;
    }
}
