package talvato.fakechat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import unnamed.ChatListFragment;
import unnamed.ConversationDatabase;
import unnamed.MessageDatabase;

/**
 * Drives the app the way a user does: starts MainActivity, follows the activities it starts and
 * hands their results back.
 */
final class AppDriver {

    /** The database helpers are process singletons; each test is a fresh install. */
    static void freshInstall() throws Exception {
        // Clearing the cached instance means no helper from an earlier test carries over into the
        // next one.
        for (Class<?> helper : new Class<?>[] {ConversationDatabase.class, MessageDatabase.class}) {
            // Looked up by the name "instance"; if the field is renamed, getDeclaredField throws
            // NoSuchFieldException.
            Field instance = helper.getDeclaredField("instance");
            instance.setAccessible(true);
            // For a static field the first argument is ignored, so null is passed.
            instance.set(null, null);
        }
    }

    static MainActivity startMain() {
        // setup() takes the activity through create, start, resume and visible, so its fragments'
        // views exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ChatListFragment chatList(MainActivity main) {
        // Found by type rather than by pager position, so reordering the tabs doesn't break it.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatListFragment) {
                return (ChatListFragment) fragment;
            }
        }
        throw new AssertionError("no ChatListFragment");
    }

    static ListView list(MainActivity main) {
        return (ListView) chatList(main).getView().findViewById(R.id.listView);
    }

    /** Builds the activity that the parent started last, with the intent it was given. */
    static <T extends Activity> T follow(Activity parent, Class<T> expected) {
        // Only a peek, so the request stays queued for returnResult to take later.
        ShadowActivity.IntentForResult started = shadowOf(parent).peekNextStartedActivityForResult();
        // The intent must be explicit; an implicit one has no component and this throws.
        if (!started.intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + started.intent.getComponent());
        }
        // The child gets a parcelled copy, so its changes to extras don't reach the parent's
        // objects.
        return Robolectric.buildActivity(expected, parcelled(started.intent)).setup().get();
    }

    /** Hands the finished child's result back to the parent that started it. */
    static void returnResult(Activity parent, Activity child) {
        // This removes the request; a follow and its returnResult use the same one.
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        // The child must have called setResult with an intent, because a null result intent can't
        // be parcelled.
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(),
                parcelled(shadowOf(child).getResultIntent()));
    }

    /** A copy of the intent as another activity receives it, its extras written and read back. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The parcel is rewound so reading starts where writing began.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel is recycled in finally, so it goes back to the pool even if reading
            // throws.
            parcel.recycle();
        }
    }

    static File writePicture(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // If the folder already exists, mkdirs returns false, and that is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so pixel colours read back exactly; the quality 100 has no effect
            // for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private AppDriver() {
    }
}
