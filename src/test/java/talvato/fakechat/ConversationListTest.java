/*
 * Drives the main screen's conversation list through Robolectric, each test starting from
 * AppDriver.freshInstall() and reading results back through rows that the list's own adapter
 * builds. Tests click the add button or a row, then inspect the intent the activity recorded for a
 * result. They follow it into ConversationActivity and hand the result back with
 * AppDriver.returnResult. Many checks then restart MainActivity to see what the databases kept.
 * Native graphics mode is set so bitmaps hold real pixels and getPixel can check the avatar's
 * shape.
 */
package talvato.fakechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.ChatListFragment;
import unnamed.Conversation;

/** The conversation list shows, creates, opens and deletes conversations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationListTest {

    /**
     * Application context used for string resources, the files directory and the connectivity
     * service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshInstall();
    }

    /**
     * Builds a fresh row from the adapter, passing no recycled view, so the row reflects the
     * adapter's current data for that position.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Reads the row's avatar bitmap; it throws ClassCastException if the image view holds a
     * drawable that is not a BitmapDrawable.
     */
    private static Bitmap avatar(View row) {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getBitmap();
    }

    @Test
    public void addButtonStoresDefaultConversationAndOpensIt() {
        MainActivity main = AppDriver.startMain();
        ChatListFragment chatList = AppDriver.chatList(main);
        // One click must both store a conversation and start ConversationActivity for a result.
        chatList.getView().findViewById(R.id.fab_Add).performClick();

        ListView list = AppDriver.list(main);
        assertEquals(1, list.getCount());
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        // Requests started from a fragment carry the fragment's index in the upper 16 bits of the
        // request code, so masking with 0xffff recovers the code the list itself used.
        assertEquals(99, started.requestCode & 0xffff);
        assertEquals(0, started.intent.getIntExtra("position", -1));
        ConversationActivity chat = AppDriver.follow(main, ConversationActivity.class);
        assertEquals(app.getString(R.string.contact_name),
                ((TextView) chat.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals(app.getString(R.string.last_seen_default),
                ((TextView) chat.findViewById(R.id.lastSeenTextView)).getText().toString());

        // A new list over the same databases shows the stored row.
        ListView reloaded = AppDriver.list(AppDriver.startMain());
        assertEquals(1, reloaded.getCount());
        View row = row(reloaded, 0);
        assertEquals(app.getString(R.string.contact_name), ((TextView) row.findViewById(R.id.textView)).getText());
        // A conversation with no messages shows the literal placeholder text as its last message.
        assertEquals("(empty)", ((TextView) row.findViewById(R.id.textView2)).getText());
    }

    @Test
    public void rowAvatarIsTheRoundPictureOrTheBundledOne() throws Exception {
        MainActivity main = AppDriver.startMain();
        AppDriver.chatList(main).getView().findViewById(R.id.fab_Add).performClick();
        // The conversation is taken from the intent extra, so it carries the id it was given when
        // it was added.
        Conversation conversation = (Conversation) shadowOf(main).peekNextStartedActivityForResult()
                .intent.getSerializableExtra("conversation");
        // A 200 by 100 picture lets the test see that the round avatar is cut to the shorter side.
        File picture = AppDriver.writePicture(new File(app.getFilesDir(), "friend.png"), 200, 100, Color.RED);
        conversation.setUserPictureUrl(picture.getPath());
        // The path is written through the shared database so that the restarted list below reads
        // it.
        ChatListFragment.database.updateConversation(conversation);

        // Worked case: a 200 by 100 picture gives a 100 by 100 bitmap, red at its centre (50, 50)
        // and transparent at (1, 1), a corner point outside the circle.
        Bitmap round = avatar(row(AppDriver.list(AppDriver.startMain()), 0));
        assertEquals(100, round.getWidth());
        assertEquals(100, round.getHeight());
        assertEquals(Color.RED, round.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, round.getPixel(1, 1));

        // With the file gone the row falls back to the bundled avatar, which is 96 pixels wide and
        // not red at its centre.
        assertTrue(picture.delete());
        Bitmap bundled = avatar(row(AppDriver.list(AppDriver.startMain()), 0));
        assertEquals(96, bundled.getWidth());
        assertNotEquals(Color.RED, bundled.getPixel(48, 48));
    }

    @Test
    public void tapOpensConversationAndTheReturnedOneReplacesTheRow() {
        MainActivity main = AppDriver.startMain();
        AppDriver.chatList(main).getView().findViewById(R.id.fab_Add).performClick();
        AppDriver.chatList(main).getView().findViewById(R.id.fab_Add).performClick();
        // Each add click records a started activity; consuming both here makes the peek below see
        // only the one that the row tap starts.
        shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivityForResult();

        ListView list = AppDriver.list(main);
        // Taps the second row (position 1, id 1), so the intent's position extra must be 1.
        list.performItemClick(row(list, 1), 1, 1);
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(99, started.requestCode & 0xffff);
        assertEquals(1, started.intent.getIntExtra("position", -1));
        ConversationActivity chat = AppDriver.follow(main, ConversationActivity.class);
        ((TextView) chat.findViewById(R.id.messageEditText)).setText("see you at eight");
        chat.findViewById(R.id.sendButton).performClick();
        chat.findViewById(R.id.backArrow).performClick();
        // The returned conversation goes back at position 1 without adding a row, so the count
        // stays 2 and row 0 keeps its placeholder.
        AppDriver.returnResult(main, chat);

        assertEquals(2, list.getCount());
        assertEquals("(empty)", ((TextView) row(list, 0).findViewById(R.id.textView2)).getText());
        assertEquals("see you at eight", ((TextView) row(list, 1).findViewById(R.id.textView2)).getText());
    }

    @Test
    public void longPressAsksAndOnlyYesDeletesEverything() throws Exception {
        MainActivity main = AppDriver.startMain();
        ChatListFragment chatList = AppDriver.chatList(main);
        chatList.getView().findViewById(R.id.fab_Add).performClick();
        ConversationActivity chat = AppDriver.follow(main, ConversationActivity.class);
        ((TextView) chat.findViewById(R.id.messageEditText)).setText("hello");
        chat.findViewById(R.id.sendButton).performClick();
        chat.findViewById(R.id.backArrow).performClick();
        AppDriver.returnResult(main, chat);
        ListView list = AppDriver.list(main);
        // The adapter's item is the object the delete path sees; its picture path is set here in
        // memory only, with no database update.
        Conversation conversation = (Conversation) list.getAdapter().getItem(0);
        File picture = AppDriver.writePicture(
                new File(app.getFilesDir(), "friend_" + conversation.conversationId), 10, 10, Color.RED);
        conversation.setUserPictureUrl(picture.getPath());

        // The long press is sent straight to the listener rather than through a touch gesture.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_conversation_msg),
                ((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
        // The dialog's banner is visible here because the network state is left as the test
        // started it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.adView).getVisibility());
        assertEquals("NO", ((TextView) dialog.findViewById(R.id.btn_no)).getText());
        // Choosing NO must close the dialog and leave both the row and its picture file in place.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, list.getCount());
        assertTrue(picture.exists());

        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("YES", ((TextView) dialog.findViewById(R.id.btn_yes)).getText());
        // YES removes the row, shows the empty-list view, deletes the picture file and empties the
        // messages_v2 table; the restarted list confirms the stored conversation is gone too.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, chatList.getView().findViewById(R.id.noitem).getVisibility());
        assertFalse(picture.exists());
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(
                ChatListFragment.messageDatabase.getReadableDatabase(), "messages_v2"));
        assertEquals(0, AppDriver.list(AppDriver.startMain()).getCount());
    }

    @Test
    public void deleteDialogHidesItsBannerOffline() {
        MainActivity main = AppDriver.startMain();
        AppDriver.chatList(main).getView().findViewById(R.id.fab_Add).performClick();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection, the case in
        // which the dialog hides its banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ListView list = AppDriver.list(main);

        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.adView).getVisibility());
    }
}
