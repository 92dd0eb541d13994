/*
 * Builds the app's intro flow. showAppIntro queues thirteen slides, each an AppIntroFragment built
 * from one layout resource, and runMainActivity leaves the intro for ConnectFitActivity.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.fragment.AppIntroFragment;

public class AppIntroActivity extends BaseAppIntroActivity {


    @Override
    protected void showAppIntro() {
        // Each slide is only a layout resource wrapped by AppIntroFragment.newInstance, so adding
        // a screen means adding one layout and one call here.
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_first_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_animations_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_aw2_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_second_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_third_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_fourth_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_languages_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_qa_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_five_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_six_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_flash_light_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_toggle_intro));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_night_mode_intro));
    }

    @Override
    protected void runMainActivity() {
        Intent intent = new Intent(getApplicationContext(), ConnectFitActivity.class);
        // With CLEAR_TOP, if ConnectFitActivity is already in the task, the activities above it
        // are closed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish() takes the intro off the back stack, so Back from ConnectFitActivity does not
        // return to the slides.
        finish();
    }


}
