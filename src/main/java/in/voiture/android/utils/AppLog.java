/*
 * Small helpers for showing toasts and writing debug logs under the tag START. getInstance returns
 * a fresh object on each call, as no state is kept.
 */
package in.voiture.android.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class AppLog {

    public static AppLog getInstance() {
        return new AppLog();
    }

    public void printToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void printSnackbar(Context context, String message){

    }
    public void printLog(Context context, String message) {
        if (message != null) {
            Log.d("START", message);
        }
    }
}
