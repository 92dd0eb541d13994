/*
 * Builds the watch-side settings screen for a watch face. It lists the complication slots with the
 * name of each slot's current provider, and checks over the Wearable CapabilityApi whether the
 * companion phone app is installed. Depending on that check, it offers to open configuration on
 * the phone or the app's Play Store listing there. onCreate binds views and starts a
 * ProviderInfoRetriever; onConnected registers a capability listener and runs a one-shot
 * capability query. Both paths store the found phone node in mAndroidPhoneNodeWithApp and call
 * verifyNodeAndUpdateUI, which toggles the UI and saves the install flag. ConfigManager's
 * auto-lock state is shared across the class: 0 keeps an overlay up that blocks scrolling and
 * clicks.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.complications.ProviderInfoRetriever;
import android.support.wearable.view.ConfirmationOverlay;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.markushi.ui.CircleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;
import com.google.android.wearable.playstore.PlayStoreAvailability;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.ConfigManager;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class WearConfigActivityOld extends BaseWearConfigActivity
        implements CapabilityApi.CapabilityListener, View.OnClickListener {

    /**
     * Capability name a phone node must advertise to be returned by getCapability and
     * onCapabilityChanged; both the listener and the query use this same string.
     */
    private static final String CAPABILITY_PHONE_APP = "verify_remote_watch_face_installed_on_phone";
    private static final String TAG = "H_WF WearConfActivity";

    /**
     * Created in onCreate and released in onDestroy; setValuesText uses it to look up the provider
     * behind each complication slot.
     */
    private ProviderInfoRetriever mProviderInfoRetriever;

    /**
     * Works together with canShowTestMessage to force either the installed or the missing branch;
     * both branches need canShowTestMessage to return true before this flag has any effect.
     */
    private boolean showInstallMessageForTest = false;
    private String CONFIG_ON_PHONE;
    private String CHECKING_MESSAGE;
    private String MISSING_MESSAGE;
    private String INSTALLED_MESSAGE;
    /**
     * The phone node chosen by pickBestNodeId, or null when no node advertises the capability;
     * openOnPhone and verifyNodeAndUpdateUI branch on it.
     */
    private Node mAndroidPhoneNodeWithApp;
    private View mComplicationsLayout1, mComplicationsLayout3, mComplicationsLayout9, mComplicationsLayout11;
    private ScrollView mContentScrollView;
    private RelativeLayout mAboutLayout, mAutoLockLayout;
    private RelativeLayout mLeftComplicationsLayout, mRightComplicationsLayout, mBottomComplicationsLayout;
    private RelativeLayout mPhoneConfigItemLayout;
    private TextView mTitle5ComplicationTv, mTitle6ComplicationTv, mTitle7ComplicationTv;
    private TextView mValue7ComplicationTv, mValue5ComplicationTv, mValue6ComplicationTv;
    private TextView mValue1ComplicationTv, mValue3ComplicationTv, mValue9ComplicationTv, mValue11ComplicationTv;
    private ImageView mComplicationIcon7, mComplicationIcon5, mComplicationIcon6;
    private LinearLayout mPhoneConfigLayout;
    private CircleButton mAutoLockIcon;
    private TextView mInformationTextView;
    private Button mRemoteOpenButton;
    private Button mRemotePremiumButton;
    private LinearLayout mPremiumLayout;

    /**
     * Receives the outcome of the Play Store launch started in openOnPhone; the Handler binds
     * delivery to the thread that creates the activity.
     */
    private final ResultReceiver mResultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // On success the confirmation animation plays first, and the activity closes only when
            // it finishes.
            if (resultCode == RemoteIntent.RESULT_OK) {
                new ConfirmationOverlay()
                        .setFinishedAnimationListener(new ConfirmationOverlay.FinishedAnimationListener() {
                            @Override
                            public void onAnimationFinished() {
                                WearConfigActivityOld.this.finish();
                            }
                        })
                        .showOn(WearConfigActivityOld.this);
            } else if (resultCode == RemoteIntent.RESULT_FAILED) {
                new ConfirmationOverlay()
                        .setType(ConfirmationOverlay.FAILURE_ANIMATION)
                        .showOn(WearConfigActivityOld.this);
            } else {
                // Only RESULT_OK and RESULT_FAILED are handled, so any other code crashes here.
                throw new IllegalStateException("Unexpected result " + resultCode);
            }
        }
    };

    /**
     * Runs each submitted task on a brand-new thread with no pooling; ProviderInfoRetriever does
     * its lookups through it, off the caller's thread.
     */
    class ThreadPerTaskExecutor implements Executor {
        @Override
        public void execute(Runnable r) {
            new Thread(r).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        // Set on every creation, so the flag stays true once this screen has been opened.
        Prefs.putBoolean("PREFS_INSTALL_COMPANION_APP_ACTIVITY_SHOWN", true);

        // Status strings are resolved once here because the capability callbacks reuse them many
        // times.
        CONFIG_ON_PHONE = getString(R.string.app_install_config_on_phone);
        CHECKING_MESSAGE = getString(R.string.checking_wear_device);
        MISSING_MESSAGE = getString(R.string.app_install_missing);
        INSTALLED_MESSAGE = getString(R.string.app_install_installed);

        setContentView(R.layout.activity_config_main_old);
        // The base class enables ambient mode so the screen stays visible when the watch dims.
        setAmbientEnabled();

        mContentScrollView = (ScrollView) findViewById(R.id.content);
        mContentScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // block scrolling while the auto lock overlay is waiting
                if (ConfigManager.getInstance().getAutoLockState() == 0)
                    return true;

                return false;
            }
        });
        mComplicationIcon7 = (ImageView) findViewById(R.id.complicationIcon7);
        mComplicationIcon5 = (ImageView) findViewById(R.id.complicationIcon5);
        mComplicationIcon6 = (ImageView) findViewById(R.id.complicationIcon6);
        // The layout with extra complications uses numbered slot icons; otherwise the three slots
        // show left, right and bottom icons.
        mComplicationIcon7.setImageDrawable(getDrawable(hasMoreComplications() ? R.drawable.ic_complications_white_7 : R.drawable.ic_complications_left_white));
        mComplicationIcon5.setImageDrawable(getDrawable(hasMoreComplications() ? R.drawable.ic_complications_white_5 : R.drawable.ic_complications_right_white));
        mComplicationIcon6.setImageDrawable(getDrawable(hasMoreComplications() ? R.drawable.ic_complications_white_6 : R.drawable.ic_complications_bottom_white));

        mValue7ComplicationTv = (TextView) findViewById(R.id.valueLeftComplicationTv);
        mValue5ComplicationTv = (TextView) findViewById(R.id.valueRightComplicationTv);
        mValue6ComplicationTv = (TextView) findViewById(R.id.valueBottomComplicationTv);

        mValue1ComplicationTv = (TextView) findViewById(R.id.value1ComplicationTv);
        mValue3ComplicationTv = (TextView) findViewById(R.id.value3ComplicationTv);
        mValue9ComplicationTv = (TextView) findViewById(R.id.value9ComplicationTv);
        mValue11ComplicationTv = (TextView) findViewById(R.id.value11ComplicationTv);

        mTitle5ComplicationTv = (TextView) findViewById(R.id.titleRightComplicationTv);
        mTitle6ComplicationTv = (TextView) findViewById(R.id.titleBottomComplicationTv);
        mTitle7ComplicationTv = (TextView) findViewById(R.id.titleLeftComplicationTv);

        // The titles switch the same way, for example "left bottom" instead of "left" when more
        // complications exist.
        mTitle5ComplicationTv.setText(getString(hasMoreComplications() ? R.string.complication_right_bottom : R.string.complication_right));
        mTitle6ComplicationTv.setText(getString(hasMoreComplications() ? R.string.complication_bottom_middle : R.string.complication_bottom));
        mTitle7ComplicationTv.setText(getString(hasMoreComplications() ? R.string.complication_left_bottom : R.string.complication_left));

        mComplicationsLayout1 = findViewById(R.id.complicationsLayout1);
        mComplicationsLayout3 = findViewById(R.id.complicationsLayout3);
        mComplicationsLayout9 = findViewById(R.id.complicationsLayout9);
        mComplicationsLayout11 = findViewById(R.id.complicationsLayout11);

        // GONE removes these four slots from layout and touch, so their click handlers can only
        // fire when hasMoreComplications() is true.
        mComplicationsLayout1.setVisibility(hasMoreComplications() ? View.VISIBLE : View.GONE);
        mComplicationsLayout3.setVisibility(hasMoreComplications() ? View.VISIBLE : View.GONE);
        mComplicationsLayout9.setVisibility(hasMoreComplications() ? View.VISIBLE : View.GONE);
        mComplicationsLayout11.setVisibility(hasMoreComplications() ? View.VISIBLE : View.GONE);

        mInformationTextView = (TextView) findViewById(R.id.information_text_view);
        mRemoteOpenButton = (Button) findViewById(R.id.remote_open_button);

        // Shown until the capability check in verifyNodeAndUpdateUI replaces it.
        mInformationTextView.setText(CHECKING_MESSAGE);

        mPhoneConfigLayout = (LinearLayout) findViewById(R.id.phoneConfigLayout);
        mPhoneConfigItemLayout = (RelativeLayout) findViewById(R.id.phoneConfigItemLayout);

        mRightComplicationsLayout = (RelativeLayout) findViewById(R.id.rightComplicationsLayout);
        mBottomComplicationsLayout = (RelativeLayout) findViewById(R.id.bottomComplicationsLayout);
        mLeftComplicationsLayout = (RelativeLayout) findViewById(R.id.leftComplicationsLayout);
        mAboutLayout = (RelativeLayout) findViewById(R.id.aboutLayout);

        mAutoLockLayout = (RelativeLayout) findViewById(R.id.autoLockLayout);
        ViewGroup.LayoutParams lp = mAutoLockLayout.getLayoutParams();
        // Sizing the overlay to the full display height makes it cover the whole screen, even
        // though it sits inside the scroll view.
        lp.height = getResources().getDisplayMetrics().heightPixels;
        mAutoLockLayout.setLayoutParams(lp);
        mAutoLockIcon = (CircleButton) findViewById(R.id.autoLockIconView);
        mAutoLockIcon.setOnClickListener(this);

        mPremiumLayout = (LinearLayout) findViewById(R.id.premiumLayout);
        mRemotePremiumButton = (Button) findViewById(R.id.remotePremiumButton);
        mRemotePremiumButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openOnPhone();
                    }
                });

        // All slot rows, the phone row and the about row share this activity's onClick, which
        // dispatches by view id.
        mPhoneConfigItemLayout.setOnClickListener(this);

        mRightComplicationsLayout.setOnClickListener(this);
        mBottomComplicationsLayout.setOnClickListener(this);
        mLeftComplicationsLayout.setOnClickListener(this);
        mComplicationsLayout1.setOnClickListener(this);
        mComplicationsLayout3.setOnClickListener(this);
        mComplicationsLayout9.setOnClickListener(this);
        mComplicationsLayout11.setOnClickListener(this);
        mAboutLayout.setOnClickListener(this);

        mRemoteOpenButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openOnPhone();
                    }
                });

        // Each lookup gets its own thread from ThreadPerTaskExecutor; init must run before
        // retrieveProviderInfo is called in setValuesText.
        mProviderInfoRetriever =
                new ProviderInfoRetriever(getApplicationContext(), new ThreadPerTaskExecutor());
        mProviderInfoRetriever.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the retriever that init started in onCreate.
        mProviderInfoRetriever.release();
    }

    @Override  // ConnectionCallbacks
    public void onConnected(@Nullable Bundle connectionHint) {
        super.onConnected(connectionHint);

        // The listener catches later changes; the direct query below sets the UI at once, without
        // waiting for a change event.
        Wearable.CapabilityApi.addCapabilityListener(
                mGoogleApiClient, this, CAPABILITY_PHONE_APP);

        checkIfPhoneHasApp();
    }

    @Override
    public void onClick(View view) {

        // Tapping the lock icon closes the overlay only after the base class's delayed animation,
        // so the state is still 0 while the rest of this method runs.
        if (view.getId() == R.id.autoLockIconView)
            postDelayedAnimation(new Runnable() {
                @Override
                public void run() {
                    closeAutoLockView();
                }
            });

        // While the overlay is up (state 0), every row tap is ignored. The icon's id has no case
        // below, so the icon only triggers the delayed close above.
        if (ConfigManager.getInstance().getAutoLockState() != 0)
            switch (view.getId()) {
                case R.id.phoneConfigItemLayout:
                    openOnPhone();
                    break;
                case R.id.rightComplicationsLayout:
                    // The numbers are slot ids shared with setValuesText: 0 left, 1 bottom, 2
                    // right, 3 to 6 the extra slots 1, 3, 9 and 11.
                    openComplicationSettings(2);
                    logMessage("onclick right");
                    break;
                case R.id.leftComplicationsLayout:
                    logMessage("onclick left");
                    openComplicationSettings(0);
                    break;
                case R.id.complicationsLayout1:
                    openComplicationSettings(3);
                    logMessage("onclick 1");
                    break;
                case R.id.complicationsLayout3:
                    openComplicationSettings(4);
                    logMessage("onclick 3");
                    break;
                case R.id.complicationsLayout9:
                    openComplicationSettings(5);
                    logMessage("onclick 9");
                    break;
                case R.id.complicationsLayout11:
                    logMessage("onclick 11");
                    openComplicationSettings(6);
                    break;
                case R.id.bottomComplicationsLayout:
                    openComplicationSettings(1);
                    logMessage("onclick bottom");
                    break;
                case R.id.aboutLayout:
                    startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                    break;
                default:
                    break;
            }
    }

    private void openComplicationSettings(int i) {
        // Without premium, no settings screen opens; the user sees only a message.
        if (isPremiumUnlocked()) {
            Intent intent = new Intent(getApplicationContext(),
                    ComplicationConfigActivity.class);
            // ComplicationConfigActivity reads the slot id from this extra.
            intent.putExtra("INTENT_EXTRA_INT", i);
            startActivity(intent);
        } else {
            String message = getString(R.string.e_need_to_unlock_premium_content);
            // Line breaks in the resource text are turned into spaces so it shows as a single
            // line.
            if (!TextUtils.isEmpty(message))
                message = message.replace("\n", " ");

            showMessage(message);
        }
    }

    /**
     * Returns false, so in every caller the test-mode terms are false and each branch depends only
     * on mAndroidPhoneNodeWithApp.
     */
    private boolean canShowTestMessage() {
        Util.isEmulator();
        return false;
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause()");
        super.onPause();
        // The listener can only be removed through a connected client; the client is then
        // disconnected while the screen is paused.
        if ((mGoogleApiClient != null) && mGoogleApiClient.isConnected()) {
            Wearable.CapabilityApi.removeCapabilityListener(
                    mGoogleApiClient, this, CAPABILITY_PHONE_APP);

            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");

        // Any state other than 0 hides the overlay at once. With 0, the overlay shows and the
        // screen closes itself unless it is unlocked in time.
        if (ConfigManager.getInstance().getAutoLockState() != 0) {
            mAutoLockLayout.setVisibility(View.GONE);
        } else {
            mAutoLockLayout.setVisibility(View.VISIBLE);

            // After 10000 ms, meaning 10 seconds, the state is checked again; if the icon has not
            // been tapped, the activity finishes.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ConfigManager.getInstance().getAutoLockState() == 0)
                        finish();
                }
            }, 10000L);
        }

        // Refreshed on every resume so the slot labels pick up changes made in
        // ComplicationConfigActivity.
        setValuesText();
    }

    @Override
    protected void handlePremiumState(boolean premiumState) {
        super.handlePremiumState(premiumState);

        // The premium upsell section shows only while premium is locked.
        mPremiumLayout.setVisibility(premiumState ? View.GONE : View.VISIBLE);
    }

    private void closeAutoLockView() {
        // Setting 1 unlocks the screen: the touch listener, onClick and the delayed finish in
        // onResume all treat any value other than 0 as unlocked.
        ConfigManager.getInstance().setAutoLockState(1);
        mAutoLockLayout.setVisibility(View.GONE);
    }

    private void setValuesText() {

        // Only slots whose launcher item is a complications provider get queried, so the retriever
        // reports back only for those ids.
        List<Integer> complication_ids = new ArrayList<>();

        final LauncherItem leftItem = LauncherManager.getInstance().getIndicatorLeft();
        final LauncherItem rightItem = LauncherManager.getInstance().getIndicatorRight();
        final LauncherItem bottomItem = LauncherManager.getInstance().getIndicatorMid();
        final LauncherItem li_1 = LauncherManager.getInstance().getIndicator1();
        final LauncherItem li_3 = LauncherManager.getInstance().getIndicator3();
        final LauncherItem li_9 = LauncherManager.getInstance().getIndicator9();
        final LauncherItem li_11 = LauncherManager.getInstance().getIndicator11();

        if ((leftItem != null) && (leftItem.isComplicationsProvider())) {
            // Slot ids match onClick: left 0, right 2, bottom 1.
            complication_ids.add(0);
        }

        if ((rightItem != null) && (rightItem.isComplicationsProvider())) {
            complication_ids.add(2);
        }

        if ((bottomItem != null) && (bottomItem.isComplicationsProvider())) {
            complication_ids.add(1);
        }

        // The extra slots 3 to 6 are queried only when the layout shows them.
        if (hasMoreComplications()) {
            if ((li_1 != null) && (li_1.isComplicationsProvider())) {
                complication_ids.add(3);
            }
            if ((li_3 != null) && (li_3.isComplicationsProvider())) {
                complication_ids.add(4);
            }

            if ((li_9 != null) && (li_9.isComplicationsProvider())) {
                complication_ids.add(5);
            }
            if ((li_11 != null) && (li_11.isComplicationsProvider())) {
                complication_ids.add(6);
            }
        }

        // Makes sure ConfigManager has a context before it is asked for the watch face component.
        if (ConfigManager.getInstance().isContextEmpty()) {
            ConfigManager.getInstance().setContext(getApplicationContext());
        }

        mProviderInfoRetriever.retrieveProviderInfo(
                new ProviderInfoRetriever.OnProviderInfoReceivedCallback() {
                    @Override
                    public void onProviderInfoReceived(
                            int watchFaceComplicationId,
                            @Nullable ComplicationProviderInfo complicationProviderInfo) {

                        // A slot with no provider yields the text "Empty", which is not empty, so
                        // setValue shows "Empty" plus the external suffix instead of the app name.
                        String complication_value = complicationProviderInfo != null ? complicationProviderInfo.providerName : "Empty";

                        // Each reported id is routed to its own text view and item, using the same
                        // id-to-slot mapping as above.
                        switch (watchFaceComplicationId) {
                            case 0:
                                setValue(mValue7ComplicationTv, leftItem, complication_value);
                                break;
                            case 2:
                                setValue(mValue5ComplicationTv, rightItem, complication_value);
                                break;
                            case 1:
                                setValue(mValue6ComplicationTv, bottomItem, complication_value);
                                break;
                            case 3:
                                setValue(mValue1ComplicationTv, li_1, complication_value);
                                break;
                            case 4:
                                setValue(mValue3ComplicationTv, li_3, complication_value);
                                break;
                            case 5:
                                setValue(mValue9ComplicationTv, li_9, complication_value);
                                break;
                            case 6:
                                setValue(mValue11ComplicationTv, li_11, complication_value);
                                break;
                        }
                    }
                },
                ConfigManager.getInstance().getWatchFaceComponent(),
                Util.toIntArray(complication_ids));

        // Passing null makes setValue write each item's app name right away; this is the fallback
        // for slots not queried or not yet answered.
        setValue(mValue7ComplicationTv, leftItem, null);
        setValue(mValue5ComplicationTv, rightItem, null);
        setValue(mValue6ComplicationTv, bottomItem, null);
        setValue(mValue1ComplicationTv, li_1, null);
        setValue(mValue3ComplicationTv, li_3, null);
        setValue(mValue9ComplicationTv, li_9, null);
        setValue(mValue11ComplicationTv, li_11, null);

    }

    private void setValue(TextView tv, LauncherItem item, @Nullable String complication_value) {
        // A null item or view leaves the text as it is. An empty value shows the item's app name;
        // otherwise the provider name is shown with the external suffix, for example "Weather"
        // plus that string.
        if ((item != null) && (tv != null))
            if (TextUtils.isEmpty(complication_value)) {
                tv.setText(item.getAppName());
            } else {
                tv.setText(complication_value + " " + getString(R.string.complication_external));
            }
    }

    @Override  // CapabilityListener
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        Log.d(TAG, "onCapabilityChanged(): " + capabilityInfo);

        // A change event replaces the stored node; a set with no nodes makes it null, and the UI
        // switches to the missing state.
        mAndroidPhoneNodeWithApp = pickBestNodeId(capabilityInfo.getNodes());

        verifyNodeAndUpdateUI();
    }

    /**
     * Starts the capability check for a connected phone that has the companion app.
     */
    private void checkIfPhoneHasApp() {
        Log.d(TAG, "checkIfPhoneHasApp()");

        // FILTER_ALL returns every node that advertises the capability, including ones not
        // reachable right now.
        PendingResult<CapabilityApi.GetCapabilityResult> pendingResult =
                Wearable.CapabilityApi.getCapability(
                        mGoogleApiClient,
                        CAPABILITY_PHONE_APP,
                        CapabilityApi.FILTER_ALL);

        pendingResult.setResultCallback(new ResultCallback<CapabilityApi.GetCapabilityResult>() {
            @Override
            public void onResult(@NonNull CapabilityApi.GetCapabilityResult getCapabilityResult) {
                Log.d(TAG, "onResult(): " + getCapabilityResult);

                // On failure only a log is written, so the text stays at the checking message
                // until a capability change arrives.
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

    private void verifyNodeAndUpdateUI() {
        // Any non-null node counts as installed. The phone configuration section and the install
        // flag are updated together.
        if ((mAndroidPhoneNodeWithApp != null) || (canShowTestMessage() && !showInstallMessageForTest)) {

            Log.d(TAG, INSTALLED_MESSAGE);
            mInformationTextView.setText(INSTALLED_MESSAGE);
            mRemoteOpenButton.setVisibility(View.GONE);
            mPhoneConfigLayout.setVisibility(View.VISIBLE);
            setIsInstalled(true);

        } else if ((mAndroidPhoneNodeWithApp == null) || (canShowTestMessage() && showInstallMessageForTest)) {

            // This branch is reached only when no node was found: the first condition is false, so
            // the node is null and this test holds.
            mRemoteOpenButton.setVisibility(View.VISIBLE);

            Log.d(TAG, MISSING_MESSAGE);
            mRemoteOpenButton.setText(getString(R.string.app_install_install));
            mInformationTextView.setText(MISSING_MESSAGE);
            mPhoneConfigLayout.setVisibility(View.GONE);
            setIsInstalled(false);
        }
    }

    private void openOnPhone() {
        Log.d(TAG, "openOnPhone()");

        // No known node means the app is missing, so this path only tries to open the Play Store
        // listing on the phone.
        if ((mAndroidPhoneNodeWithApp == null) || (canShowTestMessage() && showInstallMessageForTest)) {

            // Only PLAY_STORE_ON_PHONE_AVAILABLE starts a remote activity; the unknown and
            // unavailable results are only logged, and the user sees nothing.
            switch (PlayStoreAvailability.getPlayStoreAvailabilityOnPhone(getApplicationContext())) {
                case PlayStoreAvailability.PLAY_STORE_ON_PHONE_ERROR_UNKNOWN:
                    Log.d(TAG, "\tPLAY_STORE_ON_PHONE_ERROR_UNKNOWN");
                    break;

                case PlayStoreAvailability.PLAY_STORE_ON_PHONE_AVAILABLE:
                    Log.d(TAG, "\tPLAY_STORE_ON_PHONE_AVAILABLE");

                    // The market URI opens this app's own package, taken from the application, on
                    // the phone.
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .setData(Uri.parse("market://details?id=" + getApplication().getPackageName()));

                    // The outcome comes back through mResultReceiver, which shows a success or
                    // failure confirmation.
                    RemoteIntent.startRemoteActivity(
                            getApplicationContext(), intent, mResultReceiver);
                    break;

                case PlayStoreAvailability.PLAY_STORE_ON_PHONE_UNAVAILABLE:
                    Log.d(TAG, "\tPLAY_STORE_ON_PHONE_UNAVAILABLE");
                    break;
            }

        } else if ((mAndroidPhoneNodeWithApp != null) || (canShowTestMessage() && !showInstallMessageForTest)) {

            // With the app present, the base class sends the open-config message, and the activity
            // closes once the open-on-phone animation finishes.
            sendOpenConfigOnPhoneMessage();

            new ConfirmationOverlay()
                    .setType(ConfirmationOverlay.OPEN_ON_PHONE_ANIMATION)
                    .setFinishedAnimationListener(new ConfirmationOverlay.FinishedAnimationListener() {
                        @Override
                        public void onAnimationFinished() {
                            WearConfigActivityOld.this.finish();
                        }
                    })
                    .showOn(this);
        }
    }

    /**
     * Returns the last node the iteration yields, or null for an empty set; with a plain Set that
     * order is not defined, so with several phones any one of them may be chosen.
     */
    private Node pickBestNodeId(Set<Node> nodes) {
        Log.d(TAG, "pickBestNodeId(): " + nodes);

        Node bestNodeId = null;
        for (Node node : nodes) {
            bestNodeId = node;
        }
        return bestNodeId;
    }

    private void setIsInstalled(boolean state) {
        // verifyNodeAndUpdateUI writes this result on each check, so it always reflects the latest
        // check.
        Prefs.putBoolean("PREFS_INSTALL_COMPANION_APP_IS_INSTALLED", state);
    }
}
