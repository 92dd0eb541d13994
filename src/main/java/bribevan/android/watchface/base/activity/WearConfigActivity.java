/*
 * Drives the watch-side settings screen of the watch face: a scrolling list of rows that each open
 * a sub-settings activity or run an action, behind a full-screen lock overlay that must be
 * dismissed before rows respond. After the Google API client connects, it looks up which paired
 * node advertises the companion-app capability and switches between an install prompt and an
 * open-on-phone row. The phone path either sends an open-config message or opens the store listing
 * on the phone, with the result reported through a ResultReceiver. Purchase updates decide the
 * premium flag, which locks or unlocks rows and is passed to propagateConfigChange when it
 * changes. Auto-lock state in ConfigManager is read by the touch filter, the click handler, the
 * overlay and a timed finish, while shared preferences keep the install flag, the last log tag and
 * the cross-promotion switch.
 */
package bribevan.android.watchface.base.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.wearable.view.ConfirmationOverlay;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.markushi.ui.CircleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;
import com.google.android.wearable.playstore.PlayStoreAvailability;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.data.calendar.CalendarEvent;
import com.ustwo.clockwise.data.calendar.OnCalendarDataChangedListener;

import bribevan.android.watchface.base.ConfigManager;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.config.ambient.AmbientConfigActivity;
import bribevan.android.watchface.base.activity.config.autolock.AutolockConfigActivity;
import bribevan.android.watchface.base.activity.config.calendar.CalendarConfigActivity;
import bribevan.android.watchface.base.activity.config.christmas.ChristmasConfigActivity;
import bribevan.android.watchface.base.activity.config.color.ColorConfigActivity;
import bribevan.android.watchface.base.activity.config.donation.DonationConfigActivity;
import bribevan.android.watchface.base.activity.config.hand.HandConfigActivity;
import bribevan.android.watchface.base.activity.config.hourlysound.HourlySoundConfigActivity;
import bribevan.android.watchface.base.activity.config.indicator.IndicatorConfigActivity;
import bribevan.android.watchface.base.activity.config.lb.LbConfigActivity;
import bribevan.android.watchface.base.activity.config.localization.LocalizationConfigActivity;
import bribevan.android.watchface.base.activity.config.lostconn.LostConnConfigActivity;
import bribevan.android.watchface.base.activity.config.map.MapConfigActivity;
import bribevan.android.watchface.base.activity.config.nm.NmConfigActivity;
import bribevan.android.watchface.base.activity.config.notification.UnreadNotificationConfigActivity;
import bribevan.android.watchface.base.activity.config.other.FreeOtherConfigActivity;
import bribevan.android.watchface.base.activity.config.other.PremiumOtherConfigActivity;
import bribevan.android.watchface.base.activity.config.photo.PhotoCategoriesConfigListActivity;
import bribevan.android.watchface.base.activity.config.photo.PhotoConfigActivity;
import bribevan.android.watchface.base.activity.config.pixelburnin.PixelBurnInConfigActivity;
import bribevan.android.watchface.base.activity.config.qa.QaConfigActivity;
import bribevan.android.watchface.base.activity.config.timezone.TimezoneConfigActivity;
import bribevan.android.watchface.base.activity.config.topshortcuts.TopShortcutsConfigActivity;
import bribevan.android.watchface.base.activity.config.weather.WeatherConfigActivity;
import bribevan.android.watchface.base.ui.BaseConfigItemLayout;
import bribevan.android.watchface.base.ui.SingleLineConfigItemLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.util.Util;

import java.util.List;
import java.util.Set;

public class WearConfigActivity extends BaseWearInAppBillingActivity implements CapabilityApi.CapabilityListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnCalendarDataChangedListener {
    private static final String TAG = "H_WF WearConfActivity";
    /**
     * Capability name used both by the one-off query in checkIfPhoneHasApp and by the listener
     * that lives between onConnected and onPause; a node advertising it counts as a phone with the
     * companion app.
     */
    private static final String CAPABILITY_PHONE_APP = "verify_remote_watch_face_installed_on_phone";
    /**
     * These texts are resolved from resources in onCreate before the layout is set, so they are
     * null until then.
     */
    private String CHECKING_MESSAGE;
    private String MISSING_MESSAGE;
    private String INSTALLED_MESSAGE;
    private String CONFIG_ON_PHONE;
    /**
     * Read in openOnPhone only when canShowTestMessage() is true, where it sends the user down the
     * install path even if a phone node was found.
     */
    private boolean showInstallMessageForTest = false;

    @BindView(R.id.information_text_view)
    TextView mInformationTextView;
    @BindView(R.id.configTitleTv)
    TextView mConfigOnPhoneTitleTv;
    @BindView(R.id.remote_open_button)
    Button mRemoteOpenButton;
    /**
     * These three views and mContentScrollView are looked up with findViewById in onCreate rather
     * than bound by ButterKnife.
     */
    private RelativeLayout mAutoLockLayout;
    private CircleButton mAutoLockIcon;
    private LinearLayout mPremiumLayout;
    @BindView(R.id.remotePremiumButton)
    Button mRemotePremiumButton;

