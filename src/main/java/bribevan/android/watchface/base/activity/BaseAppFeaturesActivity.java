/*
 * Drives the phone-side settings screen for a watch face: the burn-in protection and
 * unread-indicator switches, the indicator style and colour pickers, the hand and indicator
 * transparency seek bars, the weather provider choice, and cross-promotion panels fed by a
 * MediationManager. Once the layout is set, onContentChanged binds the views and then runs a fixed
 * chain: fill the promo list, init views, load values from Prefs, attach listeners, then apply
 * feature visibility. User edits go out through updateConfigData, and transparency values are
 * routed through two ValueChangeThrottler instances first. Incoming config changes re-read Prefs
 * on the UI thread, with the weather spinner listener and the colour-picker hooks detached around
 * the refresh. Subclasses supply the layout and override the empty hooks.
 */
package bribevan.android.watchface.base.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.wearable.Node;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.model.Translation;
import bribevan.android.watchface.base.model.Watchface;
import bribevan.android.watchface.base.service.CompanionListenerService;
import bribevan.android.watchface.base.utils.MediationManager;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.Const;

import java.util.List;
import java.util.Locale;

/**
 * Abstract base that acts as its own listener for clicks, switches, throttler results, mediation
 * downloads and colour dialogs, so each callback below must tell its sources apart by view, dialog
 * id or request code.
 */
