/*
 * Checks that the application built from the manifest is App and is the same object as its
 * singleton. It also checks that incrementAppStartCounter is stored in Prefs under
 * KEY_APP_START_COUNTER, and that a PowerItem saves to the database.
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bribevan.android.watchface.base.model.db.PowerItem;

/** The program starts: the system creates App from the manifest, with its settings store and database. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsWithSettingsAndDatabase() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());

        int before = app.getAppStartCounter();
        app.incrementAppStartCounter();
        // Read from Prefs and not from App, so this checks that the counter was stored.
        assertEquals(before + 1, Prefs.getInt("KEY_APP_START_COUNTER", 0));

        new PowerItem(50, PowerItem.CHARGER_TYPE_USB).save();
        // Exactly one row, the one saved just above, so the test expects the database to start
        // empty.
        assertEquals(1, PowerItem.listAll(PowerItem.class).size());
    }
}