    @BindView(R.id.mapConfig)
    SingleLineConfigItemLayout mMapConfig;
    @BindView(R.id.photoConfig)
    SingleLineConfigItemLayout mPhotoConfig;
    @BindView(R.id.pixelConfig)
    SingleLineConfigItemLayout mPixelConfig;
    @BindView(R.id.qaConfig)
    SingleLineConfigItemLayout mQaConfig;
    @BindView(R.id.lostConnConfig)
    SingleLineConfigItemLayout mLostConnConfig;
    @BindView(R.id.localizationConfig)
    SingleLineConfigItemLayout mLocalizationConfig;
    @BindView(R.id.indicatorConfig)
    SingleLineConfigItemLayout mIndicatorConfig;
    @BindView(R.id.lbConfig)
    SingleLineConfigItemLayout mLbConfig;
    @BindView(R.id.nightModeConfig)
    SingleLineConfigItemLayout mNightModeConfig;
    @BindView(R.id.timezoneConfig)
    SingleLineConfigItemLayout mTimezoneConfig;
    @BindView(R.id.topShortcutConfig)
    SingleLineConfigItemLayout mTopShortcutConfig;
    @BindView(R.id.unreadNotificationConfig)
    SingleLineConfigItemLayout mUnreadNotificationConfig;
    @BindView(R.id.handsConfig)
    SingleLineConfigItemLayout mHandsConfig;
    @BindView(R.id.autolockConfig)
    SingleLineConfigItemLayout mAutolockConfig;
    @BindView(R.id.settingsPhoneConfig)
    SingleLineConfigItemLayout mPhoneSettingsConfig;
    @BindView(R.id.calendarConfig)
    SingleLineConfigItemLayout mCalendarConfig;
    @BindView(R.id.christmasConfig)
    SingleLineConfigItemLayout mChristmasConfig;
    @BindView(R.id.openChangeLogConfig)
    SingleLineConfigItemLayout mOpenChangeLogConfig;
    @BindView(R.id.hourlyConfig)
    SingleLineConfigItemLayout mHourlyConfig;
    @BindView(R.id.sendLogConfig)
    TwoLineConfigItemLayout mSendLogConfig;
    @BindView(R.id.aboutConfig)
    SingleLineConfigItemLayout mAboutConfig;
    @BindView(R.id.premiumOtherSettingsConfig)
    SingleLineConfigItemLayout mPremiumOtherSettingsConfig;
    @BindView(R.id.translationHelpConfig)
    TwoLineConfigItemLayout mTranslationHelpConfig;
    @BindView(R.id.moreAppConfig)
    TwoLineConfigItemLayout mMoreAppConfig;
    @BindView(R.id.rateAppConfig)
    TwoLineConfigItemLayout mRateAppConfig;
    @BindView(R.id.donationConfig)
    TwoLineConfigItemLayout mDonationConfig;
    @BindView(R.id.restoreInappConfig)
    TwoLineConfigItemLayout mRestoreInAppConfig;
    private ScrollView mContentScrollView;
    @BindView(R.id.removeFromCrossPromoSwitch)
    Switch mRemoveFromCrossPromoSwitch;
    @BindView(R.id.colorConfig)
    SingleLineConfigItemLayout mColorConfig;

