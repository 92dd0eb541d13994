package bribevan.android.watchface.base.activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.adapter.QuickActionAdapter;
import bribevan.android.watchface.base.model.geo.GeoNameResult;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.model.DeviceItem;
import java.util.List;

public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ValueChangeThrottler.OnValueChangedFinishedListener, App.DeviceInfoReceivedListener {

    private QuickActionAdapter mQaSpinnerAdapter;
    private ValueChangeThrottler mColorValueChangedThrottler;
    private boolean mIsAccentColorSet;

    @BindView(R.id.ambientBrightnessSeekBar)
    AppCompatSeekBar mAmbientBrightnessSeekBar;

    @BindView(R.id.brightnessPlusAmbientIv)
    AppCompatImageButton mBrightnessPlusAmbientIv;

    @BindView(R.id.brightnessMinusAmbientIv)
    AppCompatImageButton mBrightnessMinusAmbientIv;

    @BindView(R.id.snackbarPosition)
    CoordinatorLayout mSnackBarPosition;

    @BindView(R.id.midCircle)
    ImageView mMidCircle;

    @BindView(R.id.midSecondCircle)
    ImageView mMidSecondCircle;

    @BindView(R.id.secondHandView)
    View mSecondHandView;

    @BindView(R.id.handIv)
    ImageView mHandIv;

    @BindView(R.id.handAccentIv)
    ImageView mHandAccentIv;

    @BindView(R.id.brightnessControlLayout)
    RelativeLayout mBrightnessControlLayout;

    @BindView(R.id.brightnessAppDownloadBtn)
    Button mBrightnessAppDownloadBtn;

    @BindView(R.id.brightnessControlAppStatus)
    TextView mBrightnessControlAppStatus;

    @BindView(R.id.brightnessControlAmbientAppStatus)
    TextView mBrightnessControlAmbientAppStatus;

    @BindView(R.id.brightnessControlWarningTv)
    TextView mBrightnessControlWarningTv;

    @BindView(R.id.brightnessMinusNightModeIb)
    AppCompatImageButton mBrightnessMinusNightModeIb;

    @BindView(R.id.brightnessMinusNightModeAmbientIb)
    AppCompatImageButton mBrightnessMinusNightModeAmbientIb;

    @BindView(R.id.brightnessPlusNightModeIb)
    AppCompatImageButton mBrightnessPlusNightModeIb;

    @BindView(R.id.brightnessPlusNightModeAmbientIb)
    AppCompatImageButton mBrightnessPlusNightModeAmbientIb;

    @BindView(R.id.nightModeBrightnessSeekBar)
    AppCompatSeekBar mNightModeBrightnessSeekBar;

    @BindView(R.id.nightModeInteractiveLayout)
    RelativeLayout mNightModeInteractiveLayout;

    @BindView(R.id.nightModeAmbientLayout)
    RelativeLayout mNightModeAmbientLayout;

    @BindView(R.id.nightModeBrightnessAmbientSeekBar)
    AppCompatSeekBar mNightModeBrightnessAmbientSeekBar;

    @BindView(R.id.brightnessControlNightModeAppStatus)
    TextView mBrightnessControlNightModeAppStatus;

    @BindView(R.id.hexColorEdt)
    MaterialEditText mHexColorEdt;

    /**
     * Shows the brightness section and sets the button and status texts to open or download,
     * depending on whether the app is installed. The enabled state of the dependent controls is
     * then refreshed.
     */
    private void handleAppBrightnessControl() {
        if (mBrightnessControlLayout != null) {
            mBrightnessControlLayout.setVisibility(View.VISIBLE);
        }

        boolean isAppInstalled = isBrightnessControlInstalled();
        if (mBrightnessAppDownloadBtn != null) {
            String btnTxt = getString(isAppInstalled ? R.string.status_open : R.string.status_download);
            mBrightnessAppDownloadBtn.setText(btnTxt);
        }
        if (mBrightnessControlAppStatus != null) {
            String btnTxt = getString(isAppInstalled ? R.string.brightness_control_warning_app_status_desc_open : R.string.brightness_control_warning_app_status_desc_download);
            mBrightnessControlAppStatus.setText(btnTxt);
        }

        // Stores whether the brightness app is installed, so the config follows the install state
        // each time this runs.
        updateConfigData("KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP", isAppInstalled);
        if (mBrightnessControlWarningTv != null) {
            if (isAppInstalled) {
                mBrightnessControlWarningTv.setVisibility(View.GONE);
            } else {
                mBrightnessControlWarningTv.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the flag is stored, so the dependent controls follow the same install check.
        handleOtherBrightnessViews();
    }

    private void handleOtherBrightnessViews() {
        boolean isPremiumUnlocked = Prefs.getBoolean("KEY_CONFIG_PREMIUM_UNLOCKED", false);
        // Unlike handleAppBrightnessControl, this also counts an AW2 device as capable, so these
        // controls can be enabled even when the stored app flag is false.
        boolean isAppInstalled = isBrightnessControlInstalled() || isAw2OnWatch();

        // Night-mode controls are only updated when premium is unlocked; otherwise they keep
        // whatever state they already had.
        if (isPremiumUnlocked) {

            if (mBrightnessControlNightModeAppStatus != null) {
                mBrightnessControlNightModeAppStatus.setVisibility(isAppInstalled ? View.GONE : View.VISIBLE);
            }

            disableEnableControls(isAppInstalled, mNightModeAmbientLayout);
            disableEnableControls(isAppInstalled, mNightModeInteractiveLayout);

            setViewEnabled(mNightModeBrightnessSeekBar, isAppInstalled);
            setViewEnabled(mNightModeBrightnessAmbientSeekBar, isAppInstalled);
            setViewEnabled(mBrightnessMinusNightModeAmbientIb, isAppInstalled);
            setViewEnabled(mBrightnessMinusNightModeIb, isAppInstalled);
            setViewEnabled(mBrightnessPlusNightModeAmbientIb, isAppInstalled);
            setViewEnabled(mBrightnessPlusNightModeIb, isAppInstalled);
        }

        if (mBrightnessControlAmbientAppStatus != null) {
            mBrightnessControlAmbientAppStatus.setVisibility(isAppInstalled ? View.GONE : View.VISIBLE);
        }
        setViewEnabled(mAmbientBrightnessSeekBar, isAppInstalled);
        setViewEnabled(mBrightnessPlusAmbientIv, isAppInstalled);
        setViewEnabled(mBrightnessMinusAmbientIv, isAppInstalled);
    }

    private int getBrightnessLevelByProgress(int progress) {
        // Seek bar progress starts at 0 while brightness levels start at 1, so progress 0 is level
        // 1 and progress 4 is level 5.
        return progress + 1;
    }

    @Override
    protected void onNestedActivityInflated() {
        // Assigned before the super call so the base class finds these views already set.
        mInformationTextView = (TextView) findViewById(R.id.information_text_view);
        mRemoteOpenButton = (Button) findViewById(R.id.remote_open_button);
        super.onNestedActivityInflated();
    }

    @Override
    protected void onQuickActionPopulated() {
        super.onQuickActionPopulated();

        List list = App.getInstance().getListOfWatchPackages(
                "ic_g_",
                convertDpToPixel(20.0F));

        // A null list or a missing adapter leaves the spinner data unchanged; the log then reports
        // a count of 0.
        if (list != null && mQaSpinnerAdapter != null) {
            mQaSpinnerAdapter.setData(list);
        }

        Log.d("H_WF", "onQuickActionPopulated data populated count:" + (list != null ? list.size() : 0));

        // Spinner data is filled before the listeners are attached.
        setDataForQa();
        setDataForIndicator();
        setDataForLaunchBarSpinners();
        setIndicatorListeners();
    }

    @Override
    protected void setIndicatorListeners() {
        super.setIndicatorListeners();
        setQaSpinnersListeners();
        setIndicatorSpinnersListeners();
        setLaunchBarSpinnersListeners();
    }

    @Override
    protected String getGAPageName() {
        return "ConfigActivity";
    }

    @Override
    protected void setCoordinatorLayout() {
        // Snackbars are anchored to the bound snackbar coordinator.
        mCoordinatorLayout = mSnackBarPosition;
    }

    @Override
    protected void onLogSend(String title) {
        super.onLogSend(title);
        // The tag is persisted before handleLastTag uses it.
        Prefs.putString("KEY_LAST_LOG_TAG", title);
        handleLastTag(title);
    }

    @Override
    public void onValueChangedFinished(int requestCode, int changeModel) {
        super.onValueChangedFinished(requestCode, changeModel);

        // Only the colour throttler's request code writes the accent colour; other codes are left
        // to the superclass.
        if (requestCode == mColorValueChangedThrottler.getRequestCode()) {
            updateConfigData("CONFIG_ACCENT_COLOR", changeModel);
            Log.d("H_WF", "onValueChangedFinished");
        }
    }

    @Override
    protected void onSaveSearchResult(GeoNameResult result) {
        super.onSaveSearchResult(result);
        // A weather refresh is started after the base class handles the saved location.
        startWeatherManualUpdate();
    }


    @Override
    public void onConfigChanged(List<String> keysChanged) {
        // The accent flag is cleared before delegating whenever the accent colour key is among the
        // changes.
        if (keysChanged.contains("CONFIG_ACCENT_COLOR")) {
            mIsAccentColorSet = false;
        }
        super.onConfigChanged(keysChanged);
    }

    @Override
    public void onDeviceInfoReceived(final DeviceItem item) {
        // The callback's thread is not fixed, and both handlers change views, so the work is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleAppBrightnessControl();
                handleAW2Visibility();
            }
        });
    }

    private void handleGrayScaleAmbientColor() {
    }

    /**
     * True attaches the hex watcher and false detaches it. Enabling twice would register the same
     * watcher twice.
     */
    private void hexTextWatcher(boolean enableWatcher) {
        if (enableWatcher) {
            mHexColorEdt.addTextChangedListener(mHexTextWatcher);
        } else {
            mHexColorEdt.removeTextChangedListener(mHexTextWatcher);
        }
    }

    @Override
    protected void onHandTransparencyUpdated(int value) {
        super.onHandTransparencyUpdated(value);

        // Maps the stored transparency step to a view alpha by dividing by 10, so 7 gives 0.7 and
        // 10 gives full opacity; the same alpha goes to every hand and centre-circle view.
        float transparency  = (float) value / 10;

        mSecondHandView.setAlpha(transparency);
        mHandIv.setAlpha(transparency);
        mHandAccentIv.setAlpha(transparency);
        mMidCircle.setAlpha(transparency);
        mMidSecondCircle.setAlpha(transparency);
    }

}
