/*
 * Asks the user to turn on device location through a Yes/No dialog. Yes closes the dialog and
 * opens the system location settings screen; No only closes it. start does not check the current
 * location state, so the caller decides when to show the dialog.
 */
package in.voiture.android.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to turn the device location on and opens the location settings on yes.
 */
public class GPSManager {

    /**
     * Hosts the dialog and launches the settings screen, so it must still be alive when start runs
     * and when Yes is tapped.
     */
    private Activity mActivity;

    public GPSManager(Activity activity) {
        mActivity = activity;
    }

    public void start() {
        new AlertDialog.Builder(mActivity)
                .setTitle("Location is turned off")
                .setMessage("Turn on device location to fetch your current address.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // No result comes back from the settings screen, so the caller must
                        // recheck location when the user returns.
                        mActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
