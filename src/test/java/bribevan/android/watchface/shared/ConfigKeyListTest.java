/*
 * Checks PresetManager against Const.getConfigKeyList(8) through the Prefs store. The first test
 * covers resetToDefault. The second covers a savePreset and applyPreset round trip. Values are
 * seeded with Prefs before each call and read back either from Prefs or from the PresetConfigItem
 * rows saved under the preset's id.
 */
package bribevan.android.watchface.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bribevan.android.watchface.base.model.db.Preset;
import bribevan.android.watchface.base.model.db.PresetConfigItem;
import bribevan.android.watchface.base.utils.PresetManager;
import bribevan.android.watchface.base.utils.SharedPreferencesUtil;
import bribevan.android.watchface.shared.model.ConfigItem;

/**
 * Const's list of config keys (app id 8) as the phone's presets use it: a reset writes each
 * default in the type the screens read, and a preset holds the settings but never the purchase
 * flags.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigKeyListTest {

    private static final String PREMIUM = "KEY_CONFIG_PREMIUM_UNLOCKED";

    @Test
    public void resetWritesEveryDefaultInItsOwnTypeButKeepsPremium() {
        // Premium is set to true so the test can show that the reset leaves it alone. The dial
        // type is seeded away from its default of 0.
        Prefs.putBoolean(PREMIUM, true);
        Prefs.putInt("KEY_CONFIG_DIAL_TYPE", 3);
        // no default for this slot in app 8: a reset leaves the user's choice
        Prefs.putString("KEY_CONFIG_INDICATOR_SHORTCUT_1", "VIEW_MY_FIT");

        PresetManager.getInstance().resetToDefault();

        for (ConfigItem item : Const.getConfigKeyList(8)) {
            Object dflt = item.getDefaultValue();
            // Keys without a default are skipped, and so is premium, which is checked on its own
            // below.
            if (dflt == null || PREMIUM.equals(item.getKey())) {
                continue;
            }
            // Doubles are read with Prefs.getDouble and compared exactly. Every other default must
            // come back equal and of the same boxed type: an Integer 0 does not equal a Long 0L.
            if (dflt instanceof Double) {
                assertEquals(item.getKey(), (Double) dflt, Prefs.getDouble(item.getKey(), 0), 0);
            } else {
                assertEquals(item.getKey(), dflt, SharedPreferencesUtil.getObject(item.getKey()));
            }
        }
        assertEquals(0, Prefs.getInt("KEY_CONFIG_DIAL_TYPE", -1));
        // This is four hours in milliseconds, written as a long to match the stored type.
        assertEquals(4 * 60 * 60 * 1000L, Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 0));
        assertEquals("VIEW_MY_FIT", Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_1", null));
        assertTrue(Prefs.getBoolean(PREMIUM, false));
    }

    @Test
    public void presetHoldsSettingsButNotPurchaseFlags() {
        Prefs.putBoolean(PREMIUM, true);
        Prefs.putBoolean("KEY_CONFIG_DONATION_5_PURCHASED", true);
        Prefs.putInt("KEY_CONFIG_DIAL_TYPE", 3);
        Prefs.putString("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT", "VIEW_MY_FIT");
        PresetManager presets = PresetManager.getInstance();

        presets.savePreset("mine", "test preset", null);

        List<Preset> all = presets.getAll();
        assertEquals(1, all.size());
        long id = all.get(0).getId();
        Map<String, Object> saved = new HashMap<>();
        // Items are matched on PARENT_ID equal to the preset's id and collected by key, so that
        // missing keys can be asserted.
        for (PresetConfigItem item : PresetConfigItem.find(PresetConfigItem.class, "PARENT_ID = ?", String.valueOf(id))) {
            saved.put(item.getKey(), item.getVal());
        }
        // The comparison is against an Integer 3, so the saved value must keep the type it had in
        // Prefs.
        assertEquals(3, saved.get("KEY_CONFIG_DIAL_TYPE"));
        assertEquals("VIEW_MY_FIT", saved.get("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT"));
        // a setting never touched is saved at its default
        assertEquals(4 * 60 * 60 * 1000L, saved.get("CONFIG_WEATHER_UPDATE_INTERVAL"));
        // The purchase flags are absent from the saved map, so applying a preset cannot set or
        // clear them.
        assertFalse(saved.containsKey(PREMIUM));
        assertFalse(saved.containsKey("KEY_CONFIG_DONATION_5_PURCHASED"));

        // after a reset, applying the preset brings the user's settings back
        presets.resetToDefault();
        assertEquals(0, Prefs.getInt("KEY_CONFIG_DIAL_TYPE", -1));
        presets.applyPreset(id);
        assertEquals(3, Prefs.getInt("KEY_CONFIG_DIAL_TYPE", -1));
        assertEquals("VIEW_MY_FIT", Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT", null));
        // Premium is still true because the reset kept it and the preset holds no value that could
        // overwrite it.
        assertTrue(Prefs.getBoolean(PREMIUM, false));
    }
}
