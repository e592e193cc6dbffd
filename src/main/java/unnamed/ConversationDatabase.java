/*
 * Stores conversations in one table of a SQLite file through a single shared helper. Rows hold the
 * name, last-seen text and picture paths, while messages live in MessageDatabase and are linked by
 * conversation id. Inserting writes the row and then each message, and loading reads every row and
 * fetches its messages through ChatListFragment.messageDatabase. Updating and deleting touch only
 * this table, so callers remove messages separately, as ChatListFragment does before it calls
 * deleteConversation.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ConversationDatabase extends SQLiteOpenHelper {

    private static ConversationDatabase instance = null;

    /**
     * Creates the instance on first use with the first caller's context; later calls return that
     * instance whatever context they pass.
     */
    static ConversationDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ConversationDatabase(context);
        }
        return instance;
    }

    private ConversationDatabase(Context context) {
        // Schema version 1. Because onUpgrade is empty, raising the version changes no tables.
        super(context, "prank.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes the statement harmless when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversations_v2` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`friendName` INTEGER, " +
                "`lastSeen` VARCHAR, " +
                "`userPictureUrl` VARCHAR, " +
                "`backgroundImageUrl` VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Writes the row, then reads the highest id to tag any messages; it returns the row id from
     * insert, which is -1 on failure. Messages are inserted only when the list is non-null, and in
     * that case ChatListFragment.messageDatabase must already be set.
     */
    long insertConversation(Conversation conversation) {
        ContentValues cv = new ContentValues();
        cv.put("friendName", conversation.getFriendName());
        cv.put("lastSeen", conversation.getLastSeen());
        cv.put("userPictureUrl", conversation.getUserPictureUrl());
        cv.put("backgroundImageUrl", conversation.getBackgroundImageUrl());
        long id = getWritableDatabase().insert("conversations_v2", null, cv);
        int conversationId = getLastConversationId();

        if (conversation.getMessages() != null) {
            ArrayList<Message> messages = conversation.getMessages();
            for (int i = 0; i < messages.size(); i++) {
                 ChatListFragment.messageDatabase.insertMessage(conversationId, messages.get(i));
            }
        }
        return id;
    }

    public void updateConversation(Conversation conversation) {
        ContentValues cv = new ContentValues();
        cv.put("friendName", conversation.getFriendName());
        cv.put("lastSeen", conversation.getLastSeen());
        cv.put("userPictureUrl", conversation.getUserPictureUrl());
        cv.put("backgroundImageUrl", conversation.getBackgroundImageUrl());
        // Matches on conversationId alone; the conversation's messages are left unchanged.
        getWritableDatabase().update("conversations_v2", cv, "`id`=" + conversation.conversationId, null);
    }

    boolean deleteConversation(int id) {
        // True when at least one row was removed, and false for an unknown id.
        return getReadableDatabase().delete("conversations_v2", "`id`='" + id + "'", null) > 0;
    }

    /**
     * Returns an empty list when the table has no rows. Each row costs one extra query for its
     * messages, and each Conversation is built through its constructor, which needs
     * ChatListFragment.context. The database is closed after reading.
     */
    ArrayList<Conversation> getConversations() {
        ArrayList<Conversation> conversations = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM `conversations_v2` WHERE 1", null);
        if (c.moveToFirst()) {
            do {
                int id = c.getInt(c.getColumnIndex("id"));
                String friendName = c.getString(c.getColumnIndex("friendName"));
                String lastSeen = c.getString(c.getColumnIndex("lastSeen"));
                String userPictureUrl = c.getString(c.getColumnIndex("userPictureUrl"));
                String backgroundImageUrl = c.getString(c.getColumnIndex("backgroundImageUrl"));
                ArrayList<Message> messages = ChatListFragment.messageDatabase.getMessagesForConversation(id);

                Conversation conversation = new Conversation();
                conversation.conversationId = id;
                conversation.setFriendName(friendName);
                conversation.setLastSeen(lastSeen);
                conversation.setUserPictureUrl(userPictureUrl);
                conversation.setMessages(messages);
                conversation.setBackgroundImageUrl(backgroundImageUrl);

                conversations.add(conversation);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return conversations;
    }

    /**
     * Highest id in the table, or 0 when the table is empty; because of LIMIT 1 the loop runs at
     * most once.
     */
    int getLastConversationId() {
        int id = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM `conversations_v2` ORDER BY `id` DESC LIMIT 1", null);
        if (c.moveToFirst()) {
            do {
                id = c.getInt(c.getColumnIndex("id"));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return id;
    }

}
