package bribevan.android.watchface.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.LocaleItem;
import java.util.List;

/**
 * Configuration screen. Each spinner's position is an index into a list from Const or App, while
 * Prefs holds ids, identifiers or tap actions, so every handler maps a position to a value and
 * every restore maps it back.
 */
public class ConfigActivity extends BaseAppFeaturesActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ValueChangeThrottler.OnValueChangedFinishedListener, App.DeviceInfoReceivedListener {

    @BindView(R.id.screenTimeAlert)
    TextView mScreenTimeAlertTv;
    @BindView(R.id.weatherIntervalAlert)
    TextView mWeatherIntervalAlertTv;

    @BindView(R.id.languageSpinner)
    Spinner mLanguageSpinner;
    @BindView(R.id.dateFormatSpinner)
    Spinner mDateFormatSpinner;

    @BindView(R.id.timezoneSpinner)
    Spinner mTimeZoneSpinner;
    @BindView(R.id.timezoneLabelEdt)
    EditText mTimezoneLabelEdt;
    @BindView(R.id.timezoneTv)
    TextView mTimezoneTv;

    @BindView(R.id.leftSmallIv)
    ImageView mShortcut1ImageView;
    @BindView(R.id.rightSmallIv)
    ImageView mShortcut2ImageView;

    @BindView(R.id.shorcutSpinner1)
    Spinner mShorcutSpinner1;
    @BindView(R.id.shorcutSpinner2)
    Spinner mShorcutSpinner2;
    @BindView(R.id.qaSpinner1)
    Spinner mQaShortcutSpinner1;
    @BindView(R.id.qaSpinner2)
    Spinner mQaShortcutSpinner2;
    @BindView(R.id.qaSpinner3)
    Spinner mQaShortcutSpinner3;
    @BindView(R.id.qaSpinner4)
    Spinner mQaShortcutSpinner4;

    @BindView(R.id.qaSpinner5)
    Spinner mQaShortcutSpinnerL1;
    @BindView(R.id.qaSpinner6)
    Spinner mQaShortcutSpinnerL2;
    @BindView(R.id.qaSpinner7)
    Spinner mQaShortcutSpinnerL3;
    @BindView(R.id.qaSpinner8)
    Spinner mQaShortcutSpinnerL4;

    @BindView(R.id.qaSpinner9)
    Spinner mQaShortcutSpinnerR1;
    @BindView(R.id.qaSpinner10)
    Spinner mQaShortcutSpinnerR2;
    @BindView(R.id.qaSpinner11)
    Spinner mQaShortcutSpinnerR3;
    @BindView(R.id.qaSpinner12)
    Spinner mQaShortcutSpinnerR4;

    @BindView(R.id.ambientBrightnessSeekBar)
    AppCompatSeekBar mAmbientBrightnessSeekBar;
    @BindView(R.id.brightnessPlusAmbientIv)
    AppCompatImageButton mBrightnessPlusAmbientIv;
    @BindView(R.id.brightnessMinusAmbientIv)
    AppCompatImageButton mBrightnessMinusAmbientIv;

    @BindView(R.id.nightModeBrightnessSeekBar)
    AppCompatSeekBar mNightModeBrightnessSeekBar;
    @BindView(R.id.brightnessPlusNightModeIb)
    AppCompatImageButton mBrightnessPlusNightModeIb;
    @BindView(R.id.brightnessMinusNightModeIb)
    AppCompatImageButton mBrightnessMinusNightModeIb;

    @BindView(R.id.nightModeBrightnessAmbientSeekBar)
    AppCompatSeekBar mNightModeBrightnessAmbientSeekBar;
    @BindView(R.id.brightnessPlusNightModeAmbientIb)
    AppCompatImageButton mBrightnessPlusNightModeAmbientIb;
    @BindView(R.id.brightnessMinusNightModeAmbientIb)
    AppCompatImageButton mBrightnessMinusNightModeAmbientIb;

