// Stand-in for br.com.safety.locationlistenerhelper.core.CurrentLocationReceiver of the
// LocationListenerHelper library, which no registry here serves. It carries the app's
// CurrentLocationListener to LocationTracker, which hands it every fix.
package br.com.safety.locationlistenerhelper.core;

public class CurrentLocationReceiver {

    private final CurrentLocationListener currentLocationListener;

    public CurrentLocationReceiver(CurrentLocationListener currentLocationListener) {
        this.currentLocationListener = currentLocationListener;
    }

    CurrentLocationListener getCurrentLocationListener() {
        return currentLocationListener;
    }
}
