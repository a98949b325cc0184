/*
 * Plain data holder for one chat message: sender type, a progress value, text content and avatar.
 */
package com.cyvonex.middleware.playbackcontrol.module;

/**
 * Description: 聊天item对象，参数都是文档中的字段
 */
public class ChatItem {

    public Type type;
    public long progress;
    public String content;
    public String avatar;

    public enum Type {
        TEACHER, STUDENT, ASSISTANT
    }
}
