/*
 * Lets the user set a hand transparency level from 1 to 11 with a seek bar, and pushes each change
 * out through propagateConfigChange under KEY_CONFIG_HAND_TRANSPARENCY_LEVEL. The bar itself runs
 * from 0 to 10, and every value is shifted by mOffsetLevel. When loading, the stored level minus 1
 * becomes the bar position; when saving, the bar position plus 1 becomes the level.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;

public class TransparencyLevelConfigActivity extends BaseWearConfigActivity {

  @BindView(R.id.brightnessSeekBar)
  AppCompatSeekBar mSeekBar;

  private int mMaxLevel;
  private int mOffsetLevel;
  private int mDefaultLevel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_config_hand_transparency);
  }

  @Override
  protected void onSetDataFromPrefs() {
    super.onSetDataFromPrefs();

    // Needs mPrefsKey, mDefaultLevel and mOffsetLevel from onInitViews. With nothing stored, 11 −
    // 1 puts the bar at 10, its end.
    mSeekBar.setProgress(Prefs.getInt(mPrefsKey, mDefaultLevel) - mOffsetLevel);
  }

  @Override
  protected void onInitListeners() {
    super.onInitListeners();
  }

  @Override
  protected void onInitViews() {
    super.onInitViews();

    mPrefsKey = "KEY_CONFIG_HAND_TRANSPARENCY_LEVEL";

    // Maximum level = 11
    mMaxLevel = 11;
    // Offset level = 1
    mOffsetLevel = 1;
    // Default level = 11
    mDefaultLevel = 11;

    /*  Set max value of seekBar */
    mSeekBar.setMax(mMaxLevel - mOffsetLevel);

    // Set listener
    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(final SeekBar seekBar, final int progress, boolean fromUser) {
        // fromUser is not checked, so a setProgress call from code also propagates when it changes
        // the value.
        if (!TextUtils.isEmpty(mPrefsKey)) {
          int value = getLevel(progress);
          propagateConfigChange(mPrefsKey, value);
        }
      }

      @Override
      public void onStartTrackingTouch(final SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(final SeekBar seekBar) {
      }
    });
  }

  private int getLevel(final int progressLevel) {
    return progressLevel + mOffsetLevel;
  }
}
