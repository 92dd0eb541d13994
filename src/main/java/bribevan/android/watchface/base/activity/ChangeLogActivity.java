/*
 * Shows the change-log screen by inflating activity_changelog; all other behaviour is inherited
 * from BaseWearActivity.
 */
package bribevan.android.watchface.base.activity;

import android.os.Bundle;

import bribevan.android.watchface.base.R;

public class ChangeLogActivity extends BaseWearActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_changelog);
    }
}
