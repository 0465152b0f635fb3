// Stand-in for com.google.firebase.iid.FirebaseInstanceId of firebase-iid (the FCM push host),
// which no served version has. getToken() gives this install's token: a random UUID made the
// first time and kept in the app's SharedPreferences. The application context comes from
// FirebaseInstanceIdService; before that service has been created there is no token yet and
// getToken() returns null, as the real one does while no token has been generated.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFS_NAME = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;
    private static Context applicationContext;

    private FirebaseInstanceId() {
    }

    static synchronized void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        synchronized (FirebaseInstanceId.class) {
            if (applicationContext == null) {
                return null;
            }
            SharedPreferences prefs = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
            return token;
        }
    }
}