    /**
     * Restores the selection of one of the four main quick-action spinners from Prefs. The spinner
     * position is the index in the list loaded here, so each spinner must show the same list in
     * the same order. Matching is case-insensitive, and if no item matches, the spinner keeps its
     * current selection.
     */
    private void setQaShortcutSpinnerSelected(int number) {
        List<AssetItem> watchPackages = App.getInstance()
                .getListOfWatchPackages("ic_g_", convertDpToPixel(20));
        // Stays null for a number outside 1 to 4, which skips the lookup below.
        String valueSelected = null;
        switch (number) {
            case 1:
                valueSelected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME");
                break;
            case 2:
                valueSelected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME");
                break;
            case 3:
                valueSelected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE");
                break;
            case 4:
                valueSelected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_4", "WATCH_APP_FLASHLIGHT");
                break;
        }
        if (watchPackages != null && watchPackages.size() > 0 && !TextUtils.isEmpty(valueSelected)) {
            AssetItem itemSelected = null;
            int indexSelected = -1;
            for (int i = 0; i < watchPackages.size(); i++) {
                AssetItem item = watchPackages.get(i);
                if (item != null && !TextUtils.isEmpty(item.identifier) &&
                        item.identifier.equalsIgnoreCase(valueSelected)) {
                    indexSelected = i;
                    itemSelected = item;
                    break;
                }
            }
            if (itemSelected != null) {
                switch (number) {
                    case 1:
                        mQaShortcutSpinner1.setSelection(indexSelected);
                        break;
                    case 2:
                        mQaShortcutSpinner2.setSelection(indexSelected);
                        break;
                    case 3:
                        mQaShortcutSpinner3.setSelection(indexSelected);
                        break;
                    case 4:
                        mQaShortcutSpinner4.setSelection(indexSelected);
                        break;
                }
            }
        }
    }

    /**
     * position picks the slot row: 1 is the main slot, 2 the left and 3 the right, each with its
     * own key. The default action depends only on number, so all three rows of a slot share it. An
     * unknown number or position leaves every spinner untouched.
     */
    private void setQaShortcutSpinnerSelected(int number, int position) {
        List<AssetItem> watchPackages = App.getInstance()
                .getListOfWatchPackages("ic_g_", convertDpToPixel(20));
        String valueSelected = null;
        switch (number) {
            case 1: {
                String key = null;
                switch (position) {
                    case 1:
                        key = "KEY_CONFIG_QA_SHORTCUT_1";
                        break;
                    case 2:
                        key = "KEY_CONFIG_QA_LEFT_SHORTCUT_1";
                        break;
                    case 3:
                        key = "KEY_CONFIG_QA_RIGHT_SHORTCUT_1";
                        break;
                }
                if (!TextUtils.isEmpty(key)) {
                    valueSelected = Prefs.getString(key, "PHONE_ACTION_DECREASE_VOLUME");
                }
            }
            break;
            case 2: {
                String key = null;
                switch (position) {
                    case 1:
                        key = "KEY_CONFIG_QA_SHORTCUT_2";
                        break;
                    case 2:
                        key = "KEY_CONFIG_QA_LEFT_SHORTCUT_2";
                        break;
                    case 3:
                        key = "KEY_CONFIG_QA_RIGHT_SHORTCUT_2";
                        break;
                }
                if (!TextUtils.isEmpty(key)) {
                    valueSelected = Prefs.getString(key, "PHONE_ACTION_INCREASE_VOLUME");
                }
            }
            break;
            case 3: {
                String key = null;
                switch (position) {
                    case 1:
                        key = "KEY_CONFIG_QA_SHORTCUT_3";
                        break;
                    case 2:
                        key = "KEY_CONFIG_QA_LEFT_SHORTCUT_3";
                        break;
                    case 3:
                        key = "KEY_CONFIG_QA_RIGHT_SHORTCUT_3";
                        break;
                }
                if (!TextUtils.isEmpty(key)) {
                    valueSelected = Prefs.getString(key, "VIEW_MY_DEVICE_USAGE");
                }
            }
            break;
            // This case has no braces, so its key lives in the scope of the whole switch; a case
            // added after it that declares key will not compile.
            case 4:
                String key = null;
                switch (position) {
                    case 1:
                        key = "KEY_CONFIG_QA_SHORTCUT_4";
                        break;
                    case 2:
                        key = "KEY_CONFIG_QA_LEFT_SHORTCUT_4";
                        break;
                    case 3:
                        key = "KEY_CONFIG_QA_RIGHT_SHORTCUT_4";
                        break;
                }
                if (!TextUtils.isEmpty(key)) {
                    valueSelected = Prefs.getString(key, "WATCH_APP_FLASHLIGHT");
                }
                break;
        }
        // Unlike the one-argument version, the spinner is picked from both number and position; a
        // null spinner leaves everything unchanged.
        if (watchPackages != null && watchPackages.size() > 0 && !TextUtils.isEmpty(valueSelected)) {
            AssetItem itemSelected = null;
            int indexSelected = -1;
            for (int i = 0; i < watchPackages.size(); i++) {
                AssetItem item = watchPackages.get(i);
                if (item != null && !TextUtils.isEmpty(item.identifier) &&
                        item.identifier.equalsIgnoreCase(valueSelected)) {
                    indexSelected = i;
                    itemSelected = item;
                    break;
                }
            }
            if (itemSelected != null) {
                Spinner spinnerView = null;
                switch (number) {
                    case 1:
                        switch (position) {
                            case 1:
                                spinnerView = mQaShortcutSpinner1;
                                break;
                            case 2:
                                spinnerView = mQaShortcutSpinnerL1;
                                break;
                            case 3:
                                spinnerView = mQaShortcutSpinnerR1;
                                break;
                        }
                        break;
                    case 2:
                        switch (position) {
                            case 1:
                                spinnerView = mQaShortcutSpinner2;
                                break;
                            case 2:
                                spinnerView = mQaShortcutSpinnerL2;
                                break;
                            case 3:
                                spinnerView = mQaShortcutSpinnerR2;
                                break;
                        }
                        break;
                    case 3:
                        switch (position) {
                            case 1:
                                spinnerView = mQaShortcutSpinner3;
                                break;
                            case 2:
                                spinnerView = mQaShortcutSpinnerL3;
                                break;
                            case 3:
                                spinnerView = mQaShortcutSpinnerR3;
                                break;
                        }
                        break;
                    case 4:
                        switch (position) {
                            case 1:
                                spinnerView = mQaShortcutSpinner4;
                                break;
                            case 2:
                                spinnerView = mQaShortcutSpinnerL4;
                                break;
                            case 3:
                                spinnerView = mQaShortcutSpinnerR4;
                                break;
                        }
                        break;
                }
                if (spinnerView != null)
                    spinnerView.setSelection(indexSelected);
            }
        }
    }

