/*
 * Pairs each participant role with the fixed integer code held in its public type field.
 */
package com.cyvonex.sdk.yuvplayer.constants;

public enum RoleConstants {

    TEACHER(1),
    STUDENT(2),
    SUPERVISOR_1(3),
    ASSIST(4),
    SUPERVISOR_2(6);

    public int type;

    RoleConstants(int type){
        this.type = type;
    }

}
