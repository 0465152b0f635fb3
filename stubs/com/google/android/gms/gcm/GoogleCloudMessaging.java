// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging of play-services-gcm, which no
// registry here serves. Only what PushReceiverIntentService uses: getInstance(Context),
// getMessageType(Intent) and MESSAGE_TYPE_MESSAGE.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    // The extra of a GCM intent that names its type; a plain message does not carry it.
    private static final String EXTRA_MESSAGE_TYPE = "message_type";

    private static GoogleCloudMessaging instance;

    private GoogleCloudMessaging() {
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String getMessageType(Intent intent) {
        String messageType = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
