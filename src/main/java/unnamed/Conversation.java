/*
 * Holds one conversation's contact name, last-seen text, picture paths and messages. It is
 * Serializable so it can pass between activities as an Intent extra. New instances take their
 * default name and last-seen strings from ChatListFragment's static context, so that context must
 * be set first; ConversationDatabase fills in the other fields when loading.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import talvato.fakechat.R;

public class Conversation implements Serializable {
    /**
     * Row id in conversations_v2; it stays 0 until it is set after an insert or a load.
     */
    public int conversationId;
    private String friendName;
    private String lastSeen;
    private String userPictureUrl;
    private String backgroundImageUrl;
    /**
     * Null until setMessages is called; a conversation made by createConversation keeps it null.
     */
    private ArrayList<Message> messages;

    Conversation() {
        friendName = ChatListFragment.context.getString(R.string.contact_name);
        lastSeen = ChatListFragment.context.getString(R.string.last_seen_default);
    }

    public String getFriendName() {
        return friendName;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public String getUserPictureUrl() {
        return userPictureUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setUserPictureUrl(String userPictureUrl) {
        this.userPictureUrl = userPictureUrl;
    }

     void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    /**
     * Gives "(empty)" for a null list, an empty list, or a last message whose text is null, and
     * otherwise the newest message's text. For example, messages "hi" then "bye" give "bye".
     */
    String getLastMessageText() {
        String lastMsg;

        if (messages == null)
            lastMsg = "(empty)";
        else if (messages.size() > 0 && messages.get(messages.size() - 1).getText() != null)
            lastMsg = messages.get(messages.size() - 1).getText();
        else
            lastMsg = "(empty)";

        return lastMsg;
    }

}
