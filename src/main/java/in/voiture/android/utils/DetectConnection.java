/*
 * Reports whether the device has an active network that is both available and connected.
 */
package in.voiture.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * DETECT INTERNET CONNECTION
 */
public class DetectConnection {

    public static boolean checkInternetConnection(Context mContext) {

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns false when there is no active network; otherwise both flags must be true.
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected());

    }
}
