/*
 * Shows a banner ad and moves the content container so the ad does not cover it. initAds must be
 * called with the container; it initializes MobileAds, takes the AdView from getAdView and starts
 * a load, and onAdLoaded raises the container's bottom margin by the ad height. The enabled flag
 * is stored in Prefs under KEY_ADS_ARE_ENABLED and toggled with setAdsState. The snackbar
 * overrides hide the ad while a message shows and restore it after a delay, and the lifecycle
 * methods forward pause, resume and destroy to the AdView.
 */
package bribevan.android.watchface.base.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;

public abstract class BaseAdActivity extends BaseFitActivity {

    private AdView mAdView;
    private View mContainer;



    /**
     * Becomes true only in the AdListener's onAdLoaded and gates both the margin change and
     * showAdView.
     */
    private boolean mAdLoaded;
    /**
     * Defaults to true when no preference has been saved yet.
     */
    private boolean mAdsAreEnabled;

    protected abstract AdView getAdView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //advertisement
        mAdsAreEnabled = Prefs.getBoolean("KEY_ADS_ARE_ENABLED", true);
    }


    protected void setAdsState(final boolean enabled) {
        mAdsAreEnabled = enabled;
        Prefs.putBoolean("KEY_ADS_ARE_ENABLED", mAdsAreEnabled);
        // Loads only while no ad has arrived yet, so turning ads back on after a load reuses the
        // existing ad. Before initAds, mAdView is null and only the preference is stored.
        if (mAdsAreEnabled && mAdView != null && !mAdLoaded) {
            try {
                mAdView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                Log.e(TAG, "Chyba pri nahravani reklamy e:" + e.getMessage());
            }
        }
        handleAdView();
    }

    private void handleAdView() {
        if (mAdView != null) {
            if (mAdsAreEnabled) {
                mAdView.setVisibility(View.VISIBLE);

                if (mAdLoaded && mContainer != null) {
                    // The margin is the ad height plus 8; for example, a 500 dp tall screen gets
                    // 50 + 8 = 58. Until an ad has loaded, the margin is left unchanged.
                    setMarginBottom( getAdViewHeightInDP() + 8, mContainer);
                }
            } else {
                mAdView.setVisibility(View.GONE);
                if (mContainer != null) {
                    // With ads off, the container falls back to a fixed bottom margin of 16.
                    setMarginBottom(16, mContainer);
                }
            }
        }
    }


    protected void initAds(View container) {


        // Reset so that a repeated initAds call waits for a fresh load before moving the
        // container.
        mAdLoaded = false;
        mContainer = container;
        MobileAds.initialize(this, getString(R.string.ad_app_id));

        mAdView = getAdView();

        AdRequest adRequest = new AdRequest.Builder().build();

        if (mAdView != null) {
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    super.onAdLoaded();
                    if (mAdsAreEnabled) {
                        // The margin is set here because handleAdView ran before the load finished
                        // and skipped it while mAdLoaded was false.
                        setMarginBottom( getAdViewHeightInDP() + 8, mContainer);
                    }
                    // Set even when ads are disabled, so a later setAdsState(true) skips reloading
                    // and only shows the ad with its margin.
                    mAdLoaded = true;
                }
            });

            if (mAdsAreEnabled) {
                try {
                    mAdView.loadAd(adRequest);
                } catch (Exception e) {
                    Log.e(TAG, "Chyba pri nahravani reklamy e:" + e.getMessage());
                }
            }
            // Visibility applies at once, but the margin waits for onAdLoaded.
            handleAdView();
        }
    }

    protected void showAdView(final boolean show) {
        // Does nothing before an ad loads or while ads are off. INVISIBLE rather than GONE keeps
        // the ad's space, so the content does not jump.
        if (mAdView != null && mAdLoaded && mAdsAreEnabled) {
            mAdView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void showSnackBarMessage(final String message) {
        showAdView(false);
        super.showSnackBarMessage(message);
        // 2750 ms plus the extra 1000 ms added below brings the ad back 3750 ms after the snackbar
        // appears.
        showAddAfterSnackBarIsDismissed(2750l);
    }

    @Override
    protected void showSnackBarError(final String message, String buttonTitle, final Runnable runnable) {
        showAdView(false);
        super.showSnackBarError(message, buttonTitle, runnable);
        showAddAfterSnackBarIsDismissed(2750l);
    }

    /**
     * Always adds 1000 ms to delay, so hideSnackBarDialog's 0 restores the ad one second after the
     * dialog closes. The runnable goes through the main-thread handler from BaseActivity.
     */
    protected void showAddAfterSnackBarIsDismissed(final long delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdView(true);
            }
        }, delay + 1000l);
    }




    @Override
    protected void showSnackBarDialog(final String message) {
        // The dialog variants hide the ad with no timed restore; it comes back only through
        // hideSnackBarDialog.
        showAdView(false);
        super.showSnackBarDialog(message);
    }


    @Override
    protected void showSnackBarDialog(final String message, String buttonTitle, final Runnable runnable) {
        showAdView(false);
        super.showSnackBarDialog(message, buttonTitle, runnable);
    }

    @Override
    protected void hideSnackBarDialog() {
        showAddAfterSnackBarIsDismissed(0l);
        super.hideSnackBarDialog();
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Picks the ad height from the screen height in dp. For example, a 640 dp tall screen falls in
     * the middle band and gets 50, which the margin code turns into 58.
     */
    private int getAdViewHeightInDP() {
        int screenHeight = getScreenHeightInDP();
        int height;

        //低于 400dp
        if (screenHeight < 400) {
            height = 32;
        }
        //400dp～720dp
        else if (screenHeight >= 400 && screenHeight <= 720) {
            height = 50;
        }
        //720dp 以上
        else {
            height = 90;
        }
        return height;
    }

}
