/*
 * A portrait-only screen that shows the installed version and attaches a touch listener to each of
 * four layouts. Every listener shares the same type and is told apart by an index from 0 to 3, so
 * the index alone decides what a touch on that layout does.
 */
package com.valrolio.magnetpolarityfinder;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.MagPfButtonTouchListener;

import support.BaseActivity;

public class MagPfAbb extends BaseActivity {

    public RelativeLayout adsLayout, mailLayout, tubeLayout, shareLayout;
    public String tubeUrl;
    public TextView txtvers;
    public String versionName;
    public final String proPackageName = "com.valrolio.magnetpolarityfinderpro";


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The string is read once here and kept in the field.
        tubeUrl = getString(R.string.strtub);

        mailLayout = (RelativeLayout) findViewById(R.id.laymail);
        shareLayout = (RelativeLayout) findViewById(R.id.layshare);
        tubeLayout = (RelativeLayout) findViewById(R.id.laytube);
        adsLayout = (RelativeLayout) findViewById(R.id.layads);

        txtvers = (TextView) findViewById(R.id.txtvers);
        // The version is looked up for this app's own package; a version name of 1.2 shows "V
        // 1.2". If the lookup fails, only the stack trace is printed and the text view keeps its
        // layout text.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            txtvers.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The second argument selects the action: 0 for the ads layout, 1 for tube, 2 for share
        // and 3 for mail. Changing a number moves that action to another layout.
        adsLayout.setOnTouchListener(new MagPfButtonTouchListener(MagPfAbb.this, 0));
        tubeLayout.setOnTouchListener(new MagPfButtonTouchListener(MagPfAbb.this, 1));
        shareLayout.setOnTouchListener(new MagPfButtonTouchListener(MagPfAbb.this, 2));
        mailLayout.setOnTouchListener(new MagPfButtonTouchListener(MagPfAbb.this, 3));
    }

}
