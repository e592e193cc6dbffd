/*
 * Checks what the launcher opens. It asks the package manager for this package's launch intent,
 * loads the activity class that intent names and starts that class with the intent, so a change of
 * launcher activity in the manifest is covered too. It expects exactly two tabs, Chats then
 * Status, a shown conversation list with no rows and a visible noitem view.
 */
package talvato.fakechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's launcher activity shows the two tabs and the conversation list.
 * Run alone, this is how the app is started in its host.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsChatListAndStatusTabs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("talvato.fakechat");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Chats", tabs.getTabAt(0).getText());
        assertEquals("Status", tabs.getTabAt(1).getText());
        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertTrue(list.isShown());
        // Zero rows needs empty databases; this test does not call AppDriver.freshInstall.
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noitem).getVisibility());
    }
}
