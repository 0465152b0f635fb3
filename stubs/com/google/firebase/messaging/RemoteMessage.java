// Stand-in for com.google.firebase.messaging.RemoteMessage of firebase-messaging (the FCM push
// host). Only getData() is used by the app: the message's data payload as String pairs.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    /**
     * Every String value of the bundle becomes one entry of the data payload.
     */
    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
