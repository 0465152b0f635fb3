// Stand-in for com.google.firebase.messaging.FirebaseMessagingService of firebase-messaging (the
// FCM push host), whose served version delivers nothing without an initialised Firebase project.
// A plain Service: each intent it is started with (the app's manifest routes
// com.google.firebase.MESSAGING_EVENT to it) is one incoming message whose extras are the data
// payload.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
