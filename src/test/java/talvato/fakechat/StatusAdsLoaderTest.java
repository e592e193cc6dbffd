/*
 * Checks the Status tab's two banners, the interstitials held by the conversation list and the
 * chat screen, the chat screen's loader animation and the bundled font. Each test starts from
 * AppDriver.freshInstall(). Network state is switched off through the shadow connectivity manager,
 * and private interstitial fields are read by reflection. The loader's drawing is captured with a
 * Canvas subclass while the main looper is advanced by fixed times to move its animation.
 */
package talvato.fakechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evrinia.daman.proprogressviews.DottedArcProgress;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.StatusFragment;

/** The Status tab's banners, the interstitials, the loader and the font. */
@RunWith(RobolectricTestRunner.class)
public class StatusAdsLoaderTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshInstall();
    }

    /**
     * Returns the view of the first StatusFragment the activity manages, and fails the test if
     * none is attached.
     */
    private static View statusView(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StatusFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no StatusFragment");
    }

    private static InterstitialAd interstitial(Object owner, String field) throws Exception {
        // getDeclaredField looks only at the exact runtime class, so the field must be declared
        // there and not in a superclass.
        Field ad = owner.getClass().getDeclaredField(field);
        ad.setAccessible(true);
        return (InterstitialAd) ad.get(owner);
    }

    @Test
    public void statusBannersShowAndLoadOnlyWithANetwork() {
        View online = statusView(AppDriver.startMain());
        for (int id : new int[] {R.id.adView, R.id.adView1}) {
            AdView banner = (AdView) online.findViewById(id);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // Online, both banners are visible and have started a request.
            assertTrue(banner.isLoading());
        }

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the restarted activity hides both banners, and the first starts
        // no request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View offline = statusView(AppDriver.startMain());
        assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.adView1).getVisibility());
        assertFalse(((AdView) offline.findViewById(R.id.adView)).isLoading());
    }

    @Test
    public void interstitialsAreLoadedAtStartAndShownOnlyWhenLoaded() throws Exception {
        MainActivity main = AppDriver.startMain();
        InterstitialAd listAd = interstitial(AppDriver.chatList(main), "interstitialAd");
        // The list and the chat screen both use the same interstitial unit id from resources.
        assertEquals(app.getString(R.string.AdMob_Insti), listAd.getAdUnitId());
        assertTrue(listAd.isLoading());
        assertFalse(listAd.isLoaded());
        // When an ad closes the list asks for the next one; the SDK logs that request.
        ShadowLog.clear();
        // Clearing the log first means any Loading entry found must come from this onAdClosed
        // call.
        listAd.getAdListener().onAdClosed();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("Loading")));

        AppDriver.chatList(main).getView().findViewById(R.id.fab_Add).performClick();
        ConversationActivity chat = AppDriver.follow(main, ConversationActivity.class);
        // No ad loaded: opening the chat started it alone, and the title starts CreateNewChat alone.
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes entries, so a null right after the chat intent means
        // nothing else was started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        InterstitialAd chatAd = interstitial(chat, "interstitialAd");
        assertEquals(app.getString(R.string.AdMob_Insti), chatAd.getAdUnitId());
        assertTrue(chatAd.isLoading());
        chat.findViewById(R.id.titleLayout).performClick();
        assertEquals(CreateNewChat.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // Again null: the title click started only CreateNewChat.
        assertEquals(null, shadowOf(chat).getNextStartedActivity());
    }

    /** Records the arcs that a view draws. */
    private static final class ArcRecorder extends Canvas {
        /**
         * Each entry holds the oval's width, the start angle and the sweep angle, in draw order.
         */
        final List<float[]> arcs = new ArrayList<>();
        /**
         * Colour of the paint used for the last arc drawn.
         */
        int color;

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            arcs.add(new float[] {oval.width(), startAngle, sweepAngle});
            color = paint.getColor();
        }
    }

    /**
     * A null count leaves the preference unset; commit writes synchronously, so the activity
     * started next reads the value.
     */
    private ConversationActivity chatWithAdvs(Integer advs) {
        if (advs != null) {
            app.getSharedPreferences("prank", Context.MODE_PRIVATE).edit().putInt("advs", advs).commit();
        }
        MainActivity main = AppDriver.startMain();
        AppDriver.chatList(main).getView().findViewById(R.id.fab_Add).performClick();
        return AppDriver.follow(main, ConversationActivity.class);
    }

    @Test
    public void loaderShowsUnlessAdvsIsOneAndSpinsSixArcs() {
        // The loader is hidden when advs is unset or 1, and visible when it is 0.
        assertEquals(View.GONE, chatWithAdvs(null).findViewById(R.id.loader).getVisibility());
        assertEquals(View.GONE, chatWithAdvs(1).findViewById(R.id.loader).getVisibility());
        DottedArcProgress loader = (DottedArcProgress) chatWithAdvs(0).findViewById(R.id.loader);
        assertEquals(View.VISIBLE, loader.getVisibility());

        ArcRecorder before = new ArcRecorder();
        loader.draw(before);
        assertEquals(6, before.arcs.size());
        assertEquals(Color.WHITE, before.color);
        // The arc radius is 14 dp converted to pixels, so each oval is 2 * radius wide; at density
        // 1.0 that is 28 pixels.
        float radius = 14 * app.getResources().getDisplayMetrics().density;
        // 30 ms of main-looper time moves each arc's start angle by 10 degrees.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS);
        ArcRecorder after = new ArcRecorder();
        loader.draw(after);
        for (int i = 0; i < 6; i++) {
            assertEquals(2 * radius, before.arcs.get(i)[0], 0.01f);
            assertEquals(10f, before.arcs.get(i)[2], 0f);
            assertEquals(before.arcs.get(i)[1] + 10, after.arcs.get(i)[1], 0f);
        }
        // Arcs are spaced 30 degrees apart: if arc 0 starts at s, arc 1 starts at s + 30, and
        // after the 30 ms step arc 0 starts at s + 10.
        assertEquals(before.arcs.get(0)[1] + 30, before.arcs.get(1)[1], 0f);

        // A hidden loader stands still and spins again once it is shown.
        loader.setVisibility(View.GONE);
        // 90 ms would move a shown loader by 30 degrees, but the hidden one keeps the angle it
        // had.
        ShadowLooper.idleMainLooper(90, java.util.concurrent.TimeUnit.MILLISECONDS);
        ArcRecorder hidden = new ArcRecorder();
        loader.draw(hidden);
        assertEquals(after.arcs.get(0)[1], hidden.arcs.get(0)[1], 0f);
        loader.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MILLISECONDS);
        ArcRecorder shown = new ArcRecorder();
        loader.draw(shown);
        assertTrue(shown.arcs.get(0)[1] > hidden.arcs.get(0)[1]);
    }

    @Test
    public void loadTypefaceReadsTheBundledFont() {
        // Checks only that a typeface is returned, not which one.
        assertNotNull(AppInfo.loadTypeface(app));
    }
}
