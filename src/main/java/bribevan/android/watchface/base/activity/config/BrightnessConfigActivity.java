package bribevan.android.watchface.base.activity.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;

/**
 * Sets one brightness level, chosen by the id in the intent: 1 night mode, 2 night mode ambient,
 * 3 ambient, 4 indicator transparency. Levels are stored as 1 to 11 (progress 0 to 10 plus one),
 * like the phone's brightness seek bars. Each change is stored and propagated here, and no result
 * is returned: the callers read the key again in onResume.
 */
public class BrightnessConfigActivity extends BaseWearConfigActivity {

    @BindView(R.id.titleLayout)
    ActivityTitleLayout mTitleLayout;
    @BindView(R.id.brightnessSeekBar)
    AppCompatSeekBar mSeekBar;

    private int mMaxLevel = 11;
    private int mOffsetLevel = 1;
    private int mDefaultLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_brightness);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        // The defaults match the ones the callers read back.
        switch (mId) {
            case 1:
                mPrefsKey = "KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE";
                mDefaultLevel = 1;
                mTitle = getString(R.string.config_brightness_night_mode);
                break;
            case 2:
                mPrefsKey = "KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT";
                mDefaultLevel = 11;
                mTitle = getString(R.string.config_brightness_night_mode_ambient);
                break;
            case 3:
                mPrefsKey = "KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT";
                mDefaultLevel = 11;
                mTitle = getString(R.string.config_brightness_ambient);
                break;
            case 4:
                mPrefsKey = "KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL";
                mDefaultLevel = 10;
                mTitle = getString(R.string.config_indicator_transparency);
                break;
        }
        mTitleLayout.setTitle(mTitle);
        mSeekBar.setMax(mMaxLevel - mOffsetLevel);
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();

        if (!TextUtils.isEmpty(mPrefsKey)) {
            mSeekBar.setProgress(Prefs.getInt(mPrefsKey, mDefaultLevel) - mOffsetLevel);
        }
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        // Set after the stored level is shown, so opening the screen writes nothing.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!TextUtils.isEmpty(mPrefsKey)) {
                    propagateConfigChange(mPrefsKey, progress + mOffsetLevel);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
