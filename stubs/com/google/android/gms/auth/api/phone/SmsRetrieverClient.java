// Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient of
// play-services-auth-api-phone (the Play services client on the device), which no registry here
// serves. Without Play services on the device there is nothing to start: startSmsRetriever()
// always succeeds, and the app then waits for an SmsRetriever.SMS_RETRIEVED_ACTION broadcast.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
