/*
 * Tests the watch's settings menu through WatchScreens, which builds screens with Robolectric,
 * taps their views and advances the main looper so that posted work runs before each check. Every
 * test starts from WatchScreens.reset and ends by uninstalling PaidPlayStore, so listeners and
 * purchases from one test do not carry into the next. The tests check which rows start a screen
 * and which stay hidden, that the premium row stays closed while unpaid, and that a launch-bar
 * choice made in a list screen reaches the menu's caller, ConfigManager, LauncherManager and the
 * phone. The last test covers the auto-lock gate.
 */
package bribevan.android.watchface.base;

import static bribevan.android.watchface.base.WatchScreens.answer;
import static bribevan.android.watchface.base.WatchScreens.idle;
import static bribevan.android.watchface.base.WatchScreens.open;
import static bribevan.android.watchface.base.WatchScreens.tap;
import static bribevan.android.watchface.base.WatchScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.PaidPlayStore;
import com.google.android.gms.wearable.DataMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import bribevan.android.watchface.base.activity.WearConfigActivity;
import bribevan.android.watchface.base.activity.config.lb.LbConfigActivity;
import bribevan.android.watchface.base.activity.config.lb.LbConfigListActivity;
import bribevan.android.watchface.base.activity.config.weather.WeatherConfigActivity;
import bribevan.android.watchface.base.ui.BaseConfigItemLayout;
import bribevan.android.watchface.base.util.LauncherManager;

/** The watch's settings menu: its rows, the premium rows, the auto-lock gate and a list's answer. */
@RunWith(RobolectricTestRunner.class)
public class WearConfigMenuTest {

    @Before
    public void setUp() {
        WatchScreens.reset();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so a PaidPlayStore installed by buyPremium
        // cannot leave later tests paid.
        PaidPlayStore.uninstall();
    }

    @Test
    public void menuRowOpensItsScreenAndOtherAppsRowsStayHidden() throws Exception {
        WearConfigActivity menu = open(WearConfigActivity.class);

        // tap returns the next activity started for a result, so a non-null value here means the
        // weather row used startActivityForResult.
        ShadowActivity.IntentForResult started = tap(menu, R.id.weatherConfig);
        assertEquals(WeatherConfigActivity.class.getName(), started.intent.getComponent().getClassName());
        // Building the requested screen from the exact intent the menu sent fails the test if that
        // screen cannot be set up from it.
        open(started.intent);

        // This app is app id 8: the map, photo, calendar and christmas rows belong to other apps.
        for (int id : new int[]{R.id.mapConfig, R.id.photoConfig, R.id.calendarConfig, R.id.christmasConfig}) {
            // GONE rather than INVISIBLE: the rows of other apps take no room in the menu.
            assertEquals(View.GONE, menu.findViewById(id).getVisibility());
        }
    }

    @Test
    public void premiumRowStaysDisabledWhileUnpaid() throws Exception {
        WearConfigActivity menu = open(WearConfigActivity.class);
        assertTrue(((BaseConfigItemLayout) menu.findViewById(R.id.lbConfig)).isDisabled());
        // A null result means the tap on the disabled row started nothing.
        assertNull(tap(menu, R.id.lbConfig));

        // The purchase flow ends unpaid: the row stays closed.
        assertNull(tap(menu, R.id.remotePremiumButton));
        // A second of looper time lets any purchase callback posted after the tap run before the
        // row is checked again.
        idle(1000);
        assertTrue(((BaseConfigItemLayout) menu.findViewById(R.id.lbConfig)).isDisabled());
        assertNull(tap(menu, R.id.lbConfig));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listChoiceComesBackAndReachesTheFaceAndThePhone() throws Exception {
        // startFace attaches a 320 by 320 engine and idles a second, so the face is running before
        // the choice is made further down.
        WatchScreens.startFace();
        // The inbox must exist before the choice, because its listener only collects maps that
        // arrive after it is added.
        List<DataMap> phone = WatchScreens.phoneInbox();
        WearConfigActivity menu = open(WearConfigActivity.class);
        // Premium comes first because the launch-bar row stays disabled and starts nothing while
        // unpaid.
        WatchScreens.buyPremium(menu);

        ShadowActivity.IntentForResult lbScreen = tap(menu, R.id.lbConfig);
        LbConfigActivity lb = open(lbScreen.intent);
        ShadowActivity.IntentForResult request = tap(lb, R.id.lb1Config);
        assertEquals(LbConfigListActivity.class.getName(), request.intent.getComponent().getClassName());
        // The row title is read from LauncherManager and not written out, so the test follows the
        // app name held for that identifier.
        String title = LauncherManager.getInstance().getLBItem("WATCH_APP_FLASHLIGHT").getAppName();
        // answer opens the list, taps the row, asserts that the list finished, and then feeds its
        // result code and intent back to lb.
        answer(lb, request, list -> tapRow(list, title));
        assertEquals(title, ((TextView) lb.findViewById(R.id.lb1Config).findViewById(R.id.desc)).getText().toString());

        assertEquals("WATCH_APP_FLASHLIGHT", ConfigManager.getInstance().getLbTopLeft());
        assertEquals("WATCH_APP_FLASHLIGHT", LauncherManager.getInstance().getLBTopLeft().getIdentifier());
        // The newest map is the one checked; if nothing reached the phone, get(-1) throws and the
        // test fails.
        DataMap last = phone.get(phone.size() - 1);
        assertEquals("WATCH_APP_FLASHLIGHT", last.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT"));
    }

    @Test
    public void autoLockGateBlocksTheMenuUntilUnlocked() throws Exception {
        // Auto lock turned on from the phone's settings; the watch starts locked.
        DataMap fromPhone = new DataMap();
        fromPhone.putBoolean("KEY_CONFIG_AUTO_LOCK_ENABLED", true);
        // setConfigUpdate is handed the map the way one received from the phone would be.
        ConfigManager.getInstance().setConfigUpdate(fromPhone);

        WearConfigActivity menu = open(WearConfigActivity.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.autoLockLayout).getVisibility());
        // While the lock layout covers the menu, tapping the weather row starts nothing.
        assertNull(tap(menu, R.id.weatherConfig));

        // Tapping the lock icon unlocks the menu, so the same weather row starts its screen
        // afterwards.
        tap(menu, R.id.autoLockIconView);
        assertEquals(View.GONE, menu.findViewById(R.id.autoLockLayout).getVisibility());
        assertEquals(WeatherConfigActivity.class.getName(), tap(menu, R.id.weatherConfig).intent.getComponent().getClassName());

        // Locked again (the face does so when the screen goes off) and left so, the menu closes itself.
        ConfigManager.getInstance().setAutoLockState(0);
        // A fresh menu is opened rather than reusing menu, so that it starts in the locked state
        // set just above.
        WearConfigActivity locked = open(WearConfigActivity.class);
        // Ten seconds of looper time: the menu must finish itself within that span while it stays
        // locked.
        idle(10000);
        assertTrue(locked.isFinishing());
    }
}
