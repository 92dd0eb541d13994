/*
 * Runs a watch-face settings screen for the indicator layout: a list of rows, each naming one
 * complication slot, plus switches and rows for size, background colour and transparency. Tapping
 * a row starts a picker activity through runPostDelayedActivity, passing an int argument and a
 * request code. onActivityResult maps the request code back to a preference key, updates that
 * row's text and hands the new value to propagateConfigChange. onHandleFeatureVisibility chooses
 * which rows appear and how they are titled from the context id. setValuesText fills each row from
 * LauncherManager at once, then asks the ProviderInfoRetriever held in mProviderInfoRetriever for
 * provider names, which arrive through a callback.
 */
package bribevan.android.watchface.base.activity.config.indicator;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.complications.ProviderInfoRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.ConfigManager;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.activity.config.BrightnessConfigActivity;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Serves as the click listener for the slot rows, bound through the OnClick annotation, and as the
 * checked-change listener for the three switches, which onInitListeners attaches. The slot ids
 * used in onClick, setValuesText and getIndicatorTitle form one numbering, so a change to one of
 * those tables must be matched in the others.
 */
public class IndicatorConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.indicatorLevelConfig)
    TwoLineConfigItemLayout mIndicatorLevelConfig;
    @BindView(R.id.complication7Config)
    TwoLineConfigItemLayout mComplication7Config;
    @BindView(R.id.complication5Config)
    TwoLineConfigItemLayout mComplication5Config;
    /**
     * This row serves two slots: the middle slot with id 1, and the capsule slot with id 13 when
     * the context id is 13. onClick, onActivityResult and setValuesText each choose between the
     * two.
     */
    @BindView(R.id.complication6Config)
    TwoLineConfigItemLayout mComplication6Config;
    @BindView(R.id.complication1Config)
    TwoLineConfigItemLayout mComplication1Config;
    @BindView(R.id.complication2Config)
    TwoLineConfigItemLayout mComplication2Config;
    @BindView(R.id.complication3Config)
    TwoLineConfigItemLayout mComplication3Config;
    @BindView(R.id.complication4Config)
    TwoLineConfigItemLayout mComplication4Config;
    @BindView(R.id.complication8Config)
    TwoLineConfigItemLayout mComplication8Config;
    @BindView(R.id.complication9Config)
    TwoLineConfigItemLayout mComplication9Config;
    @BindView(R.id.complication10Config)
    TwoLineConfigItemLayout mComplication10Config;
    @BindView(R.id.complication11Config)
    TwoLineConfigItemLayout mComplication11Config;
    @BindView(R.id.complicationBgConfig)
    TwoLineConfigItemLayout mComplicationBgConfig;
    @BindView(R.id.complicationSizeConfig)
    TwoLineConfigItemLayout mComplicationSizeConfig;
    @BindView(R.id.showNoDataSwitch)
    Switch mShowNoDataSwitch;
    @BindView(R.id.showWhiteBgSwitch)
    Switch mShowWhiteBgSwitch;
    @BindView(R.id.showIndicatorOuterRingSwitch)
    Switch mShowIndicatorOuterRingSwitch;
    /**
     * Shows the same stored value as mComplicationSizeConfig, KEY_CONFIG_INDICATOR_SIZE, worded as
     * a slot count. onHandleFeatureVisibility shows this row only in context 13, where the size
     * row is hidden.
     */
    @BindView(R.id.complicationSizeCountConfig)
    TwoLineConfigItemLayout mComplicationSizeCountConfig;

    /**
     * Holds the transparency controls, which are visible only in context 10 and in the default
     * visibility case.
     */
    @BindView(R.id.indicatorTransparencyLayout)
    LinearLayout mIndicatorTransparencyLayout;
    /**
     * Looks up which complication provider the watch face has in each slot. It is created and
     * initialised in onInitViews, queried in setValuesText and released in onDestroy, so it must
     * exist before setValuesText runs.
     */
    private ProviderInfoRetriever mProviderInfoRetriever;
    /**
     * Subtracted from the stored transparency level before display, so the stored default of 10
     * appears as 9.
     */
    private int mOffsetLevel = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_indicator);
    }

    /**
     * The level row is refreshed on every resume. onActivityResult has no case for the brightness
     * picker's request code, so this call is what updates that row after the picker closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        readLevels();
    }

    /**
     * Releases the connection that init opened in onInitViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mProviderInfoRetriever.release();
    }

    /**
     * Only RESULT_OK results are applied, so a cancelled picker leaves both the preference and the
     * row unchanged. Each request code sets the inherited mPrefsKey, updates the matching row and
     * picks the value to store. Slot pickers store the shortcut key string; colour and size
     * pickers store the int id. For example, a result for ACTIVITY_RESULT_INDICATOR_7 stores key
     * under KEY_CONFIG_INDICATOR_SHORTCUT_LEFT and rewrites the complication 7 row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String key = getKeyFromIntent(data);
            // keyExtra carries an external app name. When it is non-empty, setValueByKey shows it
            // in place of the LauncherManager lookup of key.
            String keyExtra = getKeyExtraFromIntent(data);
            // The id is read for every result, but only the colour and size cases use it.
            int id = getIdFromIntent(data);
            // Shortcut results store the key, size and colour results store the id
            Object value = null;
            boolean doFeatureVisibility = false;
            switch (requestCode) {
                case Const.ACTIVITY_RESULT_INDICATOR_7:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT";
                    setValueByKey(mComplication7Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_5:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT";
                    setValueByKey(mComplication5Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_6:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_MID";
                    setValueByKey(mComplication6Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_1:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_1";
                    setValueByKey(mComplication1Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_2:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_2";
                    setValueByKey(mComplication2Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_3:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_3";
                    setValueByKey(mComplication3Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_4:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_4";
                    setValueByKey(mComplication4Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_8:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_8";
                    setValueByKey(mComplication8Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_9:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_9";
                    setValueByKey(mComplication9Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_10:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_10";
                    setValueByKey(mComplication10Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_11:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_11";
                    setValueByKey(mComplication11Config, key, keyExtra);
                    value = key;
                    break;
                // The capsule slot has its own preference key but writes its text into the
                // complication 6 row, the same row the middle slot uses.
                case Const.ACTIVITY_RESULT_INDICATOR_CAPSULE:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SHORTCUT_CAPSULE";
                    setValueByKey(mComplication6Config, key, keyExtra);
                    value = key;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_BG_COLOR:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_BG_COLOR";
                    setColor(id);
                    value = id;
                    break;
                case Const.ACTIVITY_RESULT_INDICATOR_SIZE:
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SIZE";
                    setSizeDesc(mComplicationSizeConfig, id);
                    value = id;
                    break;
                // Writes the same KEY_CONFIG_INDICATOR_SIZE key as the size picker above. It also
                // sets doFeatureVisibility, because in context 13 the size decides whether the
                // complication 3 and 9 rows are shown and which icons the other rows use.
                case Const.ACTIVITY_RESULT_INDICATOR_SIZE_COUNT:
                    doFeatureVisibility = true;
                    mPrefsKey = "KEY_CONFIG_INDICATOR_SIZE";
                    setSizeCountDesc(mComplicationSizeCountConfig, id);
                    value = id;
                    break;
            }
            // Runs after the switch so that mPrefsKey already holds the key chosen by the matching
            // case.
            propagateConfigChange(mPrefsKey, value);
            // onHandleFeatureVisibility reads the size from Prefs through getIndicatorSize. That
            // is why it runs only after the new value has been handed to propagateConfigChange.
            if (doFeatureVisibility && requestCode == Const.ACTIVITY_RESULT_INDICATOR_SIZE_COUNT) {
                onHandleFeatureVisibility(getContextId());
            }
        }
    }

    /**
     * The second argument to runPostDelayedActivity goes to the picker. For the slot pickers it is
     * the same complication id that setValuesText and getIndicatorTitle use. For example, the
     * complication 3 row passes 10 in context 13 and 4 otherwise, and both come back as
     * ACTIVITY_RESULT_INDICATOR_3.
     */
    @OnClick({R.id.complication7Config, R.id.complication11Config, R.id.complication1Config, R.id.complication2Config, R.id.complication3Config, R.id.complication4Config, R.id.complicationBgConfig,
            R.id.complication10Config, R.id.complication9Config, R.id.complication6Config, R.id.complicationSizeConfig, R.id.complication5Config, R.id.complication8Config, R.id.indicatorLevelConfig, R.id.complicationSizeCountConfig})
    @Override
    public void onClick(View view) {
        // Context 13 is the layout where the capsule slot takes the place of the middle slot, and
        // where the complication 3 and 9 rows use ids 10 and 9 instead of 4 and 5.
        boolean isCapsule = getContextId() == 13;
        switch (view.getId()) {
            case R.id.indicatorLevelConfig:
                // No case in onActivityResult handles this request code; readLevels in onResume
                // refreshes the level row instead.
                runPostDelayedActivity(BrightnessConfigActivity.class, 4, true, 2521);
                break;
            case R.id.complication7Config:
                runPostDelayedActivity(IndicatorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_INDICATOR_7);
                break;
            case R.id.complication5Config:
                runPostDelayedActivity(IndicatorConfigListActivity.class, 2, true, Const.ACTIVITY_RESULT_INDICATOR_5);
                break;
            case R.id.complication6Config:
                if (isCapsule) {
                    runPostDelayedActivity(IndicatorConfigListActivity.class, 13, true, Const.ACTIVITY_RESULT_INDICATOR_CAPSULE);
                } else {
                    runPostDelayedActivity(IndicatorConfigListActivity.class, 1, true, Const.ACTIVITY_RESULT_INDICATOR_6);
                }
                break;
            case R.id.complication1Config:
                runPostDelayedActivity(IndicatorConfigListActivity.class, 3, true, Const.ACTIVITY_RESULT_INDICATOR_1);
                break;
            case R.id.complication2Config:
                runPostDelayedActivity(IndicatorConfigListActivity.class, 8, true, Const.ACTIVITY_RESULT_INDICATOR_2);
                break;
            case R.id.complication3Config:
                if (isCapsule) {
                    runPostDelayedActivity(IndicatorConfigListActivity.class, 10, true, Const.ACTIVITY_RESULT_INDICATOR_3);
                } else {
                    runPostDelayedActivity(IndicatorConfigListActivity.class, 4, true, Const.ACTIVITY_RESULT_INDICATOR_3);
                }
                break;
            case R.id.complication4Config:
                runPostDelayedActivity(IndicatorConfigListActivity.class, 12, true, Const.ACTIVITY_RESULT_INDICATOR_4);
                break;
            case R.id.complication8Config:
                runPostDelayedActivity(IndicatorConfigListActivity.class, 11, true, Const.ACTIVITY_RESULT_INDICATOR_8);
                break;
            case R.id.complication9Config:
                if (isCapsule) {
                    runPostDelayedActivity(IndicatorConfigListActivity.class, 9, true, Const.ACTIVITY_RESULT_INDICATOR_9);
                } else {
                    runPostDelayedActivity(IndicatorConfigListActivity.class, 5, true, Const.ACTIVITY_RESULT_INDICATOR_9);
                }
                break;
            case R.id.complication10Config:
                runPostDelayedActivity(IndicatorConfigListActivity.class, 7, true, Const.ACTIVITY_RESULT_INDICATOR_10);
                break;
            case R.id.complication11Config:
                runPostDelayedActivity(IndicatorConfigListActivity.class, 6, true, Const.ACTIVITY_RESULT_INDICATOR_11);
                break;
            case R.id.complicationBgConfig:
                runPostDelayedActivity(IndicatorBgColorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_INDICATOR_BG_COLOR);
                break;
            // Both size rows open the same picker class and differ only in the second argument and
            // the request code. onActivityResult stores both results under
            // KEY_CONFIG_INDICATOR_SIZE.
            case R.id.complicationSizeConfig:
                runPostDelayedActivity(IndicatorSizeConfigListActivity.class, 1, true, Const.ACTIVITY_RESULT_INDICATOR_SIZE);
                break;
            case R.id.complicationSizeCountConfig:
                runPostDelayedActivity(IndicatorSizeConfigListActivity.class, 2, true, Const.ACTIVITY_RESULT_INDICATOR_SIZE_COUNT);
                break;
        }
    }

    /**
     * Each switch writes its own boolean key. These are the same keys onSetDataFromPrefs reads,
     * where every switch defaults to on. A change from any other button is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mShowNoDataSwitch) {
            propagateConfigChange("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", buttonView.isChecked());
        } else if (buttonView == mShowWhiteBgSwitch) {
            propagateConfigChange("KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR", buttonView.isChecked());
        } else if (buttonView == mShowIndicatorOuterRingSwitch) {
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_OUTER_RING", buttonView.isChecked());
        }
    }

    /**
     * Restores the screen from Prefs. The switches default to true, the background colour to 1
     * (accent) and the size to 1. The size row and the size-count row are both filled from the one
     * size value; for example, a stored 2 shows the large-5 text in the count row. setValuesText
     * then uses mProviderInfoRetriever, so onInitViews must already have run.
     */
    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        mShowNoDataSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", true));
        mShowWhiteBgSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR", true));
        mShowIndicatorOuterRingSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_OUTER_RING", true));
        setColor(Prefs.getInt("KEY_CONFIG_INDICATOR_BG_COLOR", 1));
        setSizeDesc(mComplicationSizeConfig, getIndicatorSize());
        setSizeCountDesc(mComplicationSizeCountConfig, getIndicatorSize());
        setValuesText();
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        mShowNoDataSwitch.setOnCheckedChangeListener(this);
        mShowWhiteBgSwitch.setOnCheckedChangeListener(this);
        mShowIndicatorOuterRingSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * The retriever gets the application context and a ThreadPerTaskExecutor. init must be called
     * before any retrieveProviderInfo call in setValuesText.
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();
        mProviderInfoRetriever = new ProviderInfoRetriever(getApplicationContext(), new ThreadPerTaskExecutor());
        mProviderInfoRetriever.init();
    }

    /**
     * With no stored level the default is 10, which setLevel shows as 9.
     */
    private void readLevels() {
        setLevel(mIndicatorLevelConfig, Prefs.getInt("KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL", 10));
    }

    /**
     * Formats value minus mOffsetLevel into the level string, so a stored 10 shows as 9 and a
     * stored 1 as 0. A null row is skipped.
     */
    private void setLevel(TwoLineConfigItemLayout config, int value) {
        if (config != null) {
            config.setDesc(getString(R.string.config_night_mode_level, String.valueOf(value - mOffsetLevel)));
        }
    }

    /**
     * First picks one of six sets of extras from the context id. Context 3 shows size and
     * background colour; 7 shows the white background switch; 10 shows transparency and the
     * outer-ring switch; 12 and 14 show no extras; 13 shows the size-count row. Any other id shows
     * size and transparency. isIndicator separates the multi-slot layouts 10, 12, 13 and 14 from
     * all other contexts, which get only the left, middle and right rows.
     */
    @Override
    protected void onHandleFeatureVisibility(int contextId) {
        super.onHandleFeatureVisibility(contextId);
        boolean isIndicator;
        int isSize, showBgColor, showWhiteBg, showSizeCount, showTransparency, showOuterRing;
        switch (contextId) {
            case 3:
                isIndicator = false;
                isSize = View.VISIBLE;
                showBgColor = View.VISIBLE;
                showWhiteBg = View.GONE;
                showSizeCount = View.GONE;
                showTransparency = View.GONE;
                showOuterRing = View.GONE;
                break;
            case 7:
                isIndicator = false;
                isSize = View.GONE;
                showBgColor = View.GONE;
                showWhiteBg = View.VISIBLE;
                showSizeCount = View.GONE;
                showTransparency = View.GONE;
                showOuterRing = View.GONE;
                break;
            case 10:
                isIndicator = true;
                isSize = View.GONE;
                showBgColor = View.GONE;
                showWhiteBg = View.GONE;
                showSizeCount = View.GONE;
                showTransparency = View.VISIBLE;
                showOuterRing = View.VISIBLE;
                break;
            case 12:
            case 14:
                isIndicator = true;
                isSize = View.GONE;
                showBgColor = View.GONE;
                showWhiteBg = View.GONE;
                showSizeCount = View.GONE;
                showTransparency = View.GONE;
                showOuterRing = View.GONE;
                break;
            case 13:
                isIndicator = true;
                isSize = View.GONE;
                showBgColor = View.GONE;
                showWhiteBg = View.GONE;
                showSizeCount = View.VISIBLE;
                showTransparency = View.GONE;
                showOuterRing = View.GONE;
                break;
            default:
                isIndicator = false;
                isSize = View.VISIBLE;
                showBgColor = View.GONE;
                showWhiteBg = View.GONE;
                showSizeCount = View.GONE;
                showTransparency = View.VISIBLE;
                showOuterRing = View.GONE;
                break;
        }
        mComplicationSizeConfig.setVisibility(isSize);
        // Every slot row is hidden before the per-context branch shows its own set. This way, rows
        // from an earlier layout never stay visible when the method runs again, for example after
        // a size-count change.
        mComplication1Config.setVisibility(View.GONE);
        mComplication2Config.setVisibility(View.GONE);
        mComplication3Config.setVisibility(View.GONE);
        mComplication4Config.setVisibility(View.GONE);
        mComplication5Config.setVisibility(View.GONE);
        mComplication6Config.setVisibility(View.GONE);
        mComplication7Config.setVisibility(View.GONE);
        mComplication8Config.setVisibility(View.GONE);
        mComplication9Config.setVisibility(View.GONE);
        mComplication10Config.setVisibility(View.GONE);
        mComplication11Config.setVisibility(View.GONE);
        if (isIndicator) {
            switch (contextId) {
                case 10:
                    mComplication1Config.setVisibility(View.VISIBLE);
                    mComplication3Config.setVisibility(View.VISIBLE);
                    mComplication5Config.setVisibility(View.VISIBLE);
                    mComplication6Config.setVisibility(View.VISIBLE);
                    mComplication7Config.setVisibility(View.VISIBLE);
                    mComplication9Config.setVisibility(View.VISIBLE);
                    mComplication11Config.setVisibility(View.VISIBLE);
                    // Icons and titles are set on every call because one row stands for different
                    // positions in different contexts. For example, the complication 1 row takes
                    // the 61 icon in context 12 and the t_1 icon in context 13.
                    mComplication1Config.setIcon(R.drawable.ic_menu_w_complication_1);
                    mComplication3Config.setIcon(R.drawable.ic_menu_w_complication_3);
                    mComplication9Config.setIcon(R.drawable.ic_menu_w_complication_9);
                    mComplication11Config.setIcon(R.drawable.ic_menu_w_complication_11);
                    mComplication7Config.setIcon(R.drawable.ic_menu_w_complication_7);
                    mComplication5Config.setIcon(R.drawable.ic_menu_w_complication_5);
                    mComplication6Config.setIcon(R.drawable.ic_menu_w_complication_6);
                    mComplication1Config.setTitle(getIndicatorTitle(3));
                    mComplication3Config.setTitle(getIndicatorTitle(4));
                    mComplication9Config.setTitle(getIndicatorTitle(5));
                    mComplication11Config.setTitle(getIndicatorTitle(6));
                    mComplication7Config.setTitle(getIndicatorTitle(0));
                    mComplication5Config.setTitle(getIndicatorTitle(2));
                    mComplication6Config.setTitle(getIndicatorTitle(1));
                    break;
                case 12:
                    mComplication1Config.setVisibility(View.VISIBLE);
                    mComplication2Config.setVisibility(View.VISIBLE);
                    mComplication3Config.setVisibility(View.VISIBLE);
                    mComplication9Config.setVisibility(View.VISIBLE);
                    mComplication10Config.setVisibility(View.VISIBLE);
                    mComplication11Config.setVisibility(View.VISIBLE);
                    mComplication1Config.setIcon(R.drawable.ic_menu_w_complication_61);
                    mComplication2Config.setIcon(R.drawable.ic_menu_w_complication_62);
                    mComplication3Config.setIcon(R.drawable.ic_menu_w_complication_63);
                    mComplication9Config.setIcon(R.drawable.ic_menu_w_complication_69);
                    mComplication10Config.setIcon(R.drawable.ic_menu_w_complication_610);
                    mComplication11Config.setIcon(R.drawable.ic_menu_w_complication_611);
                    mComplication1Config.setTitle(getIndicatorTitle(3));
                    mComplication2Config.setTitle(getIndicatorTitle(8));
                    mComplication3Config.setTitle(getIndicatorTitle(4));
                    mComplication9Config.setTitle(getIndicatorTitle(5));
                    mComplication10Config.setTitle(getIndicatorTitle(7));
                    mComplication11Config.setTitle(getIndicatorTitle(6));
                    break;
                case 13:
                    // Complications 3 and 9 are only available with the small indicator size
                    boolean showSmall = getIndicatorSize() == 1;
                    // Example: with size 2, the complication 3 and 9 rows become GONE and the
                    // other rows switch to their t_5 icons, leaving five slot rows. With size 1,
                    // seven slot rows are shown.
                    int showIfSmall = showSmall ? View.VISIBLE : View.GONE;
                    mComplication1Config.setVisibility(View.VISIBLE);
                    mComplication3Config.setVisibility(showIfSmall);
                    mComplication4Config.setVisibility(View.VISIBLE);
                    mComplication6Config.setVisibility(View.VISIBLE);
                    mComplication8Config.setVisibility(View.VISIBLE);
                    mComplication9Config.setVisibility(showIfSmall);
                    mComplication11Config.setVisibility(View.VISIBLE);
                    mComplication1Config.setIcon(showSmall ? R.drawable.ic_menu_w_complication_t_1 : R.drawable.ic_menu_w_complication_t_5_1);
                    mComplication3Config.setIcon(R.drawable.ic_menu_w_complication_t_3);
                    mComplication4Config.setIcon(showSmall ? R.drawable.ic_menu_w_complication_t_4 : R.drawable.ic_menu_w_complication_t_5_4);
                    mComplication8Config.setIcon(showSmall ? R.drawable.ic_menu_w_complication_t_8 : R.drawable.ic_menu_w_complication_t_5_8);
                    mComplication9Config.setIcon(R.drawable.ic_menu_w_complication_t_9);
                    mComplication11Config.setIcon(showSmall ? R.drawable.ic_menu_w_complication_t_11 : R.drawable.ic_menu_w_complication_t_5_11);
                    mComplication6Config.setIcon(showSmall ? R.drawable.ic_menu_w_complication_t_capsule : R.drawable.ic_menu_w_complication_t_5_capsule);
                    mComplication1Config.setTitle(getIndicatorTitle(3));
                    mComplication3Config.setTitle(getIndicatorTitle(10));
                    mComplication4Config.setTitle(getIndicatorTitle(12));
                    mComplication8Config.setTitle(getIndicatorTitle(11));
                    mComplication9Config.setTitle(getIndicatorTitle(9));
                    mComplication11Config.setTitle(getIndicatorTitle(6));
                    mComplication6Config.setTitle(getIndicatorTitle(13));
                    break;
                case 14:
                    mComplication5Config.setVisibility(View.VISIBLE);
                    mComplication6Config.setVisibility(View.VISIBLE);
                    mComplication7Config.setVisibility(View.VISIBLE);
                    mComplication2Config.setVisibility(View.VISIBLE);
                    mComplication10Config.setVisibility(View.VISIBLE);
                    mComplication7Config.setIcon(R.drawable.ic_menu_w_complication_s_5_8);
                    mComplication5Config.setIcon(R.drawable.ic_menu_w_complication_s_5_4);
                    mComplication6Config.setIcon(R.drawable.ic_menu_w_complication_s_5_6);
                    mComplication2Config.setIcon(R.drawable.ic_menu_w_complication_s_5_2);
                    mComplication10Config.setIcon(R.drawable.ic_menu_w_complication_s_5_10);
                    mComplication5Config.setTitle(getIndicatorTitle(2));
                    mComplication6Config.setTitle(getIndicatorTitle(1));
                    mComplication7Config.setTitle(getIndicatorTitle(0));
                    mComplication2Config.setTitle(getIndicatorTitle(8));
                    mComplication10Config.setTitle(getIndicatorTitle(7));
                    break;
            }
        } else {
            // Every context other than 10, 12, 13 and 14, including 3 and 7, shows only the three
            // bottom rows. These use the 3x icons and are titled left, bottom and right by the
            // default table in getIndicatorTitle.
            mComplication5Config.setVisibility(View.VISIBLE);
            mComplication6Config.setVisibility(View.VISIBLE);
            mComplication7Config.setVisibility(View.VISIBLE);
            mComplication7Config.setIcon(R.drawable.ic_menu_w_complication_39);
            mComplication5Config.setIcon(R.drawable.ic_menu_w_complication_33);
            mComplication6Config.setIcon(R.drawable.ic_menu_w_complication_36);
            mComplication5Config.setTitle(getIndicatorTitle(2));
            mComplication6Config.setTitle(getIndicatorTitle(1));
            mComplication7Config.setTitle(getIndicatorTitle(0));
        }
        // The extras are applied last, from the values chosen at the top, independently of the
        // slot rows.
        mComplicationBgConfig.setVisibility(showBgColor);
        mShowWhiteBgSwitch.setVisibility(showWhiteBg);
        mComplicationSizeCountConfig.setVisibility(showSizeCount);
        mIndicatorTransparencyLayout.setVisibility(showTransparency);
        mShowIndicatorOuterRingSwitch.setVisibility(showOuterRing);
    }

    /**
     * Reads every slot's LauncherItem once. It then builds the list of watch-face complication ids
     * whose item is a complications provider, using the numbering of the current context. Only
     * those ids are sent to retrieveProviderInfo. Example: in context 14, if only the left and
     * right items are providers, indices becomes [0, 2] and the callback is called for ids 0 and
     * 2.
     */
    private void setValuesText() {
        List<Integer> indices = new ArrayList<>();
        final LauncherItem complications7_11_6 = LauncherManager.getInstance().getIndicatorLeft();
        final LauncherItem complications5_11_6 = LauncherManager.getInstance().getIndicatorRight();
        final LauncherItem complications6_11_6 = LauncherManager.getInstance().getIndicatorMid();
        final LauncherItem complications1_2_10 = LauncherManager.getInstance().getIndicator1();
        final LauncherItem complications2_6_10 = LauncherManager.getInstance().getIndicator2();
        final LauncherItem complications3_4_3 = LauncherManager.getInstance().getIndicator3();
        final LauncherItem complications4_4_3 = LauncherManager.getInstance().getIndicator4();
        final LauncherItem complications8_4_3 = LauncherManager.getInstance().getIndicator8();
        final LauncherItem complications9_4_3 = LauncherManager.getInstance().getIndicator9();
        final LauncherItem complications10_4_3 = LauncherManager.getInstance().getIndicator10();
        final LauncherItem complications11_4_3 = LauncherManager.getInstance().getIndicator11();
        final LauncherItem complicationsCapsule = LauncherManager.getInstance().getIndicatorCapsule();

        // If hasMoreComplications is true but the context id is not 10, 12, 13 or 14, no case
        // matches. indices then stays empty and no provider names are requested.
        if (hasMoreComplications()) {
            switch (getContextId()) {
                case 10:
                    if (complications1_2_10 != null && complications1_2_10.isComplicationsProvider()) {
                        indices.add(3);
                    }
                    if (complications3_4_3 != null && complications3_4_3.isComplicationsProvider()) {
                        indices.add(4);
                    }
                    if (complications7_11_6 != null && complications7_11_6.isComplicationsProvider()) {
                        indices.add(0);
                    }
                    if (complications5_11_6 != null && complications5_11_6.isComplicationsProvider()) {
                        indices.add(2);
                    }
                    if (complications6_11_6 != null && complications6_11_6.isComplicationsProvider()) {
                        indices.add(1);
                    }
                    if (complications9_4_3 != null && complications9_4_3.isComplicationsProvider()) {
                        indices.add(5);
                    }
                    if (complications11_4_3 != null && complications11_4_3.isComplicationsProvider()) {
                        indices.add(6);
                    }
                    break;
                case 12:
                    if (complications1_2_10 != null && complications1_2_10.isComplicationsProvider()) {
                        indices.add(3);
                    }
                    if (complications2_6_10 != null && complications2_6_10.isComplicationsProvider()) {
                        indices.add(8);
                    }
                    if (complications3_4_3 != null && complications3_4_3.isComplicationsProvider()) {
                        indices.add(4);
                    }
                    if (complications9_4_3 != null && complications9_4_3.isComplicationsProvider()) {
                        indices.add(5);
                    }
                    if (complications10_4_3 != null && complications10_4_3.isComplicationsProvider()) {
                        indices.add(7);
                    }
                    if (complications11_4_3 != null && complications11_4_3.isComplicationsProvider()) {
                        indices.add(6);
                    }
                    break;
                case 13:
                    if (complications1_2_10 != null && complications1_2_10.isComplicationsProvider()) {
                        indices.add(3);
                    }
                    if (complications3_4_3 != null && complications3_4_3.isComplicationsProvider()) {
                        indices.add(10);
                    }
                    if (complications4_4_3 != null && complications4_4_3.isComplicationsProvider()) {
                        indices.add(12);
                    }
                    if (complications8_4_3 != null && complications8_4_3.isComplicationsProvider()) {
                        indices.add(11);
                    }
                    if (complications9_4_3 != null && complications9_4_3.isComplicationsProvider()) {
                        indices.add(9);
                    }
                    if (complications11_4_3 != null && complications11_4_3.isComplicationsProvider()) {
                        indices.add(6);
                    }
                    if (complicationsCapsule != null && complicationsCapsule.isComplicationsProvider()) {
                        indices.add(13);
                    }
                    break;
                case 14:
                    if (complications2_6_10 != null && complications2_6_10.isComplicationsProvider()) {
                        indices.add(8);
                    }
                    if (complications10_4_3 != null && complications10_4_3.isComplicationsProvider()) {
                        indices.add(7);
                    }
                    if (complications7_11_6 != null && complications7_11_6.isComplicationsProvider()) {
                        indices.add(0);
                    }
                    if (complications5_11_6 != null && complications5_11_6.isComplicationsProvider()) {
                        indices.add(2);
                    }
                    if (complications6_11_6 != null && complications6_11_6.isComplicationsProvider()) {
                        indices.add(1);
                    }
                    break;
            }
        } else {
            if (complications7_11_6 != null && complications7_11_6.isComplicationsProvider()) {
                indices.add(0);
            }
            if (complications5_11_6 != null && complications5_11_6.isComplicationsProvider()) {
                indices.add(2);
            }
            if (complications6_11_6 != null && complications6_11_6.isComplicationsProvider()) {
                indices.add(1);
            }
        }
        // ConfigManager gets the application context only when it has none. This happens before
        // getWatchFaceComponent is read as the retriever's target.
        if (ConfigManager.getInstance().isContextEmpty()) {
            ConfigManager.getInstance().setContext(getApplicationContext());
        }
        mProviderInfoRetriever.retrieveProviderInfo(new ProviderInfoRetriever.OnProviderInfoReceivedCallback() {
            @Override
            public void onProviderInfoReceived(int watchFaceComplicationId, @Nullable ComplicationProviderInfo complicationProviderInfo) {
                // A slot with no provider info gets the text Empty. Because that text is
                // non-empty, setValue shows it with the external suffix rather than the app name.
                String external = complicationProviderInfo != null ? complicationProviderInfo.providerName : "Empty";
                // Ids map back to rows the same way onClick maps rows to ids. Both 5 and 9 land on
                // the complication 9 row, and both 4 and 10 on the complication 3 row, because
                // contexts 10 and 13 number those positions differently. Id 13 writes the capsule
                // item into the complication 6 row.
                switch (watchFaceComplicationId) {
                    case 0:
                        setValue(mComplication7Config, complications7_11_6, external);
                        break;
                    case 1:
                        setValue(mComplication6Config, complications6_11_6, external);
                        break;
                    case 2:
                        setValue(mComplication5Config, complications5_11_6, external);
                        break;
                    case 3:
                        setValue(mComplication1Config, complications1_2_10, external);
                        break;
                    case 8:
                        setValue(mComplication2Config, complications2_6_10, external);
                        break;
                    case 5:
                    case 9:
                        setValue(mComplication9Config, complications9_4_3, external);
                        break;
                    case 11:
                        setValue(mComplication8Config, complications8_4_3, external);
                        break;
                    case 7:
                        setValue(mComplication10Config, complications10_4_3, external);
                        break;
                    case 6:
                        setValue(mComplication11Config, complications11_4_3, external);
                        break;
                    case 4:
                    case 10:
                        setValue(mComplication3Config, complications3_4_3, external);
                        break;
                    case 12:
                        setValue(mComplication4Config, complications4_4_3, external);
                        break;
                    case 13:
                        setValue(mComplication6Config, complicationsCapsule, external);
                        break;
                }
            }
        }, ConfigManager.getInstance().getWatchFaceComponent(), Util.toIntArray(indices));
        // These direct calls pass no external name, so every row is filled at once with its
        // LauncherItem app name or the not-configured text. The callback may then overwrite the
        // provider-backed rows with the provider name. The complication 6 row takes the capsule
        // item only in context 13, matching onClick.
        setValue(mComplication7Config, complications7_11_6, null);
        setValue(mComplication5Config, complications5_11_6, null);
        if (getContextId() == 13) {
            setValue(mComplication6Config, complicationsCapsule, null);
        } else {
            setValue(mComplication6Config, complications6_11_6, null);
        }
        setValue(mComplication1Config, complications1_2_10, null);
        setValue(mComplication2Config, complications2_6_10, null);
        setValue(mComplication3Config, complications3_4_3, null);
        setValue(mComplication4Config, complications4_4_3, null);
        setValue(mComplication8Config, complications8_4_3, null);
        setValue(mComplication9Config, complications9_4_3, null);
        setValue(mComplication10Config, complications10_4_3, null);
        setValue(mComplication11Config, complications11_4_3, null);
    }

    /**
     * A missing LauncherItem always gives the not-configured text, even when external is set.
     * Otherwise a non-empty external name wins over the app name: a provider name p is shown as p,
     * a space, then the complication_external string. A null row is skipped.
     */
    private void setValue(TwoLineConfigItemLayout item, LauncherItem launcherItem, @Nullable String external) {
        if (item != null) {
            if (launcherItem != null) {
                if (TextUtils.isEmpty(external)) {
                    item.setDesc(launcherItem.getAppName());
                } else {
                    item.setDesc(external + " " + getString(R.string.complication_external));
                }
            } else {
                item.setDesc(getString(R.string.config_item_not_configured));
            }
        }
    }

    /**
     * Used for fresh picker results. The external app name from the result intent wins. With none,
     * the key is looked up in LauncherManager, and a lookup that returns null shows the
     * not-configured text.
     */
    private void setValueByKey(TwoLineConfigItemLayout item, String key, String externalAppName) {
        if (item != null) {
            if (!TextUtils.isEmpty(externalAppName)) {
                item.setDesc(externalAppName + " " + getString(R.string.complication_external));
            } else {
                LauncherItem by = LauncherManager.getInstance().getIndicatorItem(key);
                if (by != null) {
                    item.setDesc(by.getAppName());
                } else {
                    item.setDesc(getString(R.string.config_item_not_configured));
                }
            }
        }
    }

    /**
     * The text comes from getSize. A null row is skipped.
     */
    private void setSizeDesc(TwoLineConfigItemLayout item, int size) {
        if (item != null) {
            item.setDesc(getSize(size));
        }
    }

    /**
     * The text comes from getSizeCount, which returns null for sizes other than 1 and 2.
     */
    private void setSizeCountDesc(TwoLineConfigItemLayout item, int sizeCount) {
        if (item != null) {
            item.setDesc(getSizeCount(sizeCount));
        }
    }

    /**
     * Only 1 (accent) and 2 (white) have a label. Any other value leaves the background row's text
     * unchanged rather than clearing it.
     */
    private void setColor(int color) {
        String desc = null;
        switch (color) {
            case 1:
                desc = getString(R.string.color_accent);
                break;
            case 2:
                desc = getString(R.string.color_white);
                break;
        }
        if (!TextUtils.isEmpty(desc)) {
            mComplicationBgConfig.setDesc(desc);
        }
    }

    /**
     * The title depends on both the context and the id, so the same id can name different
     * positions. For example, id 4 is right middle in context 10 but right bottom in context 12.
     * An id missing from the context's table returns null.
     */
    private String getIndicatorTitle(int id) {
        String title = null;
        int contextId = getContextId();
        switch (contextId) {
            case 10:
                switch (id) {
                    case 0:
                        title = getString(R.string.config_complication_left_bottom);
                        break;
                    case 1:
                        title = getString(R.string.config_complication_bottom_middle);
                        break;
                    case 2:
                        title = getString(R.string.config_complication_right_bottom);
                        break;
                    case 3:
                        title = getString(R.string.config_complication_right_top);
                        break;
                    case 4:
                        title = getString(R.string.config_complication_right_middle);
                        break;
                    case 5:
                        title = getString(R.string.config_complication_left_middle);
                        break;
                    case 6:
                        title = getString(R.string.config_complication_left_top);
                        break;
                }
                break;
            case 12:
                switch (id) {
                    case 3:
                        title = getString(R.string.config_complication_right_top);
                        break;
                    case 4:
                        title = getString(R.string.config_complication_right_bottom);
                        break;
                    case 5:
                        title = getString(R.string.config_complication_left_bottom);
                        break;
                    case 6:
                        title = getString(R.string.config_complication_left_top);
                        break;
                    case 7:
                        title = getString(R.string.config_complication_left_middle);
                        break;
                    case 8:
                        title = getString(R.string.config_complication_right_middle);
                        break;
                }
                break;
            case 13:
                switch (id) {
                    case 3:
                        title = getString(R.string.config_complication_right_top);
                        break;
                    case 6:
                        title = getString(R.string.config_complication_left_top);
                        break;
                    case 9:
                        title = getString(R.string.config_complication_left_middle);
                        break;
                    case 10:
                        title = getString(R.string.config_complication_right_middle);
                        break;
                    case 11:
                        title = getString(R.string.config_complication_left_bottom);
                        break;
                    case 12:
                        title = getString(R.string.config_complication_right_bottom);
                        break;
                    case 13:
                        title = getString(R.string.config_complication_bottom_middle);
                        break;
                }
                break;
            case 14:
                switch (id) {
                    case 0:
                        title = getString(R.string.config_complication_left_bottom);
                        break;
                    case 1:
                        title = getString(R.string.config_complication_bottom_middle);
                        break;
                    case 2:
                        title = getString(R.string.config_complication_right_bottom);
                        break;
                    case 7:
                        title = getString(R.string.config_complication_left_top);
                        break;
                    case 8:
                        title = getString(R.string.config_complication_right_top);
                        break;
                }
                break;
            default:
                switch (id) {
                    case 0:
                        title = getString(R.string.config_complication_left);
                        break;
                    case 1:
                        title = getString(R.string.config_complication_bottom);
                        break;
                    case 2:
                        title = getString(R.string.config_complication_right);
                        break;
                }
                break;
        }
        return title;
    }

    /**
     * 1 gives the small-7 text and 2 the large-5 text, matching the seven and five slot rows that
     * context 13 shows for those sizes. Any other value returns null.
     */
    private String getSizeCount(int size) {
        String desc = null;
        switch (size) {
            case 1:
                desc = getString(R.string.size_count_small_7);
                break;
            case 2:
                desc = getString(R.string.size_count_large_5);
                break;
        }
        return desc;
    }

    /**
     * Defaults to 1, the small size, which context 13 needs in order to show the complication 3
     * and 9 rows.
     */
    private int getIndicatorSize() {
        return Prefs.getInt("KEY_CONFIG_INDICATOR_SIZE", 1);
    }

    /**
     * Runs each submitted task on a new thread, with no pooling or queueing. The retriever hands
     * its lookups to this executor.
     */
    class ThreadPerTaskExecutor implements Executor {
        @Override
        public void execute(Runnable r) {
            new Thread(r).start();
        }
    }
}
