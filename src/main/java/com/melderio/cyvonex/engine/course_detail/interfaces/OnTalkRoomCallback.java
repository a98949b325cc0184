/*
 * Room join callbacks: completion, general errors and entry failures, each with a code and
 * message.
 */
package com.melderio.cyvonex.engine.course_detail.interfaces;

public interface OnTalkRoomCallback {

    void errorCallBack(int code,String msg);

    void joinRoomComplete();

    void onEnterRoomFailed(int code, String msg);

}
