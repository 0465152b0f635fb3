/*
 * Shows the splash layout full screen and reads notification extras from the launching intent. It
 * waits about two seconds on a background thread, then routes to MainActivity or
 * UserValidationActivity and closes the task's earlier activities.
 */
package in.voiture.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import butterknife.ButterKnife;

import in.voiture.android.R;
import in.voiture.android.utils.AppLog;

public class SplashActivity extends ParentActivity {
    boolean flag = false;

    private String openid, type, name;

    protected boolean _active = true;
    protected int _splashTime = 2000; // time to display the splash screen in ms

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppLog.getInstance().printLog(mContext, "Splash callllleddddddddd--------------------------");
        // When the activity is launched without extras, getExtras() is null and the exception is
        // caught, leaving type, openid and name null.
        try {
            Intent getDataIntent = getIntent();
            AppLog.getInstance().printLog(mContext, "Data:::----- " + getDataIntent.getExtras().getString("title"));
            AppLog.getInstance().printLog(mContext, "message:::----- " + getDataIntent.getExtras().getString("message"));
            AppLog.getInstance().printLog(mContext, "openid:::----- " + getDataIntent.getExtras().getString("openid"));
            AppLog.getInstance().printLog(mContext, "type:::----- " + getDataIntent.getExtras().getString("type"));
            type = getDataIntent.getExtras().getString("type");
            openid = getDataIntent.getExtras().getString("openid");
            name = getDataIntent.getExtras().getString("name");
        } catch (Exception e) {
            AppLog.getInstance().printLog(mContext, "error:::----- " + e.toString());
            Log.d("error notification data", e.toString());
        }

        Thread splashTread = new Thread() {
            @Override
            public void run() {
                int waited = 0;
                try {
                    // Sleeps in 100 ms steps and counts time only while _active holds, so 2000 ms
                    // takes 20 steps. The finally block runs moveNext even if the sleep is
                    // interrupted.
                    while (_active && waited < _splashTime) {
                        sleep(100);
                        if (_active) {
                            waited += 100;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    moveNext();
                }
            }
        };
        splashTread.start();
    }

    /**
     * Skips navigation if the activity is already finishing. A non-empty openid means a
     * notification launch and goes straight to MainActivity; a null openid throws inside the try
     * and counts as no notification. Otherwise a first launch without a login opens
     * UserValidationActivity, and every other case opens MainActivity.
     */
    private void moveNext() {
        if (isFinishing())
            return;

        boolean fromNotification = false;
        try {
            fromNotification = openid.length() > 0;
        } catch (Exception e) {
            Log.d("error notification data", e.toString());
        }
        if (fromNotification) {
            moveTo(MainActivity.class, null);
        } else if (mPref.isFirstTimeLaunch() && !mPref.isUserLoggedin())
            moveTo(UserValidationActivity.class,null);
        else
            moveTo(MainActivity.class,null);
        // finishAffinity removes the splash so Back does not return to it.
        finishAffinity();
    }

    @Override
    public void onActivityTransfer() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        flag = true;

    }
}
