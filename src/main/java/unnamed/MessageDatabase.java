/*
 * Keeps every message in one table of a separate SQLite file through a single shared helper, with
 * each row tagged by the conversation id from ConversationDatabase. Messages are added one at a
 * time, deleted singly or per conversation, and loaded per conversation back into Message objects.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class MessageDatabase extends SQLiteOpenHelper {

    private static MessageDatabase instance = null;

    /**
     * Creates the instance on first use with the first caller's context; later calls get the same
     * instance.
     */
    static MessageDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDatabase(context);
        }
        return instance;
    }

    private MessageDatabase(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version leaves the table unchanged.
        super(context, "prankMessages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages_v2` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`conversationId` INTEGER, " +
                "`msg` VARCHAR, " +
                "`picture` VARCHAR, " +
                "`time` VARCHAR, " +
                "`type` INTEGER, " +
                "`readStatus` INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public long insertMessage(int conversationId, Message message) {
        ContentValues cv = new ContentValues();
        cv.put("conversationId", conversationId);
        cv.put("msg", message.getText());
        cv.put("picture", message.getPicture());
        cv.put("time", message.getTime());
        cv.put("type", message.getType());
        cv.put("readStatus", message.getReadStatus());
        // Returns the new row id, or -1 if the insert fails.
        return getWritableDatabase().insert("messages_v2", null, cv);
    }

    boolean deleteMessage(int id) {
        return getReadableDatabase().delete("messages_v2", "`id`='" + id + "'", null) > 0;
    }

    public boolean deleteMessagesByConversation(int conversationId) {
        // True only if at least one row matched, so a conversation with no messages gives false.
        return getReadableDatabase().delete("messages_v2", "`conversationId`='" + conversationId + "'", null) > 0;
    }

    /**
     * Returns an empty list for a conversation with no rows. With no ORDER BY, rows come back in
     * whatever order SQLite scans them.
     */
    ArrayList<Message> getMessagesForConversation(int conversationId) {
        ArrayList<Message> messages = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM `messages_v2` WHERE `conversationId`=" + conversationId, null);
        if (c.moveToFirst()) {
            do {
                String text = c.getString(c.getColumnIndex("msg"));
                String picture = c.getString(c.getColumnIndex("picture"));
                String time = c.getString(c.getColumnIndex("time"));
                int type = c.getInt(c.getColumnIndex("type"));
                int readStatus = c.getInt(c.getColumnIndex("readStatus"));

                // The constructor's current-time stamp is replaced by the stored time a few lines
                // below.
                Message message = new Message();
                message.setText(text);
                message.setPicture(picture);
                message.setTime(time);
                message.setType(type);
                message.setReadStatus(readStatus);

                messages.add(message);
            } while (c.moveToNext());
        }
        c.close();
        // Closes the database after reading; the next call reopens it through the helper.
        db.close();
        return messages;
    }

}
