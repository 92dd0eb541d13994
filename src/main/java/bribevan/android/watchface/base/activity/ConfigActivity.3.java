package bribevan.android.watchface.base.activity;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.larswerkman.holocolorpicker.ColorPicker;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.adapter.AvailableLanguagesAdapter;
import bribevan.android.watchface.base.adapter.DateFormatAdapter;
import bribevan.android.watchface.base.adapter.LauncherAdapter;
import bribevan.android.watchface.base.adapter.QuickActionAdapter;
import bribevan.android.watchface.base.adapter.TimeZoneAdapter;
import bribevan.android.watchface.base.fragment.TimePickerFragment;
import bribevan.android.watchface.base.ui.ColorPickerLinearLayout;
import bribevan.android.watchface.base.ui.DelayAutoCompleteTextView;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.Const;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Watch face settings screen. Views are bound by ButterKnife, and clicks, switch changes,
 * throttled value changes and device info all arrive through the interfaces listed here.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ValueChangeThrottler.OnValueChangedFinishedListener, App.DeviceInfoReceivedListener {
    //icons
    @BindView(R.id.theme1Icon)
    ImageView mTheme1Icon;
    @BindView(R.id.theme2Icon)
    ImageView mTheme2Icon;
    @BindView(R.id.theme3Icon)
    ImageView mTheme3Icon;
    @BindView(R.id.theme4Icon)
    ImageView mTheme4Icon;
    @BindView(R.id.theme5Icon)
    ImageView mTheme5Icon;
    @BindView(R.id.theme6Icon)
    ImageView mTheme6Icon;
    @BindView(R.id.theme7Icon)
    ImageView mTheme7Icon;
    @BindView(R.id.theme8Icon)
    ImageView mTheme8Icon;
    //Spinner part
    @BindView(R.id.dateFormatSpinner)
    Spinner mDateFormatSpinner;
    @BindView(R.id.languageSpinner)
    Spinner mLanguageSpinner;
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
    @BindView(R.id.leftTopLbSpinner)
    Spinner mLeftTopLbSpinner;
    @BindView(R.id.leftBottomLbSpinner)
    Spinner mLeftBottomLbSpinner;
    @BindView(R.id.leftIndicatorSpinner)
    Spinner mLeftIndicatorSpinner;
    @BindView(R.id.middleTopLbSpinner)
    Spinner mMiddleTopLbSpinner;
    @BindView(R.id.midIndicatorSpinner)
    Spinner mMidIndicatorSpinner;

    @BindView(R.id.ambientBrightnessSeekBar)
    AppCompatSeekBar mAmbientBrightnessSeekBar;
    @BindView(R.id.nightModeFromBtn)
    AppCompatButton mNightModeFromBtn;
    @BindView(R.id.nightModeToBtn)
    AppCompatButton mNightModeToBtn;
    @BindView(R.id.nightModeBrightnessSeekBar)
    AppCompatSeekBar mNightModeBrightnessSeekBar;
    @BindView(R.id.nightModeBrightnessAmbientSeekBar)
    AppCompatSeekBar mNightModeBrightnessAmbientSeekBar;
    @BindView(R.id.enableAnimationAlertTv)
    TextView mEnableAnimationAlertTv;

    @BindView(R.id.fitKeepMeDisconnectedSwitch)
    Switch mFitKeepMeDisconnectedSwitch;
    @BindView(R.id.picker)
    ColorPicker mColorPicker;
    @BindView(R.id.colorPickerLayout)
    ColorPickerLinearLayout mColorPickerLayout;
    @BindView(R.id.queryEdt)
    DelayAutoCompleteTextView mQueryAutoCompleteTv;
    @BindView(R.id.searchProgressBar)
    ProgressBar mSearchProgressbar;
    @BindView(R.id.searchErrorTv)
    TextView mSearchErrorTv;

    private LauncherAdapter mActionSpinnerAdapter;
    private QuickActionAdapter mQaSpinnerAdapter;
    private AvailableLanguagesAdapter mLanguagesAdapter;
    private DateFormatAdapter mDateFormatAdapter;
    private QuickActionAdapter mIndicatorSpinnerAdapter;
    private List<View> mBgVies;
    /**
     * Night mode bounds as hour and minute of the day. Each picker opens at these values, and they
     * start at 0 until a time is picked.
     */
    private int mTimeFromHour;
    private int mTimeFromMinute;
    private int mTimeToMinute;
    private int mTimeToHour;

    /**
     * Invoked when the view is clicked.
     *
     * @param view The view that was clicked
     */
    @Override
    @OnClick({R.id.fullHourTestBtn, R.id.logoLayout, R.id.rateAppBtn, R.id.moreAppBtn, R.id.donateBtn, R.id.savePresetButton,
            R.id.resetPresetButton, R.id.sendLogBtn, R.id.unlockPremiumButton, R.id.nightModeFromBtn, R.id.nightModeToBtn,
            R.id.brightnessPlusNightModeAmbientIb, R.id.brightnessMinusNightModeAmbientIb, R.id.brightnessPlusNightModeIb,
            R.id.brightnessMinusNightModeIb, R.id.brightnessMinusAmbientIv, R.id.brightnessPlusAmbientIv, R.id.openChangeLogBtn,
            R.id.refreshButton, R.id.theme1Icon, R.id.theme2Icon, R.id.theme3Icon, R.id.theme4Icon, R.id.theme5Icon, R.id.theme6Icon,
            R.id.theme7Icon, R.id.theme8Icon, R.id.clearSearchBtn, R.id.restorePurchaseBtn, R.id.connectFitButton,
            R.id.reconnectButton, R.id.translationMoreInfoBtn, R.id.lostConnTestBtn, R.id.brightnessAppDownloadBtn, R.id.brightnessAppReadMoreBtn})
    public void onClick(View view) {
        // The base activity sees every click first. Ids with no case here do nothing further in
        // this method.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sendLogBtn:
                sendLogToDeveloper();
                break;

            case R.id.moreAppBtn:
            case R.id.logoLayout:
                openOnPlayMoreFromDeveloper();
                break;

            case R.id.rateAppBtn:
                openOnPlay();
                break;

            case R.id.unlockPremiumButton:
                onPremiumContentUpgradeButtonClicked();
                break;

            case R.id.donateBtn:
                openDonateActivity();
                break;

            case R.id.savePresetButton:
                openSavePresetDialog();
                break;

            case R.id.resetPresetButton:
                startResetPresetToDefault();
                break;

            case R.id.nightModeFromBtn:
                // This code must equal the start case in showTimePicker, and the code below must
                // equal the end case.
                showTimePicker(12345);
                break;

            case R.id.nightModeToBtn:
                showTimePicker(55545);
                break;

            case R.id.brightnessPlusNightModeAmbientIb:
                handlePlusMinus(mNightModeBrightnessAmbientSeekBar, true);
                break;

            case R.id.brightnessMinusNightModeAmbientIb:
                handlePlusMinus(mNightModeBrightnessAmbientSeekBar, false);
                break;

            case R.id.brightnessPlusNightModeIb:
                handlePlusMinus(mNightModeBrightnessSeekBar, true);
                break;

            case R.id.brightnessMinusNightModeIb:
                handlePlusMinus(mNightModeBrightnessSeekBar, false);
                break;

            case R.id.brightnessMinusAmbientIv:
                handlePlusMinus(mAmbientBrightnessSeekBar, false);
                break;

            case R.id.brightnessPlusAmbientIv:
                handlePlusMinus(mAmbientBrightnessSeekBar, true);
                break;

            case R.id.openChangeLogBtn:
                openWhatsNewDialogFragment();
                break;

            case R.id.refreshButton:
                startWeatherManualUpdate();
                break;

            case R.id.theme1Icon:
                handleSelected(mTheme1Icon);
                break;

            case R.id.theme2Icon:
                handleSelected(mTheme2Icon);
                break;

            case R.id.theme3Icon:
                handleSelected(mTheme3Icon);
                break;

            case R.id.theme4Icon:
                handleSelected(mTheme4Icon);
                break;

            case R.id.theme5Icon:
                handleSelected(mTheme5Icon);
                break;

            case R.id.theme6Icon:
                handleSelected(mTheme6Icon);
                break;

            case R.id.theme7Icon:
                handleSelected(mTheme7Icon);
                break;

            case R.id.theme8Icon:
                handleSelected(mTheme8Icon);
                break;

            case R.id.clearSearchBtn:
                // The query text is emptied before the stored location is cleared.
                mQueryAutoCompleteTv.setText("");
                clearLocationData();
                break;

            case R.id.restorePurchaseBtn:
                handleInAppRestore();
                break;

            // The skipped flag is cleared whether this click connects or disconnects. Connecting
            // also turns off the keep-disconnected switch so that it agrees with the new state.
            case R.id.connectFitButton:
                setFitLoginSkipped(false);
                if (isFitConnected()) {
                    disconnectFromFitApi();
                } else {
                    connectoToGoogleFitApi();
                    mFitKeepMeDisconnectedSwitch.setChecked(false);
                }
                break;

            case R.id.reconnectButton:
                connectWearGoogleClient();
                break;

            case R.id.fullHourTestBtn:
                hourlySoundVibrationTestRequest();
                break;

            case R.id.lostConnTestBtn:
                lostConnTestRequest();
                break;

            case R.id.translationMoreInfoBtn:
                openTranslationRequest();
                break;

            case R.id.brightnessAppDownloadBtn:
                openOrDownloadBrightnessControlOnPlay();
                break;

            case R.id.brightnessAppReadMoreBtn:
                openBrightnessIssueWithDownloadDialog(true);
                break;
        }
    }

    /**
     * Opens the night mode picker for one bound. 12345 edits the start and 55545 the end. Any
     * other code shows nothing, so the codes passed from onClick must match these cases exactly.
     */
    private void showTimePicker(int requestCode) {
        // Create the time picker
        TimePickerFragment purchasePeriodTimePicker = new TimePickerFragment();
        // With the default time turned off, the dialog opens at the hour and minute given through
        // setTime below instead of the current clock time.
        purchasePeriodTimePicker.setUseDefaultTime(false);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();
        final String timePickerTag;

        // 12345 picks the night mode start time, 55545 the end time
        switch (requestCode) {
            case 12345:
                purchasePeriodTimePicker.setListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The fields are updated before the label and the stored value, so the
                        // next opening of this picker starts from the chosen time.
                        mTimeFromMinute = minute;
                        mTimeFromHour = hourOfDay;
                        setTimeText(mNightModeFromBtn, mTimeFromHour, mTimeFromMinute);
                        // Stored as milliseconds since midnight, so 22:30 becomes 22 × 3,600,000 +
                        // 30 × 60,000 = 81,000,000. The end bound below uses the same encoding,
                        // and the two must match.
                        Long timeInLong = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", timeInLong);

                        Log.d("H_WF", "onTimeSet - TimePickerFrom hour:" + hourOfDay + " minute:" + minute);
                    }
                });
                timePickerTag = "TimePickerFrom";
                fragmentManager.findFragmentByTag(timePickerTag);
                purchasePeriodTimePicker.setTime(mTimeFromHour, mTimeFromMinute);

                // Each bound uses its own tag, so the start and end pickers are separate
                // fragments.
                purchasePeriodTimePicker.show(getSupportFragmentManager(), timePickerTag);
                break;
            case 55545:
                purchasePeriodTimePicker.setListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mTimeToMinute = minute;
                        mTimeToHour = hourOfDay;
                        setTimeText(mNightModeToBtn, mTimeToHour, mTimeToMinute);
                        Long timeInLong = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", timeInLong);


                        Log.d("H_WF", "onTimeSet - TimePickerTo hour:" + hourOfDay + " minute:" + minute);

                    }
                });
                timePickerTag = "TimePickerTo";
                fragmentManager.findFragmentByTag(timePickerTag);
                purchasePeriodTimePicker.setTime(mTimeToHour, mTimeToMinute);
                purchasePeriodTimePicker.show(getSupportFragmentManager(), timePickerTag);
                break;
            default:
                timePickerTag = null;
        }
    }

    /**
     * Formats the night mode button label. Minutes are always two digits, but the hour is not
     * padded. In 12-hour mode, 0 shows as 12 AM, 12 as 12 PM, and 13 to 23 drop by twelve with PM.
     * For example, 0:07 gives "12:07 AM", 18:30 gives "6:30 PM", and in 24-hour mode 7:05 gives
     * "7:05".
     */
    private void setTimeText(Button view, int hourOfDay, int minute) {
        String mp = "";
        String minutesStr = String.valueOf(minute);
        String hourStr = String.valueOf(hourOfDay);
        if (minute < 10) {
            minutesStr = "0" + minutesStr;
        }
        // Follows the device's 12/24-hour setting at the moment the label is drawn, not at the
        // moment the time was picked.
        if (!DateFormat.is24HourFormat(getApplicationContext())) {
            if (hourOfDay == 0) {
                hourOfDay += 12;
                mp = " AM";
            } else if (hourOfDay == 12) {
                mp = " PM";
            } else if (hourOfDay > 12) {
                hourOfDay -= 12;
                mp = " PM";
            } else {
                mp = " AM";
            }
            hourStr = String.valueOf(hourOfDay);
        }
        view.setText(hourStr + ":" + minutesStr + mp);
    }

    private void initSearchLocation() {
        onSetSearchingForGeoName(mQueryAutoCompleteTv, mSearchProgressbar, mSearchErrorTv);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        initSearchLocation();


        // While the picker is disabled this returns true, so the surrounding layout takes the
        // touches and the picker does not react to them.
        mColorPickerLayout.setOnInterceptTouchEventListener(new ColorPickerLinearLayout.OnInterceptTouchEventListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return !mColorPicker.isEnabled();
            }
        });

        // The animation alert and the two alerts below start hidden on this screen.
        mEnableAnimationAlertTv.setVisibility(View.INVISIBLE);
        // The "ic_g_" prefix and a 20 dp icon size are shared by the action list and both quick
        // action lists.
        mActionSpinnerAdapter = new LauncherAdapter(this, R.layout.inc_spinner_row_with_image, Const
                .getDefaultActionList("ic_g_", getApplicationContext()), convertDpToPixel(20.0F));

        mTimeZoneAdapter = new TimeZoneAdapter(this, android.R.layout.simple_list_item_2, Const.getTimeZoneList());

        mDateFormatAdapter = new DateFormatAdapter(this, android.R.layout.simple_list_item_1, Const.getDateFormatList());

        mLanguagesAdapter = new AvailableLanguagesAdapter(this, android.R.layout.simple_list_item_1, Const.getAvailableLanguagesForApp(8));

        mQaSpinnerAdapter = new QuickActionAdapter(this, R.layout.inc_spinner_row_with_image, App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20.0F)), convertDpToPixel(20.0F));
        mIndicatorSpinnerAdapter = new QuickActionAdapter(this, R.layout.inc_spinner_row_with_image, App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(20.0F)), convertDpToPixel(20.0F));
        mScreenTimeAlertTv.setVisibility(View.GONE);
        mWeatherIntervalAlertTv.setVisibility(View.GONE);


        // Requires a color named theme_i and drawables named themei_selector and themei_circle for
        // every i from 1 to theme_size. A missing name gives id 0, which the resource lookup
        // rejects.
        int themeColorSize = getResources().getInteger(R.integer.theme_size);
        // All three lists are filled in the same index order as mBgVies, so index k in each list
        // belongs to theme k + 1.
        for (int i = 1; i <= themeColorSize; i++) {
            final int resId = getResources().getIdentifier("theme_" + i, "color", getPackageName());
            mAccentColors.add(getResources().getColor(resId));
        }

        for (int i = 1; i <= themeColorSize; i++) {
            final int respIdSelector = getResources().getIdentifier("theme" + i + "_selector", "drawable",
                    getPackageName());

            mDrawableSelectors.add(ContextCompat.getDrawable(getApplicationContext(), respIdSelector));

            final int respIdCircle = getResources().getIdentifier("theme" + i + "_circle", "drawable",
                    getPackageName());
            mDrawableCircles.add(ContextCompat.getDrawable(getApplicationContext(), respIdCircle));
        }

        // The order here must follow the theme numbering, because the position of an icon in this
        // list is its theme index.
        mBgVies = new ArrayList<>();
        mBgVies.add(mTheme1Icon);
        mBgVies.add(mTheme2Icon);
        mBgVies.add(mTheme3Icon);
        mBgVies.add(mTheme4Icon);
        mBgVies.add(mTheme5Icon);
        mBgVies.add(mTheme6Icon);
        mBgVies.add(mTheme7Icon);
        mBgVies.add(mTheme8Icon);

        // One adapter instance is attached to many spinners, so any change to its data shows in
        // all of them at once.
        mShorcutSpinner1.setAdapter(mActionSpinnerAdapter);
        mShorcutSpinner2.setAdapter(mActionSpinnerAdapter);
        mQaShortcutSpinner1.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner2.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner3.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner4.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerL1.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerL2.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerL3.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerL4.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerR1.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerR2.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerR3.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerR4.setAdapter(mQaSpinnerAdapter);
        mTimeZoneSpinner.setAdapter(mTimeZoneAdapter);
        mDateFormatSpinner.setAdapter(mDateFormatAdapter);
        mLanguageSpinner.setAdapter(mLanguagesAdapter);
        mLeftIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mMidIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mRightIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mLeftTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mMiddleTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mRightTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mRightBottomLbSpinner.setAdapter(mQaSpinnerAdapter);
        mLeftBottomLbSpinner.setAdapter(mQaSpinnerAdapter);

        // Runs after every spinner has its adapter attached.
        setUpdates();
    }

}
