package bribevan.android.watchface.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.adapter.QuickActionAdapter;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.model.DeviceItem;
import java.util.ArrayList;
import java.util.List;

public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ValueChangeThrottler.OnValueChangedFinishedListener, App.DeviceInfoReceivedListener {
    @BindView(R.id.appInfoUninstallSwitch)
    Switch mAppInfoUninstallSwitch;

    // full hour buzzer
    @BindView(R.id.enableFullHourSwitch)
    Switch mFullHourEnableSwitch;
    @BindView(R.id.fullHourSettingsLayout)
    LinearLayout mFullHourSettingsLayout;

    @BindView(R.id.fullHourSoundSwitch)
    Switch mFullHourSoundSwitch;
    @BindView(R.id.soundDndLayout)
    LinearLayout mSoundDndLayout;

    @BindView(R.id.fullHourVibrationSwitch)
    Switch mFullHourVibrationSwitch;
    @BindView(R.id.vibrationDndLayout)
    LinearLayout mVibrationDndLayout;

    // when connection lost
    @BindView(R.id.lostConnWithNotificationSwitch)
    Switch mLostConnWithNotificationSwitch;

    @BindView(R.id.enableLostConnSwitch)
    Switch mLostConnEnableSwitch;
    @BindView(R.id.lostConnSettingsLayout)
    LinearLayout mLostConnSettingsLayout;

    @BindView(R.id.lostConnVibrationSwitch)
    Switch mLostConnVibrationSwitch;
    @BindView(R.id.lostConnVibrationNmLayout)
    LinearLayout mLostConnVibrationNmLayout;

    @BindView(R.id.peekCardLayout)
    LinearLayout mPeekCardLayout;

    // accent bg views
    private List<View> mBgVies;
    // colors
    private List<Integer> mAccentColors = new ArrayList<>();
    /**
     * Sentinel for "no accent swatch selected". The same literal marks "none" in handleSelected,
     * the Prefs default and getAccentViewByIndex, so all uses must change together.
     */
    private int mSelected = -258561174;
    // adapters
    private QuickActionAdapter mIndicatorSpinnerAdapter;
    @BindView(R.id.brightnessControlLayout)
    RelativeLayout mBrightnessControlLayout;
    @BindView(R.id.logTagLayout)
    RelativeLayout mLogTagLayout;
    @BindView(R.id.logTag)
    TextView mLogTextTv;

    @BindView(R.id.picker)
    ColorPicker mColorPicker;

    private void handleLostConnBlockVisibility() {
        if (mLostConnEnableSwitch.isChecked()) {
            mLostConnSettingsLayout.setVisibility(View.VISIBLE);
            mLostConnWithNotificationSwitch.setVisibility(View.VISIBLE);
        } else {
            mLostConnSettingsLayout.setVisibility(View.GONE);
            mLostConnWithNotificationSwitch.setVisibility(View.GONE);
        }

        // Follows the vibration switch even while the enable switch is off.
        if (mLostConnVibrationSwitch.isChecked()) {
            mLostConnVibrationNmLayout.setVisibility(View.VISIBLE);
        } else {
            mLostConnVibrationNmLayout.setVisibility(View.GONE);
        }
    }

    private void handleSoundVibrationBlockVisibility() {
        if (mFullHourEnableSwitch.isChecked()) {
            mFullHourSettingsLayout.setVisibility(View.VISIBLE);
        } else {
            mFullHourSettingsLayout.setVisibility(View.GONE);
        }

        if (mFullHourSoundSwitch.isChecked()) {
            mSoundDndLayout.setVisibility(View.VISIBLE);
        } else {
            mSoundDndLayout.setVisibility(View.GONE);
        }

        if (mFullHourVibrationSwitch.isChecked()) {
            mVibrationDndLayout.setVisibility(View.VISIBLE);
        } else {
            mVibrationDndLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults are set first, then overridden. With no known device both checks fail, so the
     * defaults stay and no dialog opens.
     */
    private void handleAW2Visibility() {
        DeviceItem deviceItem = App.getInstance().getDeviceItem();
        mAppInfoUninstallSwitch.setVisibility(View.GONE);
        mPeekCardLayout.setVisibility(View.VISIBLE);
        if (deviceItem != null && !App.getInstance().isDeviceItemEmpty() && deviceItem.getSdk() > 23) {
            mAppInfoUninstallSwitch.setVisibility(View.VISIBLE);
            mPeekCardLayout.setVisibility(View.GONE);
            // Null-checked because this layout may not be bound, unlike the other views.
            if (mBrightnessControlLayout != null) {
                mBrightnessControlLayout.setVisibility(View.GONE);
            }
        } else {
            // Only a known device at SDK 23 or below gets the brightness dialog.
            if (deviceItem != null && !App.getInstance().isDeviceItemEmpty() && deviceItem.getSdk() <= 23) {
                openBrightnessIssueWithDownloadDialog(false);
            }
        }
    }

    private void setDataForLaunchBarSpinners() {
        setLaunchBarSelected(1);
        setLaunchBarSelected(2);
        setLaunchBarSelected(3);
        setLaunchBarSelected(4);
        setLaunchBarSelected(5);
    }

    private void setDataForIndicator() {
        List<AssetItem> lists = App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(20.0F));
        if (lists != null && mIndicatorSpinnerAdapter != null) {
            mIndicatorSpinnerAdapter.setData(lists);
        }
        // Selections are applied even when no indicator list was loaded.
        setIndicatorSelected(1);
        setIndicatorSelected(2);
        setIndicatorSelected(3);
    }

    /**
     * Posts to the UI thread so this can be called from any thread.
     */
    private void handleLastTag(final String lastTag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(lastTag)) {
                    mLogTextTv.setText(lastTag);
                    mLogTagLayout.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the row's space in the layout.
                    mLogTagLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void setDataForQa() {
        setQaShortcutSpinnerSelected(1);
        setQaShortcutSpinnerSelected(2);
        setQaShortcutSpinnerSelected(3);
        setQaShortcutSpinnerSelected(4);
        setQaShortcutSpinnerSelected(1, 2);
        setQaShortcutSpinnerSelected(2, 2);
        setQaShortcutSpinnerSelected(3, 2);
        setQaShortcutSpinnerSelected(4, 2);
        setQaShortcutSpinnerSelected(1, 3);
        setQaShortcutSpinnerSelected(2, 3);
        setQaShortcutSpinnerSelected(3, 3);
        setQaShortcutSpinnerSelected(4, 3);
    }

    private void handleSelected(View view) {
        handleSelected(view, true);
    }

    /**
     * Toggles the clicked swatch and clears every other swatch in mBgVies. The color comes from
     * mAccentColors only when the view's id matches a swatch; otherwise the current
     * getAccentColor() value is reapplied. The picker and colors always update, but the value is
     * stored through updateConfigData only when isSend is true.
     */
    private void handleSelected(View view, boolean isSend) {
        if (view != null) {
            view.setSelected(!view.isSelected());
        }
        int indexForColor = getAccentColor();
        int realIndex = -258561174;
        if (mBgVies != null && view != null) {
            for (int i = 0; i < mBgVies.size(); i++) {
                if (view.getId() != mBgVies.get(i).getId()) {
                    mBgVies.get(i).setSelected(false);
                } else {
                    realIndex = i;
                }
            }
        }

        // A null view or an id not in mBgVies leaves mSelected unchanged.
        if (realIndex != -258561174) {
            mSelected = realIndex;
            indexForColor = mAccentColors.get(realIndex);
        }

        mColorPicker.setColor(indexForColor);

        // set colors
        setColors(indexForColor);
        if (isSend) {
            updateConfigData("CONFIG_ACCENT_COLOR", indexForColor);
        }
    }

    private void changeColor(ImageView spinnerItem, int color) {
        if (spinnerItem != null) {
            spinnerItem.setColorFilter(color);
        }
    }

    /**
     * Returns the position of the stored CONFIG_ACCENT_COLOR in mAccentColors. It returns the
     * sentinel when nothing is stored or the stored color is not in the list, for example a color
     * not among the swatches.
     */
    private int getSelectedAccentColorIndex() {
        int result = -258561174;
        if (mAccentColors != null) {
            int selectedColor = Prefs.getInt("CONFIG_ACCENT_COLOR", -258561174);
            if (selectedColor != -258561174) {
                for (int i = 0; i < mAccentColors.size(); i++) {
                    // Integer is unboxed against an int here, so this compares values, not
                    // references.
                    if (mAccentColors.get(i) == selectedColor) {
                        result = i;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Index must be the sentinel or below mBgVies.size(). The sentinel gives null, and any other
     * out-of-range value throws.
     */
    private View getAccentViewByIndex(int index) {
        View view = null;
        if (mBgVies != null && mBgVies.size() > 0 && index != -258561174) {
            view = mBgVies.get(index);
        }

        return view;
    }
}