public abstract class BaseAppFeaturesActivity extends BaseWearAppReadyActivity
        implements ValueChangeThrottler.OnValueChangedFinishedListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        MediationManager.OnMediationDataDownloadedListener,
        ColorPickerDialogListener {

    /**
     * Dialog ids given to each ColorPickerDialog in onClick and matched again in onColorSelected
     * to decide which colour the result belongs to, so the five values must stay distinct.
     */
    private static final int DIALOG_UN_MID_COLOR_ID = 47583;
    private static final int DIALOG_UN_INNER_COLOR_ID = 47584;
    private static final int DIALOG_UN_ACCENT_COLOR_ID = 47585;
    private static final int DIALOG_UN_TEXT_COLOR_ID = 47586;
    private static final int DIALOG_UN_BG_COLOR_ID = 47587;
    /**
     * Created in onCreate after super.onCreate returns; every user null-checks it, so any work
     * that runs before that assignment simply skips the mediation features.
     */
    protected MediationManager mMediationManager;
    /**
     * Last promoted watch face shown in the promo card; it is passed back into
     * getPromotedWatchFace on each bind, and the click handlers read this field when clicked
     * rather than capturing a copy.
     */
    private Watchface mCurrentPromotedWf;
    private boolean mCurrentOnSale;
    @Nullable
    @BindView(R.id.handTransparencyTileLabel)
    protected TextView mHandTransparencyTileLabel;
    @Nullable
    @BindView(R.id.crossPromoSwitch)
    protected Switch mCrossPromoSwitch;
    @Nullable
    @BindView(R.id.placeHolderImageView)
    protected ImageView mPlaceHolderImageView;
    @Nullable
    @BindView(R.id.handTransparencySeekBar)
    protected AppCompatSeekBar mHandTransparencySeekBar;
    @Nullable
    @BindView(R.id.promoView)
    protected CardView mPromoView;
    @Nullable
    @BindView(R.id.promoImageIv)
    protected ImageView mPromoImageIv;
    @Nullable
    @BindView(R.id.promoTitleTv)
    protected TextView mPromoTitleTv;
    @Nullable
    @BindView(R.id.promoDescTv)
    protected TextView mPromoDescTv;
    @Nullable
    @BindView(R.id.promoBtn)
    protected Button mPromoBtn;
    @Nullable
    @BindView(R.id.promoSaleIcon)
    protected ImageView mPromoSaleIcon;
    @Nullable
    @BindView(R.id.handTransparencyMinusIb)
    protected AppCompatImageButton mHandTransparencyMinusIb;
    @Nullable
    @BindView(R.id.handTransparencyPlusIb)
    protected AppCompatImageButton mHandTransparencyPlusIb;
    @Nullable
    @BindView(R.id.handTransparencyLayout)
    protected RelativeLayout mHandTransparencyLayout;
    @Nullable
    @BindView(R.id.indicatorTransparencyMinusIb)
    protected AppCompatImageButton mIndicatorTransparencyMinusIb;
    @Nullable
    @BindView(R.id.indicatorTransparencyPlusIb)
    protected AppCompatImageButton mIndicatorTransparencyPlusIb;
    @Nullable
    @BindView(R.id.indicatorTransparencySeekBar)
    protected AppCompatSeekBar mIndicatorTransparencySeekBar;
    /**
     * Required binding: unlike the views above it, this spinner must exist in every layout,
     * although the code around it still null-checks it.
     */
    @BindView(R.id.weatherProviderSpinner)
    protected Spinner mWeatherProviderSpinner;
    @Nullable
    @BindView(R.id.leftQaIcon)
    protected ImageView mLeftQaIcon;
    @Nullable
    @BindView(R.id.rightQaIcon)
    protected ImageView mRightQaIcon;
    @BindView(R.id.enablePixelBurnInProtectionSwitch)
    Switch mEnablePixelBurnInProtectionSwitch;
    @BindView(R.id.unMidColorSelectorLayout)
    RelativeLayout mUnMidColorSelectorLayout;
    @BindView(R.id.unInnerColorSelectorLayout)
    RelativeLayout mUnInnerColorSelectorLayout;
    @BindView(R.id.unAccentColorSelectorLayout)
    RelativeLayout mUnAccentColorSelectorLayout;
    @BindView(R.id.unBgColorSelectorLayout)
    RelativeLayout mUnBgColorSelectorLayout;
    @BindView(R.id.unTextColorSelectorLayout)
    RelativeLayout mUnTextColorSelectorLayout;
    @BindView(R.id.unMidColorIv)
    ImageView mUnMidColorIv;
    @BindView(R.id.unInnerColorIv)
    ImageView mUnInnerColorIv;
    @BindView(R.id.unAccentColorIv)
    ImageView mUnAccentColorIv;
    @BindView(R.id.unBgColorIv)
    ImageView mUnBgColorIv;
    @BindView(R.id.unTextColorIv)
    ImageView mUnTextColorIv;
    @BindView(R.id.unAccentColorTv)
    TextView mUnAccentColorTv;
    @BindView(R.id.unNumericIndicatorTv)
    TextView mUnNumericIndicatorTv;
    @BindView(R.id.unIndicatorPreview)
    RelativeLayout mUnIndicatorPreview;
    @BindView(R.id.indicatorStyleSpinner)
    Spinner mUnIndicatorStyleSpinner;
    @BindView(R.id.unOutsideIv)
    ImageView mUnOutsideIv;
    @BindView(R.id.unInsideIv)
    ImageView mUnInsideIv;
    @BindView(R.id.unMidIv)
    ImageView mUnMidIv;
    @BindView(R.id.enableUnIndicatorSwitch)
    Switch mEnableUnIndicatorSwitch;
    @BindView(R.id.enableUnLayout)
    LinearLayout mUnEnableLayout;
    /**
     * Two throttlers, one per transparency seek bar, are told apart in onValueChangedFinished by
     * comparing their getRequestCode values, so they need different codes.
     */
    private ValueChangeThrottler mTransparencyValueChangedThrottler;
    private ValueChangeThrottler mHandTransparencyValueChangedThrottler;
    @Nullable
    @BindView(R.id.picker)
    protected ColorPicker mColorPicker;
    @Nullable
    @BindView(R.id.svbar)
    protected SVBar mSVBar;
    /**
     * Cached unread-indicator colours; the getUn…Color getters refill them from Prefs on every
     * call, so they hold whatever was last read or selected.
     */
    private int mUnMidColor;
    private int mUnInnerColor;
    private int mUnBgColor;
    private int mUnAccentColor;
    private int mUnTextColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also run again from onWearConnected, so it is checked both at creation and when a watch
        // node connects.
        checkReSyncNeeded();
        //refresh weather when coming back from the location settings resolution activity
        if (getIntent() != null && getIntent().hasExtra("EXTRA_REFRESH_WEATHER")
                && getIntent().getBooleanExtra("EXTRA_REFRESH_WEATHER", false)) {
            // The extra is set when returning from the location settings resolution screen, so
            // weather is refreshed at once rather than waiting for the next regular update.
            startWeatherManualUpdate();
            Const.logLocation("Start weather refresh update after set location settings in resolution activity");
        }
        mMediationManager = new MediationManager(getApplicationContext(), this);
        // Both throttlers call back into this activity through onValueChangedFinished; the third
        // arguments differ so the two sources can be separated there.
        mTransparencyValueChangedThrottler = new ValueChangeThrottler(1000L, this, 178);
        mHandTransparencyValueChangedThrottler = new ValueChangeThrottler(1000L, this, 222);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Binding happens here, not in onCreate, because this runs after the content view is set,
        // which is the first point at which the bound views exist.
        ButterKnife.bind(this);
        onInflateFinished();
    }

    /**
     * Order matters: values are loaded from Prefs before listeners are attached, so setting the
     * switches, spinners and seek bars from stored data does not fire onCheckedChanged or the
     * spinner and seek bar listeners and echo the same values back through updateConfigData.
     */
    protected void onInflateFinished() {
        onNestedActivityInflated();
        bindMoreWatchFace();
        onInitViews();
        onSetDataFromPrefs();
        onInitListeners();
        onHandleFeatureVisibility(getContextId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with initColorPickerListener in onResume so the colour-picker hook is only active
        // while the screen is in the foreground.
        removeColorPickerListener();
        if (mMediationManager != null) {
            mMediationManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initColorPickerListener();
        if (mMediationManager != null) {
            mMediationManager.onResume();
            if (mPromoView != null) {
                // The promo card is hidden first and only shown again by bindPromotedWf when a
                // complete promotion is available, so an opted-out user or an incomplete promotion
                // leaves it hidden.
                mPromoView.setVisibility(View.GONE);
            }
            if (!Prefs.getBoolean("KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION", Const.DEFAULT_REMOVE_FROM_CROSS_PROMOTION)) {
                bindPromotedWf();
            }
            // Only reached when a MediationManager exists, like the promo binding above.
            checkTranslationNeeded();
        }
    }

    @Override
    @Optional
    @OnClick({R.id.handTransparencyMinusIb, R.id.handTransparencyPlusIb, R.id.indicatorTransparencyMinusIb,
            R.id.indicatorTransparencyPlusIb, R.id.unMidColorSelectorLayout, R.id.unInnerColorSelectorLayout,
            R.id.unAccentColorSelectorLayout, R.id.unBgColorSelectorLayout, R.id.unTextColorSelectorLayout})
    public void onClick(View v) {
        // Colour selectors open a dialog seeded with the current colour and tagged with its dialog
        // id; plus and minus buttons step the matching seek bar by one.
        switch (v.getId()) {
            case R.id.unMidColorSelectorLayout:
                // Colour editing is gated on isPremiumUnlocked; without it the tap is ignored and
                // no dialog opens.
                if (isPremiumUnlocked()) {
                    ColorPickerDialog.newBuilder().setColor(getUnMidColor()).setDialogId(DIALOG_UN_MID_COLOR_ID).show(this);
                }
                break;
            case R.id.unInnerColorSelectorLayout:
                if (isPremiumUnlocked()) {
                    ColorPickerDialog.newBuilder().setColor(getUnInnerColor()).setDialogId(DIALOG_UN_INNER_COLOR_ID).show(this);
                }
                break;
            case R.id.unAccentColorSelectorLayout:
                if (isPremiumUnlocked()) {
                    ColorPickerDialog.newBuilder().setColor(getUnAccentColor()).setDialogId(DIALOG_UN_ACCENT_COLOR_ID).show(this);
                }
                break;
            case R.id.unBgColorSelectorLayout:
                if (isPremiumUnlocked()) {
                    ColorPickerDialog.newBuilder().setColor(getUnAccentColor()).setDialogId(DIALOG_UN_BG_COLOR_ID).show(this);
                }
                break;
            case R.id.unTextColorSelectorLayout:
                if (isPremiumUnlocked()) {
                    // The text colour dialog is restricted to black or white presets, with no
                    // custom colours, shades or alpha slider.
                    ColorPickerDialog.newBuilder().setColor(getUnTextColor())
                            .setAllowCustom(false)
                            .setShowColorShades(false)
                            .setShowAlphaSlider(false)
                            .setPresets(new int[]{Color.BLACK, Color.WHITE})
                            .setDialogId(DIALOG_UN_TEXT_COLOR_ID).show(this);
                }
                break;
            case R.id.handTransparencyMinusIb:
                handlePlusMinus(mHandTransparencySeekBar, false);
                break;
            case R.id.handTransparencyPlusIb:
                handlePlusMinus(mHandTransparencySeekBar, true);
                break;
            case R.id.indicatorTransparencyMinusIb:
                handlePlusMinus(mIndicatorTransparencySeekBar, false);
                break;
            case R.id.indicatorTransparencyPlusIb:
                handlePlusMinus(mIndicatorTransparencySeekBar, true);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch persists its own state; the cross-promo switch also records an analytics
        // event, updates the promo subscription and shows or hides the promo card.
        if (buttonView == mEnablePixelBurnInProtectionSwitch) {
            updateConfigData("KEY_CONFIG_BURN_IN_PROTECTION_ENABLED",
                    mEnablePixelBurnInProtectionSwitch.isChecked());
        } else if (mCrossPromoSwitch != null && buttonView == mCrossPromoSwitch) {
            updateConfigData("KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION",
                    mCrossPromoSwitch.isChecked());
            trackClickedOn("GA_ACTION_REMOVE_FROM_CROSS_PROMOTION", String.valueOf(mCrossPromoSwitch.isChecked()));
            handleFcmPromoSub(mCrossPromoSwitch.isChecked());
            // Checked means the app is removed from cross-promotion, so the card is hidden;
            // unchecking only re-shows it if a title was bound earlier.
            handleHidePromoPanel(mCrossPromoSwitch.isChecked());
        } else if (buttonView == mEnableUnIndicatorSwitch) {
            // The indicator switch shows or hides both the settings block and the preview before
            // persisting the new state.
            handleLayoutVisibility(buttonView.isChecked(), mUnEnableLayout);
            handleLayoutVisibility(buttonView.isChecked(), mUnIndicatorPreview);
            updateConfigData("KEY_CONFIG_UN_ENABLED", buttonView.isChecked());
        }
    }

    /**
     * Required by ColorPickerDialogListener; dismissing a dialog without choosing leaves every
     * colour unchanged.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onConfigChanged(final List<String> data) {
        // A null list is ignored; otherwise the list holds the config keys that changed and
        // decides which listeners are detached around the refresh.
        if (data != null) {
            if (data.contains("KEY_SELECTED_WEATHER_PROVIDER") && mWeatherProviderSpinner != null) {
                // Detached before onSetDataFromPrefs calls setSelection on this spinner, so
                // restoring the stored provider does not write it back and start another weather
                // update.
                mWeatherProviderSpinner.setOnItemSelectedListener(null);
            }
            if (data.contains("CONFIG_ACCENT_COLOR")) {
                // Same pattern for the colour-picker hook: it is removed while the accent colour
                // is reloaded and installed again afterwards.
                removeColorPickerListener();
            }
            // View updates and listener reattachment are posted to the UI thread, and the
            // listeners are reattached only after the refresh has finished.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSetDataFromPrefs();
                    if (data.contains("KEY_SELECTED_WEATHER_PROVIDER")) {
                        addWeatherSpinnerListener();
                    }
                    if (data.contains("CONFIG_ACCENT_COLOR")) {
                        initColorPickerListener();
                    }
                }
            });
        }
    }

    @Override
    protected void onWearConnected(Node connectedNote) {
        checkReSyncNeeded();
    }

    protected void onInitListeners() {
        // Attached only after onSetDataFromPrefs in onInflateFinished, so switches set from Prefs
        // during startup do not reach onCheckedChanged.
        mEnablePixelBurnInProtectionSwitch.setOnCheckedChangeListener(this);
        mEnableUnIndicatorSwitch.setOnCheckedChangeListener(this);
        if (mCrossPromoSwitch != null) {
            mCrossPromoSwitch.setOnCheckedChangeListener(this);
        }
        if (mHandTransparencySeekBar != null) {
            // Each progress change is handed to the throttler rather than saved directly; only the
            // value reported back through onValueChangedFinished is persisted, so dragging does
            // not write every step.
            mHandTransparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This also runs for programmatic changes such as setProgress in
                    // handlePlusMinus and onSetDataFromPrefs, keeping the plus and minus buttons
                    // in step through setPlusMinus.
                    mHandTransparencyValueChangedThrottler.setLastIntValue(progress);
                    setPlusMinus(mHandTransparencySeekBar);
                    onHandTransparencyUpdated(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        if (mIndicatorTransparencySeekBar != null) {
            mIndicatorTransparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mTransparencyValueChangedThrottler.setLastIntValue(progress);
                    setPlusMinus(mIndicatorTransparencySeekBar);
                    onIndicatorTransparencyUpdated(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        // The style spinner reports the selected label text, which handleUnIndicatorStyleSelected
        // maps to a stored style number.
        mUnIndicatorStyleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Items are cast to String, so the spinner adapter must hold string labels.
                handleUnIndicatorStyleSelected((String) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The weather listener goes through the same helper used by onConfigChanged to reattach it
        // after a refresh.
        addWeatherSpinnerListener();
    }

    /**
     * Empty hook called with the hand seek bar progress on every change and after loading from
     * Prefs; subclasses override it to redraw their preview.
     */
    protected void onHandTransparencyUpdated(int progress) {

    }

    /**
     * Maps a 0–10 progress to an image alpha: progress times 20, raised to at least 30 and forced
     * to 255 at progress 10 or above 255. For example 0 gives 0 then 30, 5 gives 100, and 10 gives
     * 200 then 255.
     */
    protected void onIndicatorTransparencyUpdated(int progress) {
        int alphaValue = progress * 20;
        if (alphaValue < 30) {
            alphaValue = 30;
        }
        if (alphaValue > 255 || progress == 10) {
            alphaValue = 255;
        }
        setViewAlpha(mPlaceHolderImageView, alphaValue);
        setViewAlpha(mLeftQaIcon, alphaValue);
        setViewAlpha(mRightQaIcon, alphaValue);
    }

    /**
     * Overload for plain views: the int is passed to View.setAlpha, which takes a float.
     */
    protected void setViewAlpha(View v, int alpha) {
        if (v != null) {
            v.setAlpha(alpha);
        }
    }

    /**
     * Overload for ImageView, chosen when the argument's static type is ImageView; it uses
     * setImageAlpha with the 0–255 alpha. The three calls above all pass ImageView fields, so they
     * go through this version.
     */
    protected void setViewAlpha(ImageView v, int alpha) {
        if (v != null) {
            v.setImageAlpha(alpha);
        }
    }

    protected void onSetDataFromPrefs() {
        // Defaults apply when nothing is stored: burn-in protection off, unread indicator on,
        // style 1, and a transparency level of 10 for both seek bars.
        mEnablePixelBurnInProtectionSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_BURN_IN_PROTECTION_ENABLED", false));
        mEnableUnIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_UN_ENABLED", true));
        handleLayoutVisibility(mEnableUnIndicatorSwitch.isChecked(), mUnEnableLayout);
        handleLayoutVisibility(mEnableUnIndicatorSwitch.isChecked(), mUnIndicatorPreview);
        int unStyle = Prefs.getInt("KEY_CONFIG_UN_STYLE", 1);
        // setSelection with animate set to false; the stored style is turned into a spinner
        // position by getSelectedUnIndicatorStyle, and setUnStyle then applies the matching
        // visibility.
        mUnIndicatorStyleSpinner.setSelection(getSelectedUnIndicatorStyle(unStyle), false);
        setUnStyle(unStyle);
        // Swatches and preview parts are tinted from the getters, which re-read Prefs and also
        // refresh the cached colour fields.
        setTintToImageView(getUnAccentColor(), mUnBgColorIv);
        setTintToImageView(getUnAccentColor(), mUnAccentColorIv);
        setTintToImageView(getUnMidColor(), mUnMidColorIv);
        setTintToImageView(getUnInnerColor(), mUnInnerColorIv);
        setTintToImageView(getUnAccentColor(), mUnOutsideIv);
        setTintToImageView(getUnInnerColor(), mUnInsideIv);
        setTintToImageView(getUnMidColor(), mUnMidIv);
        setTintToImageView(getUnTextColor(), mUnTextColorIv);
        mUnNumericIndicatorTv.setTextColor(getUnTextColor());
        // The switch shows the stored opt-out, and the promo subscription is brought in line with
        // it on every load.
        if (mCrossPromoSwitch != null) {
            mCrossPromoSwitch.setChecked(removedFromCrossPromo());
            handleFcmPromoSub(mCrossPromoSwitch.isChecked());
        }
        if (mHandTransparencySeekBar != null) {
            // After restoring the level, the hook is called directly so previews match the stored
            // value even when setProgress leaves the value unchanged.
            mHandTransparencySeekBar.setProgress(Prefs.getInt("KEY_CONFIG_HAND_TRANSPARENCY_LEVEL", 10));
            onHandTransparencyUpdated(mHandTransparencySeekBar.getProgress());
        }
        if (mIndicatorTransparencySeekBar != null) {
            mIndicatorTransparencySeekBar.setProgress(Prefs.getInt("KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL", 10));
            onIndicatorTransparencyUpdated(mIndicatorTransparencySeekBar.getProgress());
        }
        // Runs last; during onConfigChanged the weather listener is detached at this point, so the
        // restored selection is not written back.
        setProviderSpinner();
    }

    /**
     * Enables or disables the premium-only controls; optional views are skipped when the layout
     * lacks them, while the burn-in switch is required and used directly.
     */
    protected void onEnableDisablePremium(boolean enable) {
        setViewEnabled(mEnablePixelBurnInProtectionSwitch, enable);
        if (mHandTransparencyPlusIb != null) {
            setViewEnabled(mHandTransparencyPlusIb, enable);
        }
        if (mHandTransparencyMinusIb != null) {
            setViewEnabled(mHandTransparencyMinusIb, enable);
        }
        if (mWeatherProviderSpinner != null) {
            setViewEnabled(mWeatherProviderSpinner, enable);
        }
        if (mCrossPromoSwitch != null) {
            setViewEnabled(mCrossPromoSwitch, enable);
        }
    }

    /**
     * Steps a seek bar by one and sets its plus and minus buttons from the new value. For example,
     * with max 10 and progress 9, plus gives 10, which is not below max, so plus is disabled and
     * minus stays enabled; minus from 1 gives 0, which disables minus.
     */
    protected void handlePlusMinus(AppCompatSeekBar seekBar, boolean isPlus) {
        if (seekBar != null) {
            final int progress = seekBar.getProgress();
            int newProgress = progress;
            boolean plusEnable = true;
            boolean minusEnable = true;
            // No bounds check here: SeekBar.setProgress clamps values outside its range, and the
            // button states computed below keep the user from stepping past either end.
            if (isPlus) {
                newProgress++;
            } else {
                newProgress--;
            }
            // Only the button in the direction of travel can become disabled; the opposite one is
            // always enabled, since one step away from the limit is always possible.
            if (isPlus) {
                if (seekBar.getMax() > newProgress) {
                    plusEnable = true;
                } else {
                    plusEnable = false;
                }
                minusEnable = true;
            } else {
                if (newProgress > 0) {
                    minusEnable = true;
                } else {
                    minusEnable = false;
                }
            }
            // The seek bar is matched by view id to decide which pair of buttons to update; a seek
            // bar matching neither is left unchanged.
            if (mHandTransparencySeekBar != null && mHandTransparencySeekBar.getId() == seekBar.getId()) {
                seekBar.setProgress(newProgress);
                setViewEnabled(mHandTransparencyPlusIb, plusEnable);
                setViewEnabled(mHandTransparencyMinusIb, minusEnable);
            } else if (mIndicatorTransparencySeekBar != null && mIndicatorTransparencySeekBar.getId() == seekBar.getId()) {
                seekBar.setProgress(newProgress);
                setViewEnabled(mIndicatorTransparencyPlusIb, plusEnable);
                setViewEnabled(mIndicatorTransparencyMinusIb, minusEnable);
            }
        }
    }

    /**
     * Recomputes both button states from the seek bar's actual progress and max: plus is enabled
     * while progress is below max, and minus while progress is above 0.
     */
    protected void setPlusMinus(AppCompatSeekBar seekBar) {
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            int max = seekBar.getMax();
            boolean plusEnable = true;
            boolean minusEnable = true;
            if (max > progress) {
                plusEnable = true;
            } else {
                plusEnable = false;
            }
            if (progress > 0) {
                minusEnable = true;
            } else {
                minusEnable = false;
            }
            if (mHandTransparencySeekBar != null && mHandTransparencySeekBar.getId() == seekBar.getId()) {
                setViewEnabled(mHandTransparencyPlusIb, plusEnable);
                setViewEnabled(mHandTransparencyMinusIb, minusEnable);
            } else if (mIndicatorTransparencySeekBar != null && mIndicatorTransparencySeekBar.getId() == seekBar.getId()) {
                setViewEnabled(mIndicatorTransparencyPlusIb, plusEnable);
                setViewEnabled(mIndicatorTransparencyMinusIb, minusEnable);
            }
        }
    }

    /**
     * Sends ACTION_MANUAL_UPDATE to CompanionListenerService through startServiceWrapper; it is
     * used after a provider change and after returning from location settings.
     */
    protected void startWeatherManualUpdate() {
        Intent in = new Intent(this, CompanionListenerService.class);
        in.setAction("ACTION_MANUAL_UPDATE");
        startServiceWrapper(in);
    }

    /**
     * Each call installs a new listener; onConfigChanged clears it before a refresh and calls this
     * again afterwards.
     */
    protected void addWeatherSpinnerListener() {
        if (mWeatherProviderSpinner != null) {
            //weather provider listener
            mWeatherProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Spinner position is turned into a provider code by convertWeatherProvider,
                    // then saved, and a weather update starts at once.
                    int provider = convertWeatherProvider(position);
                    updateConfigData("KEY_SELECTED_WEATHER_PROVIDER", provider);
                    startWeatherManualUpdate();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    /**
     * Inverse of convertWeatherProvider: a stored 100 selects position 1, and any other value,
     * including the default 101, selects position 0.
     */
    private void setProviderSpinner() {
        int selection = 0;
        int selectedProvider = Prefs.getInt("KEY_SELECTED_WEATHER_PROVIDER", 101);
        switch (selectedProvider) {
            case 100:
                selection = 1;
                break;
            default:
                selection = 0;
                break;
        }
        if (mWeatherProviderSpinner != null) {
            mWeatherProviderSpinner.setSelection(selection, false);
        }
    }

    /**
     * Fills the promo card from the current promoted watch face and shows it only when a title, a
     * description and an image view are all present.
     */
    private void bindPromotedWf() {
        if (mMediationManager != null) {
            // A null result leaves the card hidden, as onResume left it.
            mCurrentPromotedWf = mMediationManager.getPromotedWatchFace(mCurrentPromotedWf);
            if (mCurrentPromotedWf != null) {
                boolean hasTitle = false, hasDesc = false, hasImage = false;
                boolean isVisible = false;
                // Empty names or descriptions are not shown and keep the card hidden.
                if (mPromoTitleTv != null && !TextUtils.isEmpty(mCurrentPromotedWf.getName())) {
                    mPromoTitleTv.setText(mCurrentPromotedWf.getName());
                    hasTitle = true;
                }
                if (mPromoDescTv != null && !TextUtils.isEmpty(mCurrentPromotedWf.getDesc())) {
                    mPromoDescTv.setText(mCurrentPromotedWf.getDesc());
                    hasDesc = true;
                }
                // The sale icon is always hidden here.
                if (mPromoSaleIcon != null) {
                    mPromoSaleIcon.setVisibility(View.GONE);
                }
                // The image view's presence counts as an image, even when the URL is empty or the
                // sentinel value and the image is cleared.
                if (mPromoImageIv != null) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty URL or the "INVALID_OR_DEFAULT_VALUE" sentinel clears
                                // the image; otherwise Picasso loads the URL into the view.
                                if (TextUtils.isEmpty(mCurrentPromotedWf.getPromoImageUrl()) || mCurrentPromotedWf.getPromoImageUrl().equalsIgnoreCase("INVALID_OR_DEFAULT_VALUE")) {
                                    mPromoImageIv.setImageDrawable(null);
                                } else {
                                    Picasso.with(getApplicationContext())
                                            .load(mCurrentPromotedWf.getPromoImageUrl())
                                            .into(mPromoImageIv);
                                }
                            }
                        });

                    } catch (Exception e) {
                        Log.d("H_WF", "bindPromotedWf - Chyba pri nahravani ikony more app. ex:" + e.getMessage());
                    }
                    // The try block only covers posting the Runnable, so failures inside Picasso's
                    // loading are not caught here.
                    hasImage = true;
                }
                // The card and the download button share the same click action, which is skipped
                // when the package is empty or the sentinel.
                if (mPromoView != null) {
                    if (hasTitle && hasDesc && hasImage) {
                        isVisible = true;
                    }
                    mPromoView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    // The handler reads mCurrentPromotedWf when clicked, so a later bind redirects
                    // clicks to the new promotion.
                    mPromoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(mCurrentPromotedWf.getPackage()) && !mCurrentPromotedWf.getPackage().equalsIgnoreCase("INVALID_OR_DEFAULT_VALUE")) {
                                openOnPlay(mCurrentPromotedWf.getPackage());
                                trackClickedOn("DOWNLOAD_OTHER_WATCH_FACE", mCurrentPromotedWf.getPackage());
                                logAnswerPromoPanel(false, mCurrentPromotedWf.getName());
                            }
                        }
                    });
                }
                if (mPromoBtn != null) {
                    mPromoBtn.setText(getString(R.string.download));
                    mPromoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(mCurrentPromotedWf.getPackage()) && !mCurrentPromotedWf.getPackage().equalsIgnoreCase("INVALID_OR_DEFAULT_VALUE")) {
                                openOnPlay(mCurrentPromotedWf.getPackage());
                                trackClickedOn("DOWNLOAD_OTHER_WATCH_FACE", mCurrentPromotedWf.getPackage());
                                logAnswerPromoPanel(false, mCurrentPromotedWf.getName());
                            }
                        }
                    });
                }
                if (mPromoView != null) {
                    mPromoView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
                // Counted once per successful bind, whether or not the card ended up visible.
                mMediationManager.incrementShowedPromoCounter(false);
            }
        }
    }

    /**
     * Sends a custom analytics event with the watch face name; every caller here passes false.
     */
    private void logAnswerPromoPanel(boolean bIsNewWfs, String wfName) {
        Answers.getInstance().logCustom(new CustomEvent("Promo panel clicked")
                .putCustomAttribute("App name", wfName)
                .putCustomAttribute("Is New WF campaign", !bIsNewWfs ? "YES" : "NO"));
    }

    /**
     * Rebuilds the list of other watch faces from the mediation data and hides the whole section
     * when there is no data or no container.
     */
    protected void bindMoreWatchFace() {
        if (mMediationManager != null) {
            final List<Watchface> data = mMediationManager.getDataForCurrentPackage();
            final LinearLayout containerView = (LinearLayout) findViewById(getMoreWatchFaceContainerLayout());
            final View moreWatchFaceView = findViewById(R.id.moreWatchFaceLayout);
            // Clearing is posted to the UI thread before any additions are posted below, so the
            // old rows are removed before the new ones appear.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (containerView != null && containerView.getChildCount() > 0) {
                        containerView.removeAllViews();
                    }
                }
            });

            // An empty list, a null list or a missing container or section view takes the else
            // branch and hides the section.
            if (data != null && data.size() > 0 && containerView != null && moreWatchFaceView != null) {
                moreWatchFaceView.setVisibility(View.VISIBLE);
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < data.size(); i++) {
                    final Watchface item = data.get(i);
                    // Each row is inflated without a parent; the container's layout params are
                    // applied when addView attaches it.
                    View v = vi.inflate(R.layout.inc_watch_faces_promo_item_layout, null);
                    final TextView title = v.findViewById(R.id.titleTv);
                    final TextView desc = v.findViewById(R.id.noteTv);
                    final Button downloadBtn = v.findViewById(R.id.downloadBtn);
                    final ImageView icon = v.findViewById(R.id.iconIv);
                    View parentLayout = v.findViewById(R.id.parentLayout);
                    title.setText(item.getName());
                    desc.setText(item.getDesc());
                    // The button and the whole row open the same package; an empty or sentinel
                    // package makes the tap do nothing.
                    downloadBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getPackage()) && !item.getPackage().equalsIgnoreCase("INVALID_OR_DEFAULT_VALUE")) {
                                openOnPlay(item.getPackage());
                                trackClickedOn("DOWNLOAD_OTHER_WATCH_FACE", item.getPackage());
                            }
                        }
                    });
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getPackage()) && !item.getPackage().equalsIgnoreCase("INVALID_OR_DEFAULT_VALUE")) {
                                openOnPlay(item.getPackage());
                                trackClickedOn("DOWNLOAD_OTHER_WATCH_FACE", item.getPackage());
                            }
                        }
                    });
                    // An empty or sentinel icon URL loads the local placeholder; otherwise the URL
                    // loads with that placeholder shown until it arrives.
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(item.getIconUrl()) || item.getIconUrl().equalsIgnoreCase("INVALID_OR_DEFAULT_VALUE")) {
                                    Picasso.with(getApplicationContext()).load(R.drawable.ic_no_icon_found_placeholder).into(icon);
                                } else {
                                    Picasso.with(getApplicationContext())
                                            .load(item.getIconUrl())
                                            .placeholder(R.drawable.ic_no_icon_found_placeholder)
                                            .into(icon);
                                }
                            }
                        });

                    } catch (Exception e) {
                        Log.d("H_WF", "bindMoreWatchFace - Chyba pri nahravani ikony more app. ex:" + e.getMessage());
                    }
                    final View newView = v;
                    // Each row is added through a posted Runnable, after the clear queued above,
                    // in list order.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            containerView.addView(newView);
                        }
                    });
                }
            } else {
                if (moreWatchFaceView != null) {
                    moreWatchFaceView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the list when the mediation data finishes downloading, replacing any rows bound
     * earlier.
     */
    @Override
    public void onMediationDataDownloaded() {
        bindMoreWatchFace();
    }

    /**
     * Shows the translation dialog only when a Translation exists for the device language, the
     * app-start counter is a multiple of getTranslationShowAfterNStart, and the dialog limit is
     * not exceeded. For example, with N set to 5, starts 5 and 10 qualify but 11 does not.
     */
    private void checkTranslationNeeded() {
        if (mMediationManager != null) {
            final Translation t = mMediationManager.isTranslationDialogNeeded(Locale.getDefault().getLanguage());
            if (t != null) {
                // The title is optional and is only set when not empty, while the message is
                // always set.
                if (getAppStartedCounter() % mMediationManager.getTranslationShowAfterNStart() == 0) {
                    if (!mMediationManager.isCountOfTranslationDialogExceed()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        AlertDialog alert = builder.create();
                        if (!TextUtils.isEmpty(t.getDialogTitle())) {
                            alert.setTitle(t.getDialogTitle());
                        }
                        alert.setMessage(t.getDialogMessage());

                        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.translation_more_info), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendTranslationRequest();
                                dialog.dismiss();
                            }
                        });

                        alert.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        alert.show();
                        // Counted right after show, so the dialog counts toward the limit whether
                        // the user accepts or cancels.
                        mMediationManager.incrementShowedTranslationDialogCounter(false);
                    }
                }

            }
        }
    }

    /**
     * Empty hook with an on-sale flag for subclasses.
     */
    protected void checkOnSaleWatchFaceItem(boolean isOnSale) {

    }

    /**
     * Routes a chosen colour by dialog id: it updates the cached field, persists it under its key,
     * and retints the swatch and the matching preview part.
     */
    @Override
    public void onColorSelected(int dialogId, @ColorInt int color) {
        // Ids not listed fall through without effect.
        switch (dialogId) {
            case DIALOG_UN_MID_COLOR_ID:
                mUnMidColor = color;
                updateConfigData("KEY_CONFIG_UN_MID_COLOR", color);
                setTintToImageView(getUnMidColor(), mUnMidColorIv);
                setTintToImageView(getUnMidColor(), mUnMidIv);
                break;
            case DIALOG_UN_INNER_COLOR_ID:
                mUnInnerColor = color;
                updateConfigData("KEY_CONFIG_UN_INNER_COLOR", color);
                setTintToImageView(getUnInnerColor(), mUnInnerColorIv);
                setTintToImageView(getUnInnerColor(), mUnInsideIv);
                break;
            case DIALOG_UN_ACCENT_COLOR_ID:
                mUnAccentColor = color;
                updateConfigData("KEY_CONFIG_UN_ACCENT_COLOR", color);
                setTintToImageView(getUnAccentColor(), mUnAccentColorIv);
                setTintToImageView(getUnAccentColor(), mUnOutsideIv);
                break;
            case DIALOG_UN_TEXT_COLOR_ID:
                mUnTextColor = color;
                updateConfigData("KEY_CONFIG_UN_TEXT_COLOR", color);
                setTintToImageView(getUnTextColor(), mUnTextColorIv);
                mUnNumericIndicatorTv.setTextColor(getUnTextColor());
                break;
            case DIALOG_UN_BG_COLOR_ID:
                mUnBgColor = color;
                updateConfigData("KEY_CONFIG_UN_ACCENT_COLOR", color);
                setTintToImageView(getUnAccentColor(), mUnBgColorIv);
                setTintToImageView(getUnAccentColor(), mUnOutsideIv);
                break;
        }
    }

    /**
     * Reads the stored opt-out, falling back to the shared default when none is stored.
     */
    private boolean removedFromCrossPromo() {
        return Prefs.getBoolean("KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION", Const.DEFAULT_REMOVE_FROM_CROSS_PROMOTION);
    }

    /**
     * Checking hides the card; unchecking shows it again only if a title was set earlier, so a
     * card that never bound stays hidden.
     */
    private void handleHidePromoPanel(boolean checked) {
        if (mPromoView != null) {
            if (checked) {
                mPromoView.setVisibility(View.GONE);
            }
            if (mPromoTitleTv != null && !TextUtils.isEmpty(mPromoTitleTv.getText()) && !checked) {
                mPromoView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called by a throttler with its request code and the last value given to setLastIntValue; the
     * code decides which transparency key is saved.
     */
    @Override
    public void onValueChangedFinished(int requestCode, int newValue) {
        if (requestCode == mHandTransparencyValueChangedThrottler.getRequestCode()) {
            updateConfigData("KEY_CONFIG_HAND_TRANSPARENCY_LEVEL", newValue);
        } else if (requestCode == mTransparencyValueChangedThrottler.getRequestCode()) {
            updateConfigData("KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL", newValue);
        }
    }

    /**
     * A null view is skipped; disabled uses GONE, so the view also gives up its layout space.
     */
    protected void handleLayoutVisibility(boolean enable, View view) {
        if (view != null) {
            view.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empty hook paired with initColorPickerListener; subclasses detach their picker listener
     * here.
     */
    protected void removeColorPickerListener() {

    }

    /**
     * Empty hook run in onResume and after an accent colour refresh.
     */
    protected void initColorPickerListener() {

    }

    /**
     * Reads Prefs each time and caches the result; the default depends on getContextId, so
     * subclasses that override it get their own default.
     */
    private int getUnAccentColor() {
        mUnAccentColor = Prefs.getInt("KEY_CONFIG_UN_ACCENT_COLOR", Const.getDefaultUnAccentColor(getContextId()));
        return mUnAccentColor;
    }

    private int getUnInnerColor() {
        mUnInnerColor = Prefs.getInt("KEY_CONFIG_UN_INNER_COLOR", Color.WHITE);
        return mUnInnerColor;
    }

    private int getUnMidColor() {
        mUnMidColor = Prefs.getInt("KEY_CONFIG_UN_MID_COLOR", Color.BLACK);
        return mUnMidColor;
    }

    /**
     * The stored value is passed through Const.getTextColorFromValue before use, so the cache
     * holds the converted colour.
     */
    private int getUnTextColor() {
        mUnTextColor = Const.getTextColorFromValue(Prefs.getInt("KEY_CONFIG_UN_TEXT_COLOR", Const.getDefaultUnTextColor(getContextId())));
        return mUnTextColor;
    }

    /**
     * Matches the label against localized strings, ignoring case: the numeric counter label gives
     * 2, the dot-shaped label gives 1, and anything else gives 0.
     */
    private void handleUnIndicatorStyleSelected(String style) {
        int styleConstant = 0;
        if (style.equalsIgnoreCase(getString(R.string.unread_indicator_style_numeric_counter))) {
            styleConstant = 2;
        } else if (style.equalsIgnoreCase(getString(R.string.unread_indicator_style_dot_shaped))) {
            styleConstant = 1;
        } else {
            styleConstant = 0;
        }
        // Style 0 is not persisted, but it is still applied to the preview below.
        if (styleConstant != 0) {
            updateConfigData("KEY_CONFIG_UN_STYLE", styleConstant);
        }
        setUnStyle(styleConstant);
    }

    /**
     * Style 2 shows the text colour selector, the number and the background selector, and hides
     * the inner, middle and accent selectors; any other style reverses this.
     */
    private void setUnStyle(int style) {
        boolean isNumericCounterSelected = false;
        if (style == 2) {
            isNumericCounterSelected = true;
        } else {
            isNumericCounterSelected = false;
        }

        if (mUnTextColorSelectorLayout != null) {
            mUnTextColorSelectorLayout.setVisibility(isNumericCounterSelected ? View.VISIBLE : View.GONE);
        }
        if (mUnNumericIndicatorTv != null) {
            mUnNumericIndicatorTv.setVisibility(isNumericCounterSelected ? View.VISIBLE : View.GONE);
        }
        if (mUnMidIv != null) {
            // INVISIBLE rather than GONE keeps these preview layers' space, so the preview keeps
            // its shape when switching styles.
            mUnMidIv.setVisibility(isNumericCounterSelected ? View.INVISIBLE : View.VISIBLE);
        }
        if (mUnInsideIv != null) {
            mUnInsideIv.setVisibility(isNumericCounterSelected ? View.INVISIBLE : View.VISIBLE);
        }
        if (mUnInnerColorSelectorLayout != null) {
            mUnInnerColorSelectorLayout.setVisibility(isNumericCounterSelected ? View.GONE : View.VISIBLE);
        }
        if (mUnMidColorSelectorLayout != null) {
            mUnMidColorSelectorLayout.setVisibility(isNumericCounterSelected ? View.GONE : View.VISIBLE);
        }
        if (mUnAccentColorSelectorLayout != null) {
            mUnAccentColorSelectorLayout.setVisibility(isNumericCounterSelected ? View.GONE : View.VISIBLE);
        }
        if (mUnBgColorSelectorLayout != null) {
            mUnBgColorSelectorLayout.setVisibility(isNumericCounterSelected ? View.VISIBLE : View.GONE);
        }
        // The accent colour is reapplied on every style change, as background and accent share the
        // accent preference.
        setTintToImageView(getUnAccentColor(), mUnOutsideIv);
        setTintToImageView(getUnAccentColor(), mUnBgColorIv);
        setTintToImageView(getUnAccentColor(), mUnAccentColorIv);
    }

    /**
     * Spinner position 1 maps to provider code 100; every other position maps to 101.
     */
    private int convertWeatherProvider(int position) {
        int provider = 101;
        switch (position) {
            case 1:
                provider = 100;
                break;
            default:
                provider = 101;
                break;
        }
        return provider;
    }

    /**
     * Style 2 selects spinner position 1; every other style selects position 0.
     */
    private int getSelectedUnIndicatorStyle(int style) {
        int selectedItem = 0;
        switch (style) {
            case 2:
                selectedItem = 1;
                break;
            default:
                selectedItem = 0;
                break;
        }
        return selectedItem;
    }

    /**
     * Passed to Const defaults and to onHandleFeatureVisibility; subclasses override it to get
     * their own defaults and feature set.
     */
    protected int getContextId() {
        return 8;
    }

    /**
     * Last step of onInflateFinished; subclasses hide the features their watch face lacks.
     */
    protected void onHandleFeatureVisibility(int contextId) {

    }

    /**
     * Empty hook run after the promo list is bound and before values are loaded from Prefs.
     */
    protected void onInitViews() {

    }

}
