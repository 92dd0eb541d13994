package bribevan.android.watchface.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

/**
 * The onboarding slides. A subclass adds its slides in showAppIntro and says in runMainActivity
 * which screen follows; done and skip both lead there.
 */
public abstract class BaseAppIntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAppIntro();
    }

    protected abstract void showAppIntro();

    protected abstract void runMainActivity();

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        runMainActivity();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        runMainActivity();
    }
}
