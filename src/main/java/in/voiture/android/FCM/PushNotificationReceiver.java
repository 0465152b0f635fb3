package in.voiture.android.FCM;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 Call the WakefulIntentService in the broadcast receiver that
 received the GCM notification.
 */
public class PushNotificationReceiver extends WakefulBroadcastReceiver

{
    /**
     * Rewrites the received intent to target PushReceiverIntentService and holds a wake lock until
     * that service calls completeWakefulIntent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Explicitly specify that IntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                PushReceiverIntentService.class.getName());

        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, intent.setComponent(comp));

        // Marks the ordered broadcast as handled by this receiver.
        setResultCode(Activity.RESULT_OK);
    }
}
