/*
 * Base activity for the watch-face screens. onCreate creates a Handler on the main looper, and the
 * delayed helpers post their work to it. On every resume it reads the premium state from
 * ConfigManager and passes it to a hook that subclasses can override. The store helpers work in a
 * chain: openOnPlay and openOnPlayMoreFromDeveloper post after a delay to goToMarket or
 * moreFromDeveloper, which build a market URI and open it through goToUrl. The Handler exists only
 * after onCreate, so the posting helpers depend on that order.
 */
package bribevan.android.watchface.base.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import bribevan.android.watchface.base.ConfigManager;

public class BaseWearActivity extends BaseLocalizationActivity
{
    private static final String TAG = "H_WFBaseWearAct";

    /**
     * Delay in milliseconds used by postDelayedAnimation and openOnPlayMoreFromDeveloper;
     * openOnPlay(String) uses the same value as the literal 300.
     */
    protected static final int ANIMATION_TIME = 300;

    /**
     * Bound to the main looper, so every runnable posted through it runs on the UI thread; it is
     * null until onCreate runs.
     */
    protected Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so a premium change made while the screen was paused reaches
        // handlePremiumState when it returns.
        handlePremiumState(isPremiumUnlocked());
    }

    protected void openOnPlay()
    {
        openOnPlay("bribevan.android.watchface.realweather2");
    }

    protected void openOnPlay(String packageName)
    {
        final String finalPackageName = packageName;
        // Unlike postDelayed below, this uses mHandler without a null check, so it must only be
        // called after onCreate.
        mHandler.postDelayed(new Runnable()
        {
            public void run()
            {
                goToMarket(finalPackageName, getApplicationContext());
            }
        }, 300);
    }

    /**
     * Silently drops the runnable while mHandler is still null, that is before onCreate.
     */
    protected void postDelayed(Runnable runnable, long delay)
    {
        if (mHandler != null)
        {
            mHandler.postDelayed(runnable, delay);
        }
    }

    protected void postDelayedAnimation(Runnable runnable)
    {
        if (mHandler != null)
        {
            mHandler.postDelayed(runnable, ANIMATION_TIME);
        }
    }

    protected void openOnPlayMoreFromDeveloper()
    {
        mHandler.postDelayed(new Runnable()
        {
            public void run()
            {
                moreFromDeveloper("YOUR_DEVELOPER_ID", getApplicationContext());
            }
        }, ANIMATION_TIME);
    }


    protected void showMessage(String message)
    {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    protected void logWarning(String message)
    {
        Log.w("H_WFBaseWearAct", message);
    }

    protected void logMessage(String message)
    {
        Log.d("H_WFBaseWearAct", message);
    }

    protected void logError(String message)
    {
        Log.e("H_WFBaseWearAct", message);
    }

    public void moreFromDeveloper(String developerID, Context context)
    {
        String marketImmediate = "market://search?q=pub:" + developerID;
        goToUrl(marketImmediate, context);
    }

    public void goToMarket(String packageName, Context context)
    {
        String marketImmediate = "market://details?id=" + packageName;
        goToUrl(marketImmediate, context);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because callers here pass the application context, which
     * cannot start an activity without a new task. If no activity handles the URI,
     * ActivityNotFoundException is caught and only logged, so the caller gets no signal.
     */
    public void goToUrl(String url, Context context)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Log.e("H_WFBaseWearAct", "Action neni nalezena");
        }
    }


    protected boolean getTestPremiumValue()
    {
        return true;
    }

    /**
     * @return true if premium/pro features are unlocked in ConfigManager().
     */
    protected boolean isPremiumUnlocked()
    {
        return ConfigManager.getInstance().isPremiumUnlocked();
    }

    /**
     * Empty hook; onResume calls it with the value from isPremiumUnlocked, and subclasses can
     * override it to react to that value.
     */
    protected void handlePremiumState(boolean isPremiumUnlocked)
    {

    }

    protected void setViewEnabled(View view, boolean isEnabled)
    {
        setViewEnabled(view, isEnabled, true);
    }

    /**
     * An alpha of 0.45 dims a disabled view. With changeAlpha false, only the enabled flag changes
     * and the current alpha stays as it was.
     */
    protected void setViewEnabled(View view, boolean isEnabled, boolean changeAlpha)
    {
        view.setEnabled(isEnabled);
        if (changeAlpha)
        {
            view.setAlpha(isEnabled ? 1f : 0.45f);
        }
    }

    /**
     * Recurses into nested ViewGroups and sets the enabled flag only on leaf views; the containers
     * keep their own state.
     */
    protected void disableEnableControls(boolean enable, ViewGroup vg)
    {
        for (int i = 0; i < vg.getChildCount(); i++)
        {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup)
            {
                disableEnableControls(enable, (ViewGroup) child);
            } else
            {
                child.setEnabled(enable);
            }
        }
    }

    /**
     * Wrapped in runOnUiThread so it can be called from any thread. The drawable is mutated so the
     * tint changes only this copy. From API 23 it uses DrawableCompat.setTint; below that, it uses
     * an SRC_IN color filter. The ImageView must already hold a drawable.
     */
    protected void setTintToImageView(final int forcedColor, final ImageView imageView)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                Drawable wrappedDrawable = DrawableCompat.wrap(imageView.getDrawable());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    DrawableCompat.setTint(wrappedDrawable.mutate(), forcedColor);
                } else
                {
                    wrappedDrawable.mutate().setColorFilter(forcedColor, PorterDuff.Mode.SRC_IN);
                }
                imageView.setImageDrawable(wrappedDrawable);
                imageView.invalidate();
            }
        });
    }

    protected boolean isBillingTestFlow()
    {
        return false;
    }
}