    /**
     * Returns the format string of the stored id (default 1), or null when no list entry has that
     * id.
     */
    private String getDateFormatSelected() {
        List<DateFormatItem> listDateFormat = Const.getDateFormatList();
        int idSelected = Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 1);
        String dateFormat = null;
        for (int i = 0; i < listDateFormat.size(); i++) {
            DateFormatItem item = listDateFormat.get(i);
            if (item != null) {
                if (item.getId() == idSelected) {
                    dateFormat = item.getDateFormat();
                    break;
                }
            }
        }
        return dateFormat;
    }

    /**
     * A position at or past the end of the list is ignored, and nothing is stored.
     */
    private void handleLanguageSelected(int position) {
        List<LocaleItem> availableLocales = Const.getAvailableLanguagesForApp(8);
        if (availableLocales != null && availableLocales.size() > 0 &&
                availableLocales.size() > position) {
            LocaleItem item = availableLocales.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_SELECTED_LOCALIZATION",
                        item.getId());
            }
        }
    }

    /**
     * Each non-null item needs a non-null id, since equalsIgnoreCase is called on it. An unmatched
     * stored id (default "en") leaves the spinner as it is.
     */
    private void setLanguageSelected() {
        List<LocaleItem> availableLocales = Const.getAvailableLanguagesForApp(8);
        String idSelected = Prefs.getString("KEY_CONFIG_SELECTED_LOCALIZATION", "en");
        int indexSelected = -1;
        for (int i = 0; i < availableLocales.size(); i++) {
            LocaleItem item = availableLocales.get(i);
            if (item != null && item.getId().equalsIgnoreCase(idSelected)) {
                indexSelected = i;
                break;

            }
        }
        if (indexSelected != -1) {
            mLanguageSpinner.setSelection(indexSelected);
        }
    }

    /**
     * Stores the format id, not the position, and then refreshes the shown time and date with it.
     */
    private void handleDateFormatSelected(int position) {
        List<DateFormatItem> listDateFormat = Const.getDateFormatList();
        if (listDateFormat != null && listDateFormat.size() > 0 &&
                listDateFormat.size() > position) {
            DateFormatItem item = listDateFormat.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_DATE_FORMAT",
                        item.getId());
                setTimeAndDate();
            }
        }
    }

    /**
     * Matches on the stored id (default 1), so a list reordered later still restores the right
     * entry; an unknown id leaves the spinner unchanged.
     */
    private void setDateFormatSpinnerSelected() {
        List<DateFormatItem> listDateFormat = Const.getDateFormatList();
        int idSelected = Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 1);
        int indexSelected = -1;
        for (int i = 0; i < listDateFormat.size(); i++) {
            DateFormatItem item = listDateFormat.get(i);
            if (item != null && item.getId() == idSelected) {
                indexSelected = i;
                break;

            }
        }
        if (indexSelected != -1) {
            mDateFormatSpinner.setSelection(indexSelected);
        }
    }

    /**
     * Stores the zone id and its abbreviation; a position past the end of the list does nothing.
     */
    private void handleTimeZoneSelected(int position) {
        List<CustomTimeZone> availableCustomTZ = Const.getTimeZoneList();
        if (availableCustomTZ != null && availableCustomTZ.size() > 0 &&
                availableCustomTZ.size() > position) {
            CustomTimeZone item = availableCustomTZ.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_TIMEZONE_SELECTED", item.getId());
                // The label write always follows the id write with a 200 ms pause on the calling
                // thread between them, so the two config updates are never sent back to back.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                updateConfigData("KEY_CONFIG_TIMEZONE_LABEL_VALUE", item.getAbbreviation());
                // Called with false, so the shown text is read back from Prefs rather than taken
                // from item; keep it after the label update above.
                handleTimeZoneLabelText(false, null);
            }
        }
    }

    /**
     * Matches on the stored zone id (default 15); an unknown id leaves the spinner unchanged.
     */
    private void setTimezoneSpinnerSelected() {
        List<CustomTimeZone> availableCustomTZ = Const.getTimeZoneList();
        int idSelected = Prefs.getInt("KEY_CONFIG_TIMEZONE_SELECTED", 15);
        int indexSelected = -1;
        for (int i = 0; i < availableCustomTZ.size(); i++) {
            CustomTimeZone item = availableCustomTZ.get(i);
            if (item != null && item.getId() == idSelected) {
                indexSelected = i;
                break;

            }
        }
        if (indexSelected != -1) {
            mTimeZoneSpinner.setSelection(indexSelected);
        }
    }

    /**
     * When fromEditText is true, the typed text is stored as the custom label and shown as given.
     * Otherwise the shown text comes from Prefs: the custom label if the custom flag is set, else
     * the zone abbreviation, with "GMT" when the chosen key is unset.
     */
    private void handleTimeZoneLabelText(boolean fromEditText, String text) {
        if (fromEditText) {
            updateConfigData("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE", text);
        } else {
            boolean useTz = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL", false);
            String labelValue = Prefs.getString(
                    (useTz) ? "KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE" :
                            "KEY_CONFIG_TIMEZONE_LABEL_VALUE", "GMT"
            );
            // The edit field is refilled only in custom-label mode, so the zone abbreviation is
            // never written into it.
            if (useTz) {
                mTimezoneLabelEdt.setText(labelValue);
            }
            text = labelValue;
        }
        mTimezoneTv.setText(text);
    }

    /**
     * shiId 1 or 2 picks the shortcut; other values do nothing. The tap action, not the position,
     * is stored, and the restore below matches on it.
     */
    private void handleShortcutSelected(int shiId, int position) {
        List<LauncherItem> launcherItems = Const.getDefaultActionList("ic_w_",
                getApplicationContext());
        if (launcherItems != null && launcherItems.size() > 0 && launcherItems.size() > position) {
            float pixelSize = convertDpToPixel(10);
            LauncherItem item = launcherItems.get(position);
            if (item != null) {
                switch (shiId) {
                    case 1:
                        mShortcut1ImageView.setImageBitmap(item.getBitmap(pixelSize, false,
                                getApplicationContext()));
                        updateConfigData("KEY_CONFIG_SHORTCUT_1",
                                item.getTapAction());
                        break;
                    case 2:
                        mShortcut2ImageView.setImageBitmap(item.getBitmap(pixelSize, false,
                                getApplicationContext()));
                        updateConfigData("KEY_CONFIG_SHORTCUT_2",
                                item.getTapAction());
                        break;
                }
            }
        }
    }

    /**
     * Restores the shortcut icon and spinner from the stored tap action. The match is
     * case-insensitive, and the index is in the list from Const.getDefaultActionList, so the
     * spinner must list the same items in that order. With no match, neither the icon nor the
     * spinner changes.
     */
    private void setShortcutSpinnerSelected(int shiId) {
        List<LauncherItem> listShortcutActions = Const.getDefaultActionList("ic_w_",
                getApplicationContext());
        float pixSize = convertDpToPixel(10);
        String shortcutSelected = null;
        switch (shiId) {
            case 1:
                shortcutSelected = Prefs.getString("KEY_CONFIG_SHORTCUT_1",
                        "VIEW_MY_MUSIC_CONTROL");
                break;
            case 2:
                shortcutSelected = Prefs.getString("KEY_CONFIG_SHORTCUT_2",
                        "VIEW_MY_TOGGLES");
                break;
        }
        if (listShortcutActions != null && listShortcutActions.size() > 0 && !TextUtils.isEmpty(shortcutSelected)) {
            LauncherItem launcherItemSelected = null;
            int indexSelected = -1;
            for (int i = 0; i < listShortcutActions.size(); i++) {
                LauncherItem item = listShortcutActions.get(i);
                if (item != null && !TextUtils.isEmpty(item.getTapAction()) &&
                        item.getTapAction().equalsIgnoreCase(shortcutSelected)) {

                    indexSelected = i;
                    launcherItemSelected = item;
                    break;
                }
            }
            if (launcherItemSelected != null) {
                switch (shiId) {
                    case 1:
                        mShortcut1ImageView.setImageBitmap(launcherItemSelected.getBitmap(pixSize,
                                false, getApplicationContext()));
                        mShorcutSpinner1.setSelection(indexSelected);
                        break;
                    case 2:
                        mShortcut2ImageView.setImageBitmap(launcherItemSelected.getBitmap(pixSize,
                                false, getApplicationContext()));
                        mShorcutSpinner2.setSelection(indexSelected);
                        break;
                }
            }
        }
    }

    /**
     * interval is in milliseconds and the whole hours are cut down by integer division, so 3 h 59
     * min counts as 3 and shows the alert. INVISIBLE keeps the alert's layout space.
     */
    private void handleAlertWeatherInterval(long interval) {
        long hours = interval / (60 * 60 * 1000);
        if (hours < 4) {
            mWeatherIntervalAlertTv.setVisibility(View.VISIBLE);
        } else {
            mWeatherIntervalAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * value is in milliseconds and truncated to whole seconds: 7999 ms counts as 7 and hides the
     * alert, while 8000 ms shows it.
     */
    private void handleAlertScreenTime(long value) {
        long seconds = value / 1000;
        if (seconds > 7) {
            mScreenTimeAlertTv.setVisibility(View.VISIBLE);
        } else {
            mScreenTimeAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The plus/minus enable states are computed from the stepped value, not the old one. With max
     * 10 and progress 9, plus gives 10 and disables plus; with progress 1, minus gives 0 and
     * disables minus. SeekBar.setProgress clamps to its range, so a step past either end leaves
     * progress at the bound.
     */
    @Override
    protected void handlePlusMinus(AppCompatSeekBar seekBarView, boolean plus) {
        super.handlePlusMinus(seekBarView, plus);
        if (seekBarView != null) {
            int valueProgress = seekBarView.getProgress();

            int newValue = (plus) ? valueProgress + 1 : valueProgress - 1;
            boolean enableMinus;
            boolean enablePlus;
            if (plus) {
                enableMinus = true;
                enablePlus = seekBarView.getMax() > newValue;
            } else {
                enableMinus = newValue > 0;
                enablePlus = true;
            }

            // Only the three brightness bars get their progress and buttons updated here; any
            // other bar gets only the super call above.
            if (mAmbientBrightnessSeekBar != null && mAmbientBrightnessSeekBar.getId() == seekBarView.getId()) {
                seekBarView.setProgress(newValue);
                setViewEnabled(mBrightnessPlusAmbientIv, enablePlus);
                setViewEnabled(mBrightnessMinusAmbientIv, enableMinus);
            } else if (mNightModeBrightnessSeekBar != null && mNightModeBrightnessSeekBar.getId() == seekBarView.getId()) {
                seekBarView.setProgress(newValue);
                setViewEnabled(mBrightnessPlusNightModeIb, enablePlus);
                setViewEnabled(mBrightnessMinusNightModeIb, enableMinus);
            } else if (mNightModeBrightnessAmbientSeekBar != null && mNightModeBrightnessAmbientSeekBar.getId() == seekBarView.getId()) {
                seekBarView.setProgress(newValue);
                setViewEnabled(mBrightnessPlusNightModeAmbientIb, enablePlus);
                setViewEnabled(mBrightnessMinusNightModeAmbientIb, enableMinus);
            }
        }
    }
}
