/*
 * Tests the chat screen along the paths a user takes. Each test opens a new chat from the list's
 * add button, acts on its views, and answers the activities it starts through Robolectric's
 * activity shadow. Native graphics mode makes bitmaps hold real pixels, which the size and colour
 * checks rely on. Storage is checked by starting a second MainActivity over the same databases and
 * reopening the chat from its list. The tests cover text and picture messages, row layouts, the
 * background image, saved picture files, the camera, the emoji panel and back handling, and the
 * contact editor.
 */
package talvato.fakechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import io.github.rockerhieu.emojicon.emoji.Emojicon;
import unnamed.Conversation;
import unnamed.Message;

/** The chat screen, opened from the conversation list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationActivityTest {

    /**
     * Application context, used for the cache and files folders and for string resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openNewChat; follow reads the activity that this MainActivity started.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Resets the database singletons, so rows saved by an earlier test don't show up in this
        // test's lists.
        AppDriver.freshInstall();
        Robolectric.setupContentProvider(PictureProvider.class, "talvato.fakechat.pictures");
        // Registering the same provider under MediaStore's authority serves media Uris from it as
        // well.
        Robolectric.setupContentProvider(PictureProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * The add button makes MainActivity start the chat screen, and follow builds it from the
     * parcelled intent, as a real start would deliver it.
     */
    private ConversationActivity openNewChat() {
        main = AppDriver.startMain();
        AppDriver.chatList(main).getView().findViewById(R.id.fab_Add).performClick();
        return AppDriver.follow(main, ConversationActivity.class);
    }

    /**
     * The button picks the sender: sendButton rows carry a read mark, and sendButtonwhite rows
     * have none.
     */
    private static void send(Activity chat, String text, int button) {
        ((EditText) chat.findViewById(R.id.messageEditText)).setText(text);
        chat.findViewById(button).performClick();
    }

    private static ListView messages(Activity chat) {
        return (ListView) chat.findViewById(R.id.listView);
    }

    private static Message message(Activity chat, int position) {
        return (Message) messages(chat).getAdapter().getItem(position);
    }

    /**
     * A null convertView makes the adapter build a fresh row, so nothing from another position is
     * reused.
     */
    private static View row(Activity chat, int position) {
        return messages(chat).getAdapter().getView(position, null, messages(chat));
    }

    /**
     * The resource id that Robolectric records as the source of the ImageView's drawable.
     */
    private static int imageResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Answers the activity's last started request with this result. */
    private static Intent answer(Activity activity, int resultCode, Intent data) {
        // getNextStartedActivityForResult removes the request, so the next answer goes to the
        // request after it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        return request.intent;
    }

    @Test
    public void sendButtonsAddUserAndFriendMessagesThatAreStored() {
        ConversationActivity chat = openNewChat();
        send(chat, "hi", R.id.sendButton);
        // The field is cleared after a send.
        assertEquals("", ((EditText) chat.findViewById(R.id.messageEditText)).getText().toString());
        send(chat, "hello back", R.id.sendButtonwhite);
        // Empty text adds no message, which is why the count stays at two.
        send(chat, "", R.id.sendButton);

        assertEquals(2, messages(chat).getCount());
        assertEquals("hi", message(chat, 0).getText());
        assertEquals("hello back", message(chat, 1).getText());
        View userRow = row(chat, 0);
        // Send time as two-digit hours and minutes, for example 09:05.
        assertTrue(((TextView) userRow.findViewById(R.id.timeTextView)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(R.drawable.v_1_gray, imageResource((ImageView) userRow.findViewById(R.id.readStatus)));
        // The friend row's layout has no readStatus view at all.
        assertNull(row(chat, 1).findViewById(R.id.readStatus));

        // Stored on send: a new list over the same databases opens the conversation with both.
        MainActivity again = AppDriver.startMain();
        ListView list = AppDriver.list(again);
        // Clicking row 0 opens the only stored conversation in a new chat screen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ConversationActivity reopened = AppDriver.follow(again, ConversationActivity.class);
        assertEquals(2, messages(reopened).getCount());
        assertEquals("hi", message(reopened, 0).getText());
        assertEquals("hello back", ((TextView) row(reopened, 1).findViewById(R.id.msgTextView)).getText().toString());
    }

    @Test
    public void rowsTakeTheirTypeLayoutCornerGapAndTheBackground() throws Exception {
        ConversationActivity chat = openNewChat();
        send(chat, "one", R.id.sendButton);
        send(chat, "two", R.id.sendButton);
        send(chat, "three", R.id.sendButtonwhite);

        View first = row(chat, 0);
        // Top padding is 50 on the first row and 0 with no corner when the sender repeats; it is
        // 10, with the corner back, when the sender changes.
        assertEquals(50, first.getPaddingTop());
        assertEquals(View.VISIBLE, first.findViewById(R.id.corner).getVisibility());
        View sameSender = row(chat, 1);
        assertEquals(0, sameSender.getPaddingTop());
        assertEquals(View.GONE, sameSender.findViewById(R.id.corner).getVisibility());
        View senderChanged = row(chat, 2);
        assertEquals(10, senderChanged.getPaddingTop());
        assertEquals(View.VISIBLE, senderChanged.findViewById(R.id.corner).getVisibility());
        // A text row has no msgPicture view.
        assertNull(senderChanged.findViewById(R.id.msgPicture));

        File background = AppDriver.writePicture(new File(app.getFilesDir(), "bg.png"), 20, 20, Color.BLUE);
        // Sets the background path in every conversations_v2 row directly through SQL on the
        // list's database helper.
        unnamed.ChatListFragment.database.getWritableDatabase().execSQL(
                "UPDATE conversations_v2 SET backgroundImageUrl = ?", new Object[] {background.getPath()});
        MainActivity again = AppDriver.startMain();
        ListView list = AppDriver.list(again);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ConversationActivity reopened = AppDriver.follow(again, ConversationActivity.class);
        assertNotNull(((ImageView) reopened.findViewById(R.id.bg)).getDrawable());
        // The background is read when a chat screen opens: the reopened screen shows it, while the
        // screen opened before the update has none.
        assertNull(((ImageView) chat.findViewById(R.id.bg)).getDrawable());
    }

    @Test
    public void bubbleFlipsWhoSendsTheNextPicture() throws Exception {
        ConversationActivity chat = openNewChat();
        ImageView bubble = (ImageView) chat.findViewById(R.id.msgAuthorBubble);
        // The picture picked below: a 40 x 20 red PNG.
        PictureProvider.file = AppDriver.writePicture(new File(app.getCacheDir(), "p.png"), 40, 20, Color.RED);

        bubble.performClick();
        // One tap shows green_bubble_right and the next picture becomes view type 2; another tap
        // shows white_bubble_left and gives type 3, the same type an untapped screen gives in the
        // gallery test.
        assertEquals(R.drawable.green_bubble_right, imageResource(bubble));
        chat.findViewById(R.id.AttacjmentImageView).performClick();
        answer(chat, Activity.RESULT_OK, new Intent().setData(PictureProvider.PICTURE));
        bubble.performClick();
        assertEquals(R.drawable.white_bubble_left, imageResource(bubble));
        chat.findViewById(R.id.AttacjmentImageView).performClick();
        answer(chat, Activity.RESULT_OK, new Intent().setData(PictureProvider.PICTURE));

        assertEquals(2, messages(chat).getAdapter().getItemViewType(0));
        assertNotNull(row(chat, 0).findViewById(R.id.msgPicture));
        // Picture rows have no msgTextView.
        assertNull(row(chat, 0).findViewById(R.id.msgTextView));
        assertEquals(3, messages(chat).getAdapter().getItemViewType(1));
    }

    @Test
    public void galleryPictureIsTurnedScaledSavedAndShown() throws Exception {
        ConversationActivity chat = openNewChat();
        // Left half red, right half blue; the gallery says it is turned by 90 degrees.
        Bitmap picture = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        for (int x = 0; x < 1000; x++) {
            for (int y = 0; y < 1000; y++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        PictureProvider.file = new File(app.getCacheDir(), "turned.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(PictureProvider.file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureProvider.orientation = 90;

        chat.findViewById(R.id.AttacjmentImageView).performClick();
        Intent pick = answer(chat, Activity.RESULT_OK, new Intent().setData(PictureProvider.PICTURE));
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        assertEquals(3, messages(chat).getAdapter().getItemViewType(0));
        File saved = savedPicture();
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap stored = BitmapFactory.decodeFile(saved.getPath());
        // Worked case: 2000 x 1000 turned by 90 becomes 1000 x 2000, and scaling the long side to
        // 960 (factor 0.48) gives 480 x 960.
        assertEquals(480, stored.getWidth());
        assertEquals(960, stored.getHeight());
        // The turn is clockwise, which moves the red left half to the top, so (240, 100) is red
        // and (240, 860) is blue.
        assertEquals(Color.RED, stored.getPixel(240, 100));
        assertEquals(Color.BLUE, stored.getPixel(240, 860));
        assertNotNull(((ImageView) row(chat, 0).findViewById(R.id.msgPicture)).getDrawable());

        chat.findViewById(R.id.AttacjmentImageView).performClick();
        // A cancelled pick adds nothing, so one message remains.
        answer(chat, Activity.RESULT_CANCELED, null);
        assertEquals(1, messages(chat).getCount());
    }

    @Test
    public void picturesOfALaterRunLeaveTheEarlierOnes() throws Exception {
        ConversationActivity chat = openNewChat();
        PictureProvider.file = AppDriver.writePicture(new File(app.getCacheDir(), "p.png"), 40, 20, Color.RED);
        // An earlier run saved its pictures under the ids that this run's bitmaps take next.
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsChat");
        folder.mkdirs();
        // For example, an id of 57 gives one-byte placeholders WhatsChat_57.png through
        // WhatsChat_556.png.
        int nextId = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).getGenerationId();
        for (int id = nextId; id < nextId + 500; id++) {
            java.nio.file.Files.write(new File(folder, "WhatsChat_" + id + ".png").toPath(), new byte[] {1});
        }

        chat.findViewById(R.id.AttacjmentImageView).performClick();
        answer(chat, Activity.RESULT_OK, new Intent().setData(PictureProvider.PICTURE));

        int earlier = 0;
        for (File saved : folder.listFiles()) {
            // Only the placeholders are one byte long, so 500 of them left plus 501 files in all
            // means the new picture took a name of its own and overwrote none.
            earlier += saved.length() == 1 ? 1 : 0;
        }
        assertEquals(501, folder.listFiles().length);
        assertEquals(500, earlier);
    }

    /** The one picture that the chat screen saved. */
    private static File savedPicture() {
        // Fails unless exactly one file is in the WhatsChat folder on external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "WhatsChat").listFiles();
        assertEquals(1, saved.length);
        return saved[0];
    }

    @Test
    public void cameraPictureIsScaledSavedAndShown() throws Exception {
        ConversationActivity chat = openNewChat();
        chat.findViewById(R.id.cameraImageView).performClick();
        // peek leaves the request in place for answer to consume below.
        Intent capture = shadowOf(chat).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The platform makes the output file before it hands its media Uri to the camera.
        File[] outputs = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CameraDemo").listFiles();
        assertEquals(1, outputs.length);
        // Writes a 100 x 400 green picture into the output file the app created.
        AppDriver.writePicture(outputs[0], 100, 400, Color.GREEN);
        // No data intent: the picture has to come from the output named in the capture intent.
        answer(chat, Activity.RESULT_OK, null);

        // Robolectric's MediaStore.Images.Media.getBitmap answers a blank 100 x 100 bitmap for any
        // Uri, so the stored picture is that one at 960 px.
        Bitmap stored = BitmapFactory.decodeFile(savedPicture().getPath());
        assertEquals(960, stored.getWidth());
        assertEquals(960, stored.getHeight());
        // A camera picture gets view type 3, like an untapped gallery pick.
        assertEquals(3, messages(chat).getAdapter().getItemViewType(0));

        chat.findViewById(R.id.cameraImageView).performClick();
        // A cancelled capture adds nothing.
        answer(chat, Activity.RESULT_CANCELED, null);
        assertEquals(1, messages(chat).getCount());
    }

    /** A camera whose photo can't be read back. */
    @Implements(MediaStore.Images.Media.class)
    public static class UnreadablePhoto {
        /**
         * Replaces getBitmap so every read of the taken photo throws IOException.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            throw new IOException("unreadable");
        }
    }

    @Test
    @Config(shadows = UnreadablePhoto.class)
    public void cameraWithoutAFolderOrAReadablePhotoAddsNothing() throws Exception {
        ConversationActivity chat = openNewChat();
        // The tests may run as root, who can write anywhere, so a link into a plain file stands
        // for a picture folder that can't be made.
        File blocker = new File(app.getCacheDir(), "blocker");
        assertTrue(blocker.createNewFile());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraDemo");
        java.nio.file.Files.createSymbolicLink(folder.toPath(), new File(blocker, "CameraDemo").toPath());
        // Takes any earlier request off the queue, so the peek below sees only what this tap
        // starts.
        shadowOf(chat).getNextStartedActivityForResult();
        chat.findViewById(R.id.cameraImageView).performClick();
        // With no folder, the tap starts no camera.
        assertNull(shadowOf(chat).peekNextStartedActivityForResult());

        // Deleting the link lets the next tap make the folder and start the camera.
        assertTrue(folder.delete());
        chat.findViewById(R.id.cameraImageView).performClick();
        answer(chat, Activity.RESULT_OK, null);
        // The photo can't be read, so no message is added and the screen stays open.
        assertEquals(0, messages(chat).getCount());
        assertFalse(chat.isFinishing());
    }

    /**
     * Depth-first search for the first GridView that has items; empty grids are passed over.
     */
    private static GridView emojiGrid(View view) {
        if (view instanceof GridView && ((GridView) view).getCount() > 0) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = emojiGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        // A bare event at 0, 0; the backspace is driven with touch events, down then up, instead
        // of performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void emojiPanelTypesDeletesAndBackClosesItFirst() {
        ConversationActivity chat = openNewChat();
        View panel = chat.findViewById(R.id.emojicons);
        ImageView toggle = (ImageView) chat.findViewById(R.id.emojiToggleImageView);
        EditText field = (EditText) chat.findViewById(R.id.messageEditText);
        assertEquals(View.GONE, panel.getVisibility());

        toggle.performClick();
        // Runs pending main-looper work before the panel's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(R.drawable.keyboard, imageResource(toggle));
        field.setText("ok");
        // Cursor at the end, so the emoji is appended after ok.
        field.setSelection(2);
        GridView grid = emojiGrid(panel);
        String emoji = ((Emojicon) grid.getAdapter().getItem(0)).getEmoji();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("ok" + emoji, field.getText().toString());
        View backspace = chat.findViewById(R.id.emojis_backspace);
        touch(backspace, MotionEvent.ACTION_DOWN);
        // One press removes the whole emoji, however many chars it spans.
        touch(backspace, MotionEvent.ACTION_UP);
        assertEquals("ok", field.getText().toString());

        toggle.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The toggle shows keyboard while the panel is open and smiley while it is closed.
        assertEquals(R.drawable.smiley, imageResource(toggle));

        toggle.performClick();
        // Back with the panel open only closes the panel.
        chat.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(chat.isFinishing());
        send(chat, "bye", R.id.sendButton);
        // With the panel closed, back finishes the screen with RESULT_OK, position 0 and the
        // conversation holding the sent message.
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        Intent result = shadowOf(chat).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        assertEquals(0, result.getIntExtra("position", -1));
        ArrayList<Message> returned = ((Conversation) result.getSerializableExtra("conversation")).getMessages();
        assertEquals("bye", returned.get(0).getText());
    }

    @Test
    public void titleEditsTheContactWhichIsShownAndStored() throws Exception {
        ConversationActivity chat = openNewChat();
        chat.findViewById(R.id.titleLayout).performClick();
        // A tap on the title starts CreateNewChat under request code 300.
        assertEquals(300, shadowOf(chat).peekNextStartedActivityForResult().requestCode);
        CreateNewChat edit = AppDriver.follow(chat, CreateNewChat.class);
        // A new chat's contact starts with the contact_name string.
        assertEquals(app.getString(R.string.contact_name),
                ((EditText) edit.findViewById(R.id.nameEditText)).getText().toString());
        ((EditText) edit.findViewById(R.id.nameEditText)).setText("Alice");
        ((EditText) edit.findViewById(R.id.lastSeenEditText)).setText("");
        PictureProvider.file = AppDriver.writePicture(new File(app.getCacheDir(), "alice.png"), 60, 30, Color.RED);
        edit.findViewById(R.id.pictureImageView).performClick();
        answer(edit, Activity.RESULT_OK, new Intent().setData(PictureProvider.PICTURE));
        edit.findViewById(R.id.saveButton).performClick();
        assertTrue(edit.isFinishing());
        // Passes the editor's result, parcelled as a real return would be, back to the chat
        // screen.
        AppDriver.returnResult(chat, edit);

        assertEquals("Alice", ((TextView) chat.findViewById(R.id.userNameTextView)).getText().toString());
        // An empty last-seen text hides its view.
        assertEquals(View.GONE, chat.findViewById(R.id.lastSeenTextView).getVisibility());
        Bitmap avatar = ((BitmapDrawable) ((ImageView) chat.findViewById(R.id.userPicture)).getDrawable()).getBitmap();
        // The avatar is 30 wide, the short side of the 60 x 30 pick, and red at its centre.
        assertEquals(30, avatar.getWidth());
        assertEquals(Color.RED, avatar.getPixel(15, 15));

        // A new MainActivity shows the name, so the edit was stored.
        View row = AppDriver.list(AppDriver.startMain()).getAdapter().getView(0, null, null);
        assertEquals("Alice", ((TextView) row.findViewById(R.id.textView)).getText().toString());
    }
}
