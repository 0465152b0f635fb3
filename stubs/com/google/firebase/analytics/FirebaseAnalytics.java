// Stand-in for com.google.firebase.analytics.FirebaseAnalytics of firebase-analytics, which no
// registry here serves. MainActivity only declares a field of this type and never assigns it.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {

    private FirebaseAnalytics() {
    }
}
