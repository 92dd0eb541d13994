package bribevan.android.watchface.base.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.Const;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Settings screen for the watch face preview. Each option has a pair of handlers: handleX(button)
 * stores the choice and redraws the preview, and handleXSelected() reads Prefs back to check the
 * matching radio button and redraw. Code numbers stored per key are 1 = white and 2 = accent for
 * colors, and marker style 6 = hidden.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ValueChangeThrottler.OnValueChangedFinishedListener,
        App.DeviceInfoReceivedListener {
    @BindView(R.id.amPmTv) TextView mAmPmTv;
    @BindView(R.id.dayTv) TextView mDayTv;
    @BindView(R.id.markersFake) ImageView mMarkersImageView;
    @BindView(R.id.numbersFake) ImageView mNumbersImageView;
    @BindView(R.id.secondHandView) View mSecondHandView;
    @BindView(R.id.handIv) ImageView mHandIv;
    @BindView(R.id.handAccentIv) ImageView mHandAccentIv;
    @BindView(R.id.handBlackRb) RadioButton mHandBlackRb;
    @BindView(R.id.handWhiteRb) RadioButton mHandWhiteRb;
    @BindView(R.id.handAccentRb) RadioButton mHandAccentRb;
    @BindView(R.id.handOuterDKGrayRb) RadioButton mHandOuterDKGrayRb;
    @BindView(R.id.handOuterLTGrayRb) RadioButton mHandOuterLTGrayRb;
    @BindView(R.id.handOuterWhiteRb) RadioButton mHandOuterWhiteRb;
    @BindView(R.id.markerWhiteRb) RadioButton mMarkerWhiteRb;
    @BindView(R.id.markerAccentRb) RadioButton mMarkerAccentRb;
    @BindView(R.id.markerStyle1Rb) RadioButton mMarkerStyle1Rb;
    @BindView(R.id.markerStyle2Rb) RadioButton mMarkerStyle2Rb;
    @BindView(R.id.markerStyle3Rb) RadioButton mMarkerStyle3Rb;
    @BindView(R.id.markerStyle4Rb) RadioButton mMarkerStyle4Rb;
    @BindView(R.id.markerStyleHideRb) RadioButton mMarkerStyleHideRb;
    @BindView(R.id.secondsWhiteRb) RadioButton mSecondsWhiteRb;
    @BindView(R.id.secondsAccentRb) RadioButton mSecondsAccentRb;
    @BindView(R.id.numbersPureRb) RadioButton mNumbersPureRb;
    @BindView(R.id.numbersHourRb) RadioButton mNumbersHourRb;
    @BindView(R.id.numbersMinuteRb) RadioButton mNumbersMinuteRb;
    @BindView(R.id.numbersAccentRb) RadioButton mNumbersAccentRb;
    @BindView(R.id.numbersWhiteRb) RadioButton mNumbersWhiteRb;
    @BindView(R.id.brightnessPlusAmbientIv) AppCompatImageButton mBrightnessPlusAmbientIv;
    @BindView(R.id.brightnessMinusAmbientIv) AppCompatImageButton mBrightnessMinusAmbientIv;
    @BindView(R.id.ambientBrightnessSeekBar) AppCompatSeekBar mAmbientBrightnessSeekBar;
    @BindView(R.id.nightModeBrightnessSeekBar) AppCompatSeekBar mNightModeBrightnessSeekBar;
    @BindView(R.id.nightModeBrightnessAmbientSeekBar) AppCompatSeekBar mNightModeBrightnessAmbientSeekBar;
    @BindView(R.id.brightnessPlusNightModeIb) AppCompatImageButton mBrightnessPlusNightModeIb;
    @BindView(R.id.brightnessMinusNightModeIb) AppCompatImageButton mBrightnessMinusNightModeIb;
    @BindView(R.id.brightnessPlusNightModeAmbientIb) AppCompatImageButton mBrightnessPlusNightModeAmbientIb;
    @BindView(R.id.brightnessMinusNightModeAmbientIb) AppCompatImageButton mBrightnessMinusNightModeAmbientIb;
    /**
     * Holds a marker value that is only compared against, never assigned. The same literal is used
     * below as the "nothing chosen" value for colors and drawables.
     */
    private int mSelected = -258561174;
    private Date mDate = new Date();

    @Override
    protected void setPlusMinus(AppCompatSeekBar seekBar){
        // The base class handles the seek bar first. Here only the plus/minus buttons of whichever
        // of the three brightness bars matches by view id are updated.
        super.setPlusMinus(seekBar);
        if(seekBar == null) return;
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        // Plus stays enabled while progress is below max, and minus while it is above 0. With max
        // 10, progress 10 disables only plus, and progress 0 disables only minus.
        boolean isLess = max > progress;
        boolean isMore = progress > 0;
        if(mAmbientBrightnessSeekBar != null && mAmbientBrightnessSeekBar.getId() == seekBar.getId()) {
            setViewEnabled(mBrightnessPlusAmbientIv, isLess);
            setViewEnabled(mBrightnessMinusAmbientIv, isMore);
        }else if(mNightModeBrightnessSeekBar != null && mNightModeBrightnessSeekBar.getId() == seekBar.getId()){
            setViewEnabled(mBrightnessPlusNightModeIb, isLess);
            setViewEnabled(mBrightnessMinusNightModeIb, isMore);
        }else if(mNightModeBrightnessAmbientSeekBar != null && mNightModeBrightnessAmbientSeekBar.getId() == seekBar.getId()){
            setViewEnabled(mBrightnessPlusNightModeAmbientIb, isLess);
            setViewEnabled(mBrightnessMinusNightModeAmbientIb, isMore);
        }
    }

    private void handleNumbersType(CompoundButton buttonView) {
        // dial type: 0 = minutes, 1 = hours, 2 = none
        int dialType = -1;
        if(buttonView == mNumbersHourRb) {
            dialType = 1;
        }else if(buttonView == mNumbersMinuteRb) {
            dialType = 0;
        }else if(buttonView == mNumbersPureRb) {
            dialType = 2;
        }
        // A button that maps to no dial type leaves the stored value untouched but still redraws
        // the preview.
        if(dialType >= 0) {
            updateConfigData("KEY_CONFIG_DIAL_TYPE", dialType);
        }
        int colorTypeNumbers = Prefs.getInt("KEY_CONFIG_NUMBERS_COLOR", 1);
        int color = Color.WHITE;
        // Any numbers color code other than 2 falls back to white, including unknown values.
        if(colorTypeNumbers != 1){
            if(colorTypeNumbers == 2){
                color = getAccentColor();
            }
        }
        // getNumbersImageId reads KEY_CONFIG_DIAL_TYPE from Prefs, not the local dialType. The
        // preview follows whatever is stored at this point.
        int resId = getNumbersImageId();
        // Dial type 2 has no numbers image, so resId is 0 and the preview is hidden instead.
        if(resId > 0){
            mNumbersImageView.setVisibility(View.VISIBLE);
            mNumbersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mNumbersImageView);
        }else{
            mNumbersImageView.setVisibility(View.GONE);
        }
    }


    private void handleNumbersTypeSelected() {
        // An unset dial type defaults to 0, which shows the minute numbers.
        int dialType = Prefs.getInt("KEY_CONFIG_DIAL_TYPE", 0);
        if(dialType == 1){
            mNumbersHourRb.setChecked(true);
        }else if(dialType == 0){
            mNumbersMinuteRb.setChecked(true);
        }else if(dialType == 2){
            mNumbersPureRb.setChecked(true);
        }
        int colorTypeNumbers = Prefs.getInt("KEY_CONFIG_NUMBERS_COLOR", 1);
        int color = Color.WHITE;
        if(colorTypeNumbers != 1){
            if(colorTypeNumbers == 2){
                color = getAccentColor();
            }
        }
        int resId = getNumbersImageId();
        if(resId > 0){
            mNumbersImageView.setVisibility(View.VISIBLE);
            mNumbersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mNumbersImageView);
        }else{
            mNumbersImageView.setVisibility(View.GONE);
        }
    }

    private void handleSecondsColor(CompoundButton buttonView) {
        int secondsColorType = -1;
        int secondsColor = -258561174;
        if(buttonView == mSecondsAccentRb){
            secondsColorType = 2;
            secondsColor = getAccentColor();

        }else if(buttonView == mSecondsWhiteRb){
            secondsColorType = 1;
            secondsColor = Color.WHITE;
        }
        // The value is written only when a known button was matched. An unknown button changes
        // neither the stored value nor the preview.
        if(secondsColorType >= 0) {
            updateConfigData("KEY_CONFIG_SECONDS_COLOR", secondsColorType);
        }
        if(secondsColor != -258561174 && mSecondHandView != null){
            mSecondHandView.setBackgroundColor(secondsColor);
        }
    }

    private void handleSecondsColorSelected() {
        // An unset seconds color defaults to accent. Codes other than 1 and 2 check no button and
        // leave the hand's color as it is.
        int secondsColorType = Prefs.getInt("KEY_CONFIG_SECONDS_COLOR", 2);
        int secondsColor = -258561174;
        if(secondsColorType == 2){
            mSecondsAccentRb.setChecked(true);
            secondsColor = getAccentColor();
        }else {
            if (secondsColorType == 1) {
                mSecondsWhiteRb.setChecked(true);
                secondsColor = Color.WHITE;
            }
        }
        if(secondsColor != -258561174 && mSecondHandView != null){
            mSecondHandView.setBackgroundColor(secondsColor);
        }
    }

    private void handleHandsOuterColor(CompoundButton buttonView) {
        int outerColor = -1;
        // The negative marker never passes the "> 0" check, so an unmatched button keeps the
        // current hand background.
        int resIdDrawable = -258561174;
        if(buttonView == mHandOuterDKGrayRb){
            outerColor = 1;
            resIdDrawable = R.drawable.ic_hand_bg_dkgray;
        }else if(buttonView == mHandOuterLTGrayRb){
            outerColor = 2;
            resIdDrawable = R.drawable.ic_hand_bg_ltgray;
        }else if(buttonView == mHandOuterWhiteRb){
            outerColor = 3;
            resIdDrawable = R.drawable.ic_hand_bg_white;
        }
        if(outerColor >= 0) {
            updateConfigData("KEY_CONFIG_HAND_OUTER_COLOR", outerColor);
        }
        if(resIdDrawable > 0){
            mHandIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resIdDrawable));
        }
        handleShowWatchHandSelected();
    }

    private void handleHandOuterColorSelected() {
        // An unset outer color defaults to dark gray (1). Codes 1 to 3 map to dark gray, light
        // gray and white.
        int outerColor = Prefs.getInt("KEY_CONFIG_HAND_OUTER_COLOR", 1);
        int resIdDrawable = -258561174;
        if(outerColor == 1){
            mHandOuterDKGrayRb.setChecked(true);
            resIdDrawable = R.drawable.ic_hand_bg_dkgray;
        }else{
            if(outerColor == 2){
                mHandOuterLTGrayRb.setChecked(true);
                resIdDrawable = R.drawable.ic_hand_bg_ltgray;
            }else{
                if(outerColor == 3){
                    mHandOuterWhiteRb.setChecked(true);
                    resIdDrawable = R.drawable.ic_hand_bg_white;
                }
            }
        }
        if(resIdDrawable > 0){
            mHandIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resIdDrawable));
        }
        handleShowWatchHandSelected();
    }

    private void handleNumbersColorType(CompoundButton buttonView) {
        int colorTypeNumbers = -1;
        int color = Color.WHITE;
        if(buttonView == mNumbersAccentRb){
            colorTypeNumbers = 2;
            color = getAccentColor();
        }else {
            if (buttonView == mNumbersWhiteRb) {
                colorTypeNumbers = 1;
                color = Color.WHITE;
            }
        }
        if(colorTypeNumbers >= 0) {
            updateConfigData("KEY_CONFIG_NUMBERS_COLOR", colorTypeNumbers);
        }
        // Visibility is not changed here. With dial type 2, resId is 0 and the image keeps
        // whatever visibility the dial type handler gave it.
        int resId = getNumbersImageId();
        if(resId > 0){
            mNumbersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mNumbersImageView);
        }
    }

    private void handleNumbersColorTypeSelected() {
        // The default here comes from Const for the current context, while the other numbers
        // handlers default the same key to 1.
        int colorTypeNumbers = Prefs.getInt("KEY_CONFIG_NUMBERS_COLOR", Const.getDefaultNumbersColor(getContextId()));
        int resId = getNumbersImageId();
        int color = Color.WHITE;
        if(colorTypeNumbers == 2){
            mNumbersAccentRb.setChecked(true);
            color = getAccentColor();
        }else{
            if(colorTypeNumbers == 1){
                mNumbersWhiteRb.setChecked(true);
            }
        }
        if(resId > 0){
            mNumbersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mNumbersImageView);
        }
    }

    private int getNumbersImageId() {
        int resId = 0;
        int dialType = Prefs.getInt("KEY_CONFIG_DIAL_TYPE", 0);
        // Only 0 and 1 have an image. Every other dial type returns 0, which the callers treat as
        // "hide" or "leave as is".
        switch(dialType){
            case 0://'min'
                resId = R.drawable.ic_dial_m_7;
                break;
            case 1://'std'
                resId = R.drawable.ic_dial_h_7;
                break;
            default:
                break;
        }
        return resId;
    }


    private void handleMarkerStyle(CompoundButton buttonView) {
        int resId = 0;
        int style = 0;
        // An unset marker color defaults to accent (2), and anything but 1 or 2 tints white.
        int colorTypeMarker = Prefs.getInt("KEY_CONFIG_MARKER_COLOR", 2);
        int color = Color.WHITE;
        if(colorTypeMarker != 1){
            if(colorTypeMarker == 2){
                color = getAccentColor();
            }
        }
        if(buttonView == mMarkerStyle1Rb){
            resId = R.drawable.ic_dial1_7;
            style = 1;
        }else {
            if (buttonView == mMarkerStyle2Rb) {
                resId = R.drawable.ic_dial2_7;
                style = 2;
            }else if(buttonView == mMarkerStyle3Rb){
                resId = R.drawable.ic_dial3_7;
                style = 3;
            }else if(buttonView == mMarkerStyle4Rb){
                resId = R.drawable.ic_dial4_7;
                style = 4;
            }else if(buttonView == mMarkerStyleHideRb){
                // Style 6 means hidden. No drawable is loaded and the view is removed from the
                // layout, but the tint below is still applied to it.
                resId = 0;
                mMarkersImageView.setVisibility(View.GONE);
                style = 6;
            }
        }
        if(resId > 0){
            mMarkersImageView.setVisibility(View.VISIBLE);
            mMarkersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
        }
        if(style >= 0) {
            updateConfigData("KEY_CONFIG_MARKER_STYLE", style);
            setTintToImageView(color, mMarkersImageView);
        }
    }

    /**
     * Rebuilds both the radio button state and the marker preview from Prefs. The color handlers
     * call it after saving, so a color change is redrawn with the stored style.
     */
    private void handleMarkerStyleSelected() {
        int colorTypeMarker = Prefs.getInt("KEY_CONFIG_MARKER_COLOR", 2);
        int markerStyle = Prefs.getInt("KEY_CONFIG_MARKER_STYLE", 1);
        int resId = 0;
        int color = Color.WHITE;
        if(colorTypeMarker != 1){
            if(colorTypeMarker == 2){
                color = getAccentColor();
            }
        }
        if(markerStyle == 1){
            mMarkerStyle1Rb.setChecked(true);
        }else {
            if (markerStyle == 2) {
                mMarkerStyle2Rb.setChecked(true);
            }else if(markerStyle == 3){
                mMarkerStyle3Rb.setChecked(true);
            }else if(markerStyle == 4){
                mMarkerStyle4Rb.setChecked(true);
            }else if(markerStyle == 6){
                mMarkerStyleHideRb.setChecked(true);
            }
        }
        // Unknown style codes check no button and leave the marker image as it was.
        if(markerStyle == 1){
            resId = R.drawable.ic_dial1_7;
        }else {
            if (markerStyle == 2) {
                resId = R.drawable.ic_dial2_7;
            }else if(markerStyle == 3){
                resId = R.drawable.ic_dial3_7;
            }else if(markerStyle == 4){
                resId = R.drawable.ic_dial4_7;
            }else if(markerStyle == 6){
                resId = 0;
                mMarkersImageView.setVisibility(View.GONE);
            }
        }
        if(resId > 0){
            mMarkersImageView.setVisibility(View.VISIBLE);
            mMarkersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mMarkersImageView);
        }
    }

    private void handleMarkerColorType(CompoundButton buttonView) {
        int colorTypeMarker = -1;
        if(buttonView == mMarkerWhiteRb){
            colorTypeMarker = 1;

        }else if(buttonView == mMarkerAccentRb){
            if(mSelected != -258561174){
            }
            colorTypeMarker = 2;
        }
        if(colorTypeMarker >= 0) {
            updateConfigData("KEY_CONFIG_MARKER_COLOR", colorTypeMarker);
        }
        // Redraws through the stored-state path so the new color is applied to the current marker
        // style.
        handleMarkerStyleSelected();
    }

    private void handleMarkerColorTypeSelected() {
        int colorTypeMarker = Prefs.getInt("KEY_CONFIG_MARKER_COLOR", 2);
        if(colorTypeMarker == 2){
            mMarkerAccentRb.setChecked(true);
        }else{
            if(colorTypeMarker == 1){
                mMarkerWhiteRb.setChecked(true);
            }
        }
        handleMarkerStyleSelected();
    }

    private void handleHandType(CompoundButton buttonView) {
        handleHandType(buttonView, true);
    }

    /**
     * With needToSave false, only the accent preview is retinted and nothing is stored.
     */
    private void handleHandType(CompoundButton buttonView, boolean needToSave) {
        // hand type: 1 = black, 2 = white, 3 = accent
        int handColorType = -1;
        // Starts as accent, so a button outside the three hand buttons still tints the accent part
        // with the accent color.
        int color = getAccentColor();
        if(buttonView == mHandWhiteRb){
            handColorType = 2;
            color = Color.WHITE;
        }else if(buttonView == mHandBlackRb){
            handColorType = 1;
            color = Color.BLACK;
        }else if(buttonView == mHandAccentRb){
            handColorType = 3;
            color = getAccentColor();
        }
        // The drawable is reloaded before tinting so the tint applies to a fresh drawable each
        // time.
        mHandAccentIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_hand_accent_7));
        setTintToImageView(color, mHandAccentIv);
        if(handColorType >= 0) {
            if( needToSave ) {
                updateConfigData("KEY_CONFIG_HAND_TYPE", handColorType);
            }
        }
    }

    private void handleHandsSelected() {
        // An unset hand type defaults to black (1). An unknown code checks no button and tints
        // with the accent color.
        int handColorType = Prefs.getInt("KEY_CONFIG_HAND_TYPE", 1);
        int color = getAccentColor();
        if(handColorType == 2){
            mHandWhiteRb.setChecked(true);
            color = Color.WHITE;
        }else{
            if(handColorType == 1){
                mHandBlackRb.setChecked(true);
                color = Color.BLACK;
            }else{
                if(handColorType == 3){
                    mHandAccentRb.setChecked(true);
                    color = getAccentColor();
                }
            }
        }
        mHandAccentIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_hand_accent_7));
        setTintToImageView(color, mHandAccentIv);
    }

    @Override
    protected void onLastUpdateDataChanged() {
        super.onLastUpdateDataChanged();
        // Shows the confirmation first, then refreshes the "last refresh" and "last update" texts
        // from the new data.
        showSnackBarMessage(getText(R.string.weather_refresh_succeeded).toString());
        setUpdates();
    }

    @Override
    protected void onTimeChanged() {
        setTimeAndDate();
    }

    @Override
    protected void onOnSalePurchase() {
        // A sale purchase event goes through the same path as pressing the premium upgrade button.
        onPremiumContentUpgradeButtonClicked();
    }

    private void setTimeAndDate(){
        // Does nothing while the activity is not visible, so time ticks in the background do not
        // touch the views.
        if(isVisibleActivity) {
            mDate.setTime(System.currentTimeMillis());
            boolean is24hFormat = DateFormat.is24HourFormat(this);
            SimpleDateFormat timeFormat = is24hFormat ? mTimeFormat24 : mTimeFormat12;
            if (mTimeTv != null) {
                // The preview always shows a fixed sample time in the user's 12/24 h setting, not
                // the current time.
                String time = is24hFormat ? "18:50" : "6:50";
                mTimeTv.setText(time);
            }
            if (mAmPmTv != null) {
                if (!is24hFormat) {
                    mAmPmTv.setVisibility(View.VISIBLE);
                    // The AM/PM marker is formatted from the real current time, even though the
                    // digits are a fixed sample.
                    mAmPmTv.setText(mDateAmPmFormat.format(mDate));
                } else {
                    mAmPmTv.setVisibility(View.GONE);
                }
            }
            if (mDayTv != null) {
                String dateFormat = getDateFormatSelected();
                // An empty or null date format leaves the day text unchanged.
                if (!TextUtils.isEmpty(dateFormat)) {
                    try {
                        // Locale.ENGLISH keeps day and month names in English whatever the device
                        // language. The result is then uppercased.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
                        mDayTv.setText(simpleDateFormat.format(mDate).toString().toUpperCase());
                    } catch (Exception e) {
                        Log.e("H_WF", "ConfigActivity.setTimeAndDate() Error when parsing date format. e:" + e.getMessage());
                    }
                }
            }
        }
    }

    private void setUpdates() {
        mRefreshTv.setText( getWeatherLastTimeOfRefresh());
        mUpdateTv.setText(getWeatherLastUpdate());
    }
}
