package chat;

/**
 * One chat line of the room: who sent it and what.
 */
public class ChatMessage {
    public String nickName;
    public String text;
}