    /**
     * Cache for getGpsVersion(): once mGpsVersionChecked is set, later calls return mGpsVersion
     * without querying the package manager again.
     */
    private int mGpsVersion;
    private boolean mGpsVersionChecked;
    /**
     * Phone node chosen by pickBestNodeId from a capability result; null means no node advertises
     * CAPABILITY_PHONE_APP, which makes verifyNodeAndUpdateUI show the install prompt and
     * openOnPhone fall back to the store.
     */
    private Node mAndroidPhoneNodeWithApp;
    /**
     * Premium value last passed to propagateConfigChange; it starts false, so an initial
     * non-premium result sends nothing and only a change in either direction is propagated.
     */
    private boolean lastPremiumState;
    /**
     * Receives the outcome of RemoteIntent.startRemoteActivity from openOnPhone; the Handler is
     * created on the thread that constructs the activity, so callbacks are posted there.
     */
    private final ResultReceiver mResultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // On success the confirmation animation plays and the activity finishes when it ends;
            // on failure the failure animation shows and the screen stays open.
            if (resultCode == RemoteIntent.RESULT_OK) {
                new ConfirmationOverlay().setFinishedAnimationListener(new ConfirmationOverlay.FinishedAnimationListener() {
                    @Override
                    public void onAnimationFinished() {
                        finish();
                    }
                })
                        .showOn(WearConfigActivity.this);
            } else if (resultCode == RemoteIntent.RESULT_FAILED) {
                new ConfirmationOverlay()
                        .setType(ConfirmationOverlay.FAILURE_ANIMATION)
                        .showOn(WearConfigActivity.this);
            } else {
                // Any code other than RESULT_OK or RESULT_FAILED ends the callback with an
                // IllegalStateException.
                throw new IllegalStateException("Unexpected result " + resultCode);
            }
        }
    };

    // Receives the result of sending the log from the watch
    private BroadcastReceiver mWatchLogSendReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("H_WF", "mWatchLogSendReceiver from watch received");
            // The tag extra marks success: it is saved under KEY_LAST_LOG_TAG so showLastTag can
            // show it again on later launches, and the UI refresh is posted with runOnUiThread.
            // Without the extra the send is reported as failed and the stored tag is left
            // unchanged.
            if (intent.hasExtra("INTENT_EXTRA_STRING")) {
                final String tag = intent.getStringExtra("INTENT_EXTRA_STRING");
                Prefs.putString("KEY_LAST_LOG_TAG", tag);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("H_WF", "mWatchLogSendReceiver log sent successfully");
                        showLastTag();
                        showMessage(getString(R.string.log_from_watch_send, tag));
                    }
                });
            } else {
                showMessage(getString(R.string.log_from_watch_sent_failed));
                Log.d(TAG, "mWatchLogSendReceiver sent failed");
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        Log.d(TAG, "onCreate()");
        // Runs before super.onCreate, so nothing set up by the base class is available to it.
        checkCalendarPerm();
        super.onCreate(bundle);
        // Records that this screen has been shown, whether or not the companion app is later
        // found.
        Prefs.putBoolean("PREFS_INSTALL_COMPANION_APP_ACTIVITY_SHOWN", true);
        // Strings are loaded before the layout so the checking text below and
        // verifyNodeAndUpdateUI can use them.
        CONFIG_ON_PHONE = getString(R.string.app_install_config_on_phone);
        CHECKING_MESSAGE = getString(R.string.checking_wear_device_standalone);
        MISSING_MESSAGE = getString(R.string.app_install_missing_standalone);
        INSTALLED_MESSAGE = getString(R.string.app_install_installed);
        setContentView(R.layout.activity_config_main_standalone);
        // Binding must follow setContentView, since ButterKnife resolves the ids in the inflated
        // layout.
        ButterKnife.bind(this);

        setAmbientEnabled();
        mContentScrollView = (ScrollView) findViewById(R.id.content);
        // Returning true consumes the touch, so while auto-lock state is 0 the list cannot be
        // scrolled; any other state lets the ScrollView handle it normally.
        mContentScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return ConfigManager.getInstance().getAutoLockState() == 0;
            }
        });

        mInformationTextView.setText(CHECKING_MESSAGE);
        mAutoLockLayout = (RelativeLayout) findViewById(R.id.autoLockLayout);
        // The lock overlay is stretched to the full display height so it covers a whole screen.
        ViewGroup.LayoutParams layoutParams = mAutoLockLayout.getLayoutParams();
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        mAutoLockLayout.setLayoutParams(layoutParams);
        mAutoLockIcon = (CircleButton) findViewById(R.id.autoLockIconView);
        mAutoLockIcon.setOnClickListener(this);
        mPremiumLayout = (LinearLayout) findViewById(R.id.premiumLayout);

        // Registered here and unregistered in onDestroy, so the receiver hears
        // ACTION_SEND_LOG_WEAR_LOCAL_FINISHED for the whole life of the activity, including while
        // it is paused.
        if (mWatchLogSendReceiver != null) {
            IntentFilter intentFilter = new IntentFilter("ACTION_SEND_LOG_WEAR_LOCAL_FINISHED");
            registerReceiver(mWatchLogSendReceiver, intentFilter);
        }

        // Analytics is sent only when isAw2() is true; the catch keeps a failure in isIphone,
        // isStandalone, getGpsVersion or the logger from aborting onCreate. Calling getGpsVersion
        // here also fills its cache.
        try {
            if (isAw2()) {
                Answers.getInstance().logCustom(new CustomEvent("Wear Config Activity opened")
                        .putCustomAttribute("Is iPhone", isIphone() ? "yes" : "no")
                        .putCustomAttribute("Is Standalone", isStandalone() ? "yes" : "no")
                        .putCustomAttribute("Google Play Service", getGpsVersion())
                );
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate() error while logging Answer custom event e: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; the same null check keeps register and
        // unregister matched.
        if (mWatchLogSendReceiver != null) {
            unregisterReceiver(mWatchLogSendReceiver);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle connectionHint) {
        // The listener catches later capability changes, and checkIfPhoneHasApp does an immediate
        // lookup so the UI does not wait for a change; onPause undoes both.
        super.onConnected(connectionHint);
        Wearable.CapabilityApi.addCapabilityListener(mGoogleApiClient, this, CAPABILITY_PHONE_APP);
        checkIfPhoneHasApp();
    }

    /**
     * Entry point for every bound row and button, plus the lock icon registered by hand in
     * onCreate. Rows act only once auto-lock state is non-zero, and a BaseConfigItemLayout
     * reporting isDisabled() is ignored, while the plain buttons pass that check. Most rows open a
     * sub-activity through runPostDelayedActivity; actions go through postDelayedAnimation.
     */
    @OnClick({R.id.timezoneConfig, R.id.handsConfig, R.id.colorConfig, R.id.calendarConfig
            , R.id.autolockConfig, R.id.mapConfig, R.id.photoConfig, R.id.unreadNotificationConfig
            , R.id.christmasConfig, R.id.openChangeLogConfig, R.id.weatherConfig, R.id.qaConfig
            , R.id.sendLogConfig, R.id.restoreInappConfig, R.id.donationConfig, R.id.hourlyConfig
            , R.id.rateAppConfig
            , R.id.nightModeConfig, R.id.lbConfig, R.id.pixelConfig, R.id.localizationConfig
            , R.id.topShortcutConfig, R.id.premiumOtherSettingsConfig, R.id.freeOtherSettingsConfig
            , R.id.lostConnConfig, R.id.indicatorConfig, R.id.remotePremiumButton, R.id.settingsPhoneConfig
            , R.id.remote_open_button, R.id.ambientConfig
    })
    @Override
    public void onClick(View v) {
        // The lock icon is not in the @OnClick list and reaches here through
        // setOnClickListener(this); its dismissal is handed to postDelayedAnimation and execution
        // then continues into the state check below.
        if (v.getId() == R.id.autoLockIconView) {
            postDelayedAnimation(new Runnable() {
                @Override
                public void run() {
                    closeAutoLockView();
                }
            });
        }
        boolean isPremium;
        // A state of 0 means the lock overlay is still up, so row clicks do nothing. Example: a
        // tap on colorConfig with state 0 falls through; with state 1 and the row not disabled it
        // opens ColorConfigActivity.
        if (ConfigManager.getInstance().getAutoLockState() != 0) {
            isPremium = true;
            // Rows report isDisabled(); a disabled row is skipped even though the lock is open.
            if (v instanceof BaseConfigItemLayout) {
                BaseConfigItemLayout item = (BaseConfigItemLayout) v;
                isPremium = !item.isDisabled();
            }
            if (isPremium) {
                switch (v.getId()) {
                    case R.id.ambientConfig: {
                        runPostDelayedActivity(AmbientConfigActivity.class);
                        break;
                    }
                    case R.id.christmasConfig: {
                        runPostDelayedActivity(ChristmasConfigActivity.class);
                        break;
                    }
                    case R.id.calendarConfig: {
                        runPostDelayedActivity(CalendarConfigActivity.class);
                        break;
                    }
                    case R.id.autolockConfig: {
                        runPostDelayedActivity(AutolockConfigActivity.class);
                        break;
                    }
                    case R.id.colorConfig: {
                        runPostDelayedActivity(ColorConfigActivity.class);
                        break;
                    }
                    case R.id.handsConfig: {
                        runPostDelayedActivity(HandConfigActivity.class);
                        break;
                    }
                    case R.id.timezoneConfig: {
                        runPostDelayedActivity(TimezoneConfigActivity.class);
                        break;
                    }
                    case R.id.sendLogConfig: {
                        postDelayedAnimation(new Runnable() {
                            @Override
                            public void run() {
                                handleSendLogFromWatch();
                            }
                        });
                        break;
                    }
                    case R.id.restoreInappConfig: {
                        postDelayedAnimation(new Runnable() {
                            @Override
                            public void run() {
                                handleInAppRestore();
                            }
                        });
                        break;
                    }
                    case R.id.donationConfig: {
                        runPostDelayedActivity(DonationConfigActivity.class);
                        break;
                    }
                    case R.id.rateAppConfig: {
                        openOnPlay();
                        break;
                    }
                    case R.id.nightModeConfig: {
                        runPostDelayedActivity(NmConfigActivity.class);
                        break;
                    }
                    case R.id.lbConfig: {
                        runPostDelayedActivity(LbConfigActivity.class);
                        break;
                    }
                    case R.id.hourlyConfig: {
                        runPostDelayedActivity(HourlySoundConfigActivity.class);
                        break;
                    }
                    case R.id.qaConfig: {
                        runPostDelayedActivity(QaConfigActivity.class);
                        break;
                    }
                    case R.id.lostConnConfig: {
                        runPostDelayedActivity(LostConnConfigActivity.class);
                        break;
                    }
                    case R.id.localizationConfig: {
                        runPostDelayedActivity(LocalizationConfigActivity.class);
                        break;
                    }
                    case R.id.indicatorConfig: {
                        runPostDelayedActivity(IndicatorConfigActivity.class);
                        break;
                    }
                    case R.id.pixelConfig: {
                        runPostDelayedActivity(PixelBurnInConfigActivity.class);
                        break;
                    }
                    case R.id.unreadNotificationConfig: {
                        runPostDelayedActivity(UnreadNotificationConfigActivity.class);
                        break;
                    }
                    case R.id.topShortcutConfig: {
                        runPostDelayedActivity(TopShortcutsConfigActivity.class);
                        break;
                    }
                    case R.id.weatherConfig: {
                        runPostDelayedActivity(WeatherConfigActivity.class);
                        break;
                    }
                    // The install button and the phone-settings row share openOnPhone, which
                    // decides between messaging the phone and opening the store from
                    // mAndroidPhoneNodeWithApp.
                    case R.id.remote_open_button:
                    case R.id.settingsPhoneConfig: {
                        openOnPhone();
                        break;
                    }
                    // On isAw2() devices the purchase starts on the watch with the test or live
                    // product id picked by isBillingTestFlow(), the same pair matched in
                    // onPurchasesUpdated; otherwise the user is sent to the phone.
                    case R.id.remotePremiumButton: {
                        if (isAw2()) {
                            postDelayedAnimation(new Runnable() {
                                @Override
                                public void run() {
                                    inAppButtonClicked(isBillingTestFlow() ? "premium_upgrade_test" : "premium_upgrade");
                                }
                            });
                        } else {
                            openOnPhone();
                        }
                        break;
                    }
                    case R.id.freeOtherSettingsConfig: {
                        runPostDelayedActivity(FreeOtherConfigActivity.class);
                        break;
                    }
                    case R.id.premiumOtherSettingsConfig: {
                        runPostDelayedActivity(PremiumOtherConfigActivity.class);
                        break;
                    }
                    case R.id.mapConfig: {
                        runPostDelayedActivity(MapConfigActivity.class);
                        break;
                    }
                    case R.id.openChangeLogConfig: {
                        runPostDelayedActivity(ChangeLogActivity.class);
                        break;
                    }
                    // Standalone installs get the category list; otherwise PhotoConfigActivity
                    // opens.
                    case R.id.photoConfig: {
                        runPostDelayedActivity(isStandalone() ? PhotoCategoriesConfigListActivity.class : PhotoConfigActivity.class);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns false regardless of Util.isEmulator(); in openOnPhone that makes the test-message
     * clause true, so only the phone node decides the branch.
     */
    private boolean canShowTestMessage() {
        Util.isEmulator();
        return false;
    }

    @Override
    protected void onPause() {
        // Undoes onConnected: the listener is removed while the client is still connected, then
        // the client disconnects. The guard skips both when the client is missing or already
        // disconnected.
        Log.d(TAG, "onPause()");
        super.onPause();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Wearable.CapabilityApi.removeCapabilityListener(mGoogleApiClient, this, CAPABILITY_PHONE_APP);
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // Each resume re-evaluates the lock: a non-zero state hides the overlay, while state 0
        // shows it and schedules a check, with 10000 passed to postDelayed, that closes the
        // activity if the lock is still on.
        if (ConfigManager.getInstance().getAutoLockState() != 0) {
            mAutoLockLayout.setVisibility(View.GONE);
        } else {
            mAutoLockLayout.setVisibility(View.VISIBLE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // State is re-read when the runnable fires, so dismissing the overlay
                    // meanwhile through closeAutoLockView, which sets it to 1, cancels the finish.
                    if (ConfigManager.getInstance().getAutoLockState() == 0) {
                        finish();
                    }
                }
            }, 10000);
        }
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases, String errorMessage) {
        super.onPurchasesUpdated(purchases, errorMessage);
        // Premium is true only if some purchase's SKU equals the expected product id ignoring
        // case; for example PREMIUM_UPGRADE matches in the live flow but premium_upgrade_test does
        // not. A null or empty list leaves it false.
        boolean isPremium = false;
        if (purchases != null && purchases.size() > 0) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                String sku = purchase.getSku();
                // The product id depends on isBillingTestFlow(), the same choice used when
                // starting the purchase in onClick.
                String targetProductId = isBillingTestFlow() ? "premium_upgrade_test" : "premium_upgrade";
                if (sku.equalsIgnoreCase(targetProductId)) {
                    isPremium = true;
                    break;
                }
            }
        }
        // The result is stored through setLastPremiumUpgradeToState before the views are updated.
        setLastPremiumUpgradeToState(isPremium);
        handlePremiumState(isPremium);
    }

    @Override
    protected void handlePremiumState(boolean isPremium) {
        // Propagation is edge-triggered on lastPremiumState while view updates run on every call:
        // for example false then true propagates true once, and a repeated true only refreshes the
        // views.
        super.handlePremiumState(isPremium);
        if (isPremium != lastPremiumState) {
            propagateConfigChange("KEY_CONFIG_PREMIUM_UNLOCKED", isPremium);
            lastPremiumState = isPremium;
            Log.d(TAG, "handlePremiumState() propagateConfigChange isPremium != lastPremiumState isPremium:" + isPremium);
        }
        // The upgrade banner shows only for non-premium users, and every premium-gated row is told
        // the current state through isPremiumUnlocked.
        mPremiumLayout.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        mTopShortcutConfig.isPremiumUnlocked(isPremium);
        mUnreadNotificationConfig.isPremiumUnlocked(isPremium);
        mQaConfig.isPremiumUnlocked(isPremium);
        mPixelConfig.isPremiumUnlocked(isPremium);
        mLostConnConfig.isPremiumUnlocked(isPremium);
        mLocalizationConfig.isPremiumUnlocked(isPremium);
        mIndicatorConfig.isPremiumUnlocked(isPremium);
        mLbConfig.isPremiumUnlocked(isPremium);
        mNightModeConfig.isPremiumUnlocked(isPremium);
        mTimezoneConfig.isPremiumUnlocked(isPremium);
        mHandsConfig.isPremiumUnlocked(isPremium);
        mColorConfig.isPremiumUnlocked(isPremium);
        mAutolockConfig.isPremiumUnlocked(isPremium);
        mMapConfig.isPremiumUnlocked(isPremium);
        mChristmasConfig.isPremiumUnlocked(isPremium);
        mCalendarConfig.isPremiumUnlocked(isPremium);
        mPremiumOtherSettingsConfig.isPremiumUnlocked(isPremium);
        // This and onInitViews both set donation visibility, and whichever runs later wins; here
        // it shows only when premium and isAw2() are both true.
        mDonationConfig.setVisibility(isPremium && isAw2() ? View.VISIBLE : View.GONE);
        // The cross-promotion switch is usable only for premium users.
        setViewEnabled(mRemoveFromCrossPromoSwitch, isPremium);
        // Called last so iPhone hiding wins over visibility set earlier.
        handleIPhoneVisibility();
    }

    private void closeAutoLockView() {
        // State 1 is non-zero, which is what onClick, the touch filter and onResume test, so rows
        // become active and the overlay stays hidden on later resumes while ConfigManager keeps
        // this value.
        ConfigManager.getInstance().setAutoLockState(1);
        mAutoLockLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        // Listener path for capability updates after onConnected; it reuses the node selection and
        // UI refresh of the initial query.
        Log.d(TAG, "onCapabilityChanged(): " + capabilityInfo);
        mAndroidPhoneNodeWithApp = pickBestNodeId(capabilityInfo.getNodes());
        verifyNodeAndUpdateUI();
    }

    private void checkIfPhoneHasApp() {
        Log.d(TAG, "checkIfPhoneHasApp()");
        // FILTER_ALL includes nodes that are not currently reachable, so a paired phone out of
        // range still counts as having the app.
        PendingResult<CapabilityApi.GetCapabilityResult> pendingResult = Wearable.CapabilityApi.getCapability(
                mGoogleApiClient, CAPABILITY_PHONE_APP,
                CapabilityApi.FILTER_ALL);
        pendingResult.setResultCallback(new ResultCallback<CapabilityApi.GetCapabilityResult>() {
            @Override
            public void onResult(@NonNull CapabilityApi.GetCapabilityResult getCapabilityResult) {
                Log.d(TAG, "onResult(): " + getCapabilityResult);
                // A failed status is only logged; the node and UI stay as they were, so the
                // checking text from onCreate remains until the listener reports.
                if (getCapabilityResult.getStatus().isSuccess()) {
                    CapabilityInfo capabilityInfo = getCapabilityResult.getCapability();
                    mAndroidPhoneNodeWithApp = pickBestNodeId(capabilityInfo.getNodes());
                    verifyNodeAndUpdateUI();
                } else {
                    Log.d(TAG, "Failed CapabilityApi: " + getCapabilityResult.getStatus());
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void verifyNodeAndUpdateUI() {
        Log.d(TAG, "verifyNodeAndUpdateUI() mAndroidPhoneNodeWithApp: is " + (mAndroidPhoneNodeWithApp == null ? "null" : "not null"));
        String installStatus;
        if (mAndroidPhoneNodeWithApp != null) {
            installStatus = INSTALLED_MESSAGE;
            mInformationTextView.setVisibility(View.GONE);
            mRemoteOpenButton.setVisibility(View.GONE);
            mPhoneSettingsConfig.setVisibility(View.VISIBLE);
            mConfigOnPhoneTitleTv.setVisibility(View.VISIBLE);
            setIsInstalled(true);
            Log.d(TAG, installStatus);
        } else if (mAndroidPhoneNodeWithApp == null) {
            installStatus = MISSING_MESSAGE;
            mRemoteOpenButton.setVisibility(View.VISIBLE);
            mInformationTextView.setVisibility(View.VISIBLE);
            mRemoteOpenButton.setText(getString(R.string.app_install_install));
            mInformationTextView.setText(installStatus);
            mPhoneSettingsConfig.setVisibility(View.GONE);
            mConfigOnPhoneTitleTv.setVisibility(View.GONE);
            setIsInstalled(false);
            Log.d(TAG, installStatus);
            handleIPhoneVisibility();
        }
        Log.d(TAG, "verifyNodeAndUpdateUI() mRemoteOpenButton.visibility: " + mRemoteOpenButton.getVisibility());
    }

    /**
     * When a phone node is known, sends the open-config message, plays the open-on-phone animation
     * and finishes afterwards. Otherwise it checks store availability on the phone: available
     * opens this package's store page remotely with the result going to mResultReceiver,
     * unavailable only reapplies iPhone hiding, unknown only logs.
     */
    private void openOnPhone() {
        Log.d(TAG, "openOnPhone()");
        if (mAndroidPhoneNodeWithApp != null && (!canShowTestMessage() || !showInstallMessageForTest)) {
            sendOpenConfigOnPhoneMessage();
            new ConfirmationOverlay()
                    .setType(ConfirmationOverlay.OPEN_ON_PHONE_ANIMATION)
                    .setFinishedAnimationListener(new ConfirmationOverlay.FinishedAnimationListener() {
                        @Override
                        public void onAnimationFinished() {
                            finish();
                        }
                    })
                    .showOn(WearConfigActivity.this);
        } else {
            int result = PlayStoreAvailability.getPlayStoreAvailabilityOnPhone(getApplicationContext());
            switch (result) {
                case PlayStoreAvailability.PLAY_STORE_ON_PHONE_ERROR_UNKNOWN: {
                    Log.d(TAG, "\t" + "PLAY_STORE_ON_PHONE_ERROR_UNKNOWN");
                    break;
                }
                case PlayStoreAvailability.PLAY_STORE_ON_PHONE_UNAVAILABLE: {
                    handleIPhoneVisibility();
                    Log.d(TAG, "\t" + "PLAY_STORE_ON_PHONE_UNAVAILABLE");
                    break;
                }
                case PlayStoreAvailability.PLAY_STORE_ON_PHONE_AVAILABLE: {
                    Log.d(TAG, "\t" + "PLAY_STORE_ON_PHONE_AVAILABLE");

                    // The link targets this app's own package name, so the phone opens the listing
                    // for the same app installed on the watch.
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .setData(Uri.parse("market://details?id=" + getApplication().getPackageName()));
                    RemoteIntent.startRemoteActivity(getApplicationContext(), intent, mResultReceiver);
                    break;
                }
            }
        }
    }

    /**
     * Returns the last node produced by iterating the set, or null for an empty set; with one node
     * that node is returned, and with several the choice follows the set's iteration order.
     */
    private Node pickBestNodeId(Set<Node> nodes) {
        Log.d(TAG, "pickBestNodeId(): " + nodes);
        Node bestNodeId = null;
        for (Node node : nodes) {
            bestNodeId = node;
        }
        return bestNodeId;
    }

    private void setIsInstalled(boolean isInstalled) {
        // Overwritten each time verifyNodeAndUpdateUI runs, so it reflects the latest detection
        // result.
        Prefs.putBoolean("PREFS_INSTALL_COMPANION_APP_IS_INSTALLED", isInstalled);
    }

    @Override
    protected void onInitViews() {
        // Log sending, in-app restore, donation and photo rows show only when isAw2() is true;
        // handlePremiumState and onHandleFeatureVisibility also set the donation and photo rows,
        // and the later call wins.
        super.onInitViews();
        boolean isAw2 = isAw2();
        mSendLogConfig.setVisibility(isAw2 ? View.VISIBLE : View.GONE);
        mRestoreInAppConfig.setVisibility(isAw2 ? View.VISIBLE : View.GONE);
        mDonationConfig.setVisibility(isAw2 ? View.VISIBLE : View.GONE);
        mPhotoConfig.setVisibility(isAw2 ? View.VISIBLE : View.GONE);
        handleIPhoneVisibility();
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // If this listener is already attached when onSetDataFromPrefs calls setChecked with a
        // different value, onCheckedChanged fires and propagates the stored value again.
        mRemoveFromCrossPromoSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the cross-promotion switch is handled; its new state is propagated and passed to
        // handleFcmPromoSub.
        if (compoundButton == mRemoveFromCrossPromoSwitch) {
            propagateConfigChange("KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION", compoundButton.isChecked());
            handleFcmPromoSub(compoundButton.isChecked());
        }
    }

    @Override
    protected void onHandleFeatureVisibility(int watchone) {
        // Resets the christmas, calendar, map and photo rows to hidden and the color row to
        // visible, then lets watchone show or hide extras. Example: watchone 12 hides hands and
        // color and shows calendar, while an unlisted value such as 3 keeps only the defaults plus
        // the top-shortcut and timezone rows chosen by Const for getContextId().
        super.onHandleFeatureVisibility(watchone);
        boolean hasTopShortcuts = Const.hasTopShortcuts(getContextId());
        mTopShortcutConfig.setVisibility(hasTopShortcuts ? View.VISIBLE : View.GONE);
        boolean hasTimeZoneOptions = Const.hasTimeZoneOptions(getContextId());
        mTimezoneConfig.setVisibility(hasTimeZoneOptions ? View.VISIBLE : View.GONE);
        mChristmasConfig.setVisibility(View.GONE);
        mCalendarConfig.setVisibility(View.GONE);
        mMapConfig.setVisibility(View.GONE);
        mPhotoConfig.setVisibility(View.GONE);
        mColorConfig.setVisibility(View.VISIBLE);
        // mHandsConfig is never made visible here, so it keeps whatever visibility it had before;
        // case 14 only retitles it.
        switch (watchone) {
            case 1: {
                mMapConfig.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                mHandsConfig.setVisibility(View.GONE);
                break;
            }
            case 9: {
                mPhotoConfig.setVisibility(View.VISIBLE);
                break;
            }
            case 10: {
                mHandsConfig.setVisibility(View.GONE);
                break;
            }
            case 11: {
                mColorConfig.setVisibility(View.GONE);
                mHandsConfig.setVisibility(View.GONE);
                mChristmasConfig.setVisibility(View.VISIBLE);
                break;
            }
            case 12: {
                mHandsConfig.setVisibility(View.GONE);
                mColorConfig.setVisibility(View.GONE);
                mCalendarConfig.setVisibility(View.VISIBLE);
                break;
            }
            case 13: {
                mHandsConfig.setVisibility(View.GONE);
                break;
            }
            case 14: {
                mHandsConfig.setTitle(getString(R.string.config_hands_title));
                break;
            }
            default:
                break;
        }
        // The translation-help row is hidden for every watchone value.
        mTranslationHelpConfig.setVisibility(View.GONE);
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // The switch is restored from prefs with the default from Const, and handleFcmPromoSub is
        // called directly so it matches the stored value even when no change event fires.
        mRemoveFromCrossPromoSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION", Const.DEFAULT_REMOVE_FROM_CROSS_PROMOTION));
        handleFcmPromoSub(mRemoveFromCrossPromoSwitch.isChecked());
        // The version shown in the about row comes from a fixed literal, not from the package
        // info.
        mAboutConfig.setTitle(getString(R.string.config_other_info_version, "1.37"));
        showLastTag();
    }

    private void handleSendLogFromWatch() {
        // Sends the request to the watch only; per the receiver's comment, the result arrives
        // through mWatchLogSendReceiver.
        propagateConfigChangeOnWatchOnly("ACTION_SEND_LOG_WEAR_LOCAL", true);
    }

    private void showLastTag() {
        // Uses the generic description unless a non-empty tag is stored; a saved tag is formatted
        // into config_other_info_send_log_tag, and an empty string counts as no tag.
        String lastLogTag = Prefs.getString("KEY_LAST_LOG_TAG", null);
        String desc = getString(R.string.config_other_info_send_log_desc);
        if (!TextUtils.isEmpty(lastLogTag)) {
            desc = getString(R.string.config_other_info_send_log_tag, lastLogTag);
        }
        mSendLogConfig.setDesc(desc);
    }

    private void handleIPhoneVisibility() {
        // Only hides, never shows: on an iPhone all three phone-linked views are hidden, otherwise
        // their visibility is left alone, so callers set visibility first and call this
        // afterwards.
        if (isIphone()) {
            mPhoneSettingsConfig.setVisibility(View.GONE);
            mRemoteOpenButton.setVisibility(View.GONE);
            mInformationTextView.setVisibility(View.GONE);
        }
    }

    protected int getGpsVersion() {
        // Looked up once per activity instance; a failed lookup returns the wrapper's initial
        // value and that is cached too, so it is not retried.
        if (!mGpsVersionChecked) {
            mGpsVersion = getGpsVersionWrapper();
            mGpsVersionChecked = true;
        }
        return mGpsVersion;
    }

    private int getGpsVersionWrapper() {
        // Returned unchanged when the package is missing or the lookup yields null.
        int gpsVersion = -258561174;
        try {
            // Flag 0 asks for basic package info only; NameNotFoundException, thrown when Google
            // Play services is not installed, is caught and logged.
            PackageInfo packageGooglePlayService = getPackageManager().getPackageInfo("com.google.android.gms", 0);
            if (packageGooglePlayService != null) {
                gpsVersion = packageGooglePlayService.versionCode;
            } else {
                Log.e("H_WF", "ConfigurableConnectedWatchFace getGpsVersion() packageGooglePlayService is null");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("H_WF", "ConfigurableConnectedWatchFace getGpsVersion() package not found e:" + e.getMessage());
        }
        return gpsVersion;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {

    }

    private void checkCalendarPerm() {

    }

    @Override
    public void onCalendarDataChanged(List<CalendarEvent> events) {
        // Only logs each event title; a null list is ignored and the UI is not changed.
        if (events != null) {
            for (int i = 0; i < events.size(); i++) {
                Log.d("H_WF", "Calendar event" + events.get(i).getTitle());
            }
        }
    }
}
