// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService of firebase-iid (the FCM push
// host), which no served version has. A plain Service that calls onTokenRefresh() when it is
// started with the token-refresh intent (action com.google.firebase.INSTANCE_ID_EVENT). It also
// hands its application context to FirebaseInstanceId, which keeps the token there.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInstanceId.setApplicationContext(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
