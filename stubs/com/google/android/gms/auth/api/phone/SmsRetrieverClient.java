// Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient of
// play-services-auth-api-phone (the Play services client on the device), which no registry here
// serves. Without Play services on the device there is nothing to start: startSmsRetriever()
// succeeds, and the app then waits for an SmsRetriever.SMS_RETRIEVED_ACTION broadcast, unless
// unavailable is set (as on a device whose Play services cannot start it), when it fails with that.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    public static Exception unavailable;

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return unavailable == null ? Tasks.<Void>forResult(null) : Tasks.<Void>forException(unavailable);
    }
}
