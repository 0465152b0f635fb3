// Stand-in for com.google.android.gms.auth.api.phone.SmsRetriever of play-services-auth-api-phone
// (the SMS Retriever API of Google Play services on the device), which no registry here serves.
// The constants carry the platform's values, so an SMS_RETRIEVED broadcast reaches the receivers
// the app registers for it.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
