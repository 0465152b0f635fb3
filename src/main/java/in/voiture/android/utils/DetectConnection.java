package in.voiture.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * DETECT INTERNET CONNECTION
 */
public class DetectConnection {

    public static boolean checkInternetConnection(Context mContext) {

        ConnectivityManager check = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        return (check.getActiveNetworkInfo() != null && check.getActiveNetworkInfo().isAvailable() &&
                check.getActiveNetworkInfo().isConnected());

    }
}
