// Stand-in for br.com.safety.locationlistenerhelper.core.CurrentLocationListener of the
// LocationListenerHelper library, which no registry here serves. LocationTracker reports through
// it: each location fix, or that the location permission is missing (the name is the library's).
package br.com.safety.locationlistenerhelper.core;

import android.location.Location;

public interface CurrentLocationListener {

    void onCurrentLocation(Location location);

    void onPermissionDiened();
}
