package bribevan.android.watchface.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import bribevan.android.watchface.base.R;

/**
 * About screen of the old watch menu: the app name and version.
 */
public class AboutActivity extends BaseWearActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setAmbientEnabled();

        TextView versionTv = (TextView) findViewById(R.id.versionTv);
        versionTv.setText(getString(R.string.config_other_info_version, "1.37"));
    }
}
