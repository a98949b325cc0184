package chatdata;

import java.util.ArrayList;
import java.util.List;

import chat.ChatMessage;

/**
 * Holds the room's chat lines for the chat list.
 */
public class ChatMessageManager {
    private static final ChatMessageManager INSTANCE = new ChatMessageManager();
    private final List<ChatMessage> messages = new ArrayList<>();

    public static ChatMessageManager getInstance() {
        return INSTANCE;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }
}
