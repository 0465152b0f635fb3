// Stand-in for br.com.safety.locationlistenerhelper.core.LocationTracker of the
// LocationListenerHelper library, which no registry here serves. It does the work through
// Android's LocationManager: start() asks the chosen providers (setGps / setNetWork) that are
// switched on for updates every setInterval milliseconds on the main looper, and each fix goes to
// the CurrentLocationListener; stopLocationService() removes the updates.
package br.com.safety.locationlistenerhelper.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class LocationTracker {

    // The library broadcast its fixes under this action; here they go straight to the listener.
    private final String actionReceiver;
    private long interval;
    private boolean gps;
    private boolean netWork;
    private CurrentLocationReceiver currentLocationReceiver;
    private LocationListener locationListener;

    public LocationTracker(String actionReceiver) {
        this.actionReceiver = actionReceiver;
    }

    public LocationTracker setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationTracker setGps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public LocationTracker setNetWork(boolean netWork) {
        this.netWork = netWork;
        return this;
    }

    public LocationTracker currentLocation(CurrentLocationReceiver currentLocationReceiver) {
        this.currentLocationReceiver = currentLocationReceiver;
        return this;
    }

    /**
     * Callbacks never run inside this call: fixes arrive through the main looper, and a missing
     * permission is reported by a message posted to it, so the caller has the returned tracker
     * by then.
     */
    public LocationTracker start(Context context, Activity activity) {
        final CurrentLocationListener listener = currentLocationReceiver.getCurrentLocationListener();
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = fine || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if ((gps && !fine) || (netWork && !coarse)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onPermissionDiened();
                }
            });
            return this;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // All four methods are written out: before API 30 the last three have no default body.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onCurrentLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        if (gps && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, locationListener,
                    Looper.getMainLooper());
        }
        if (netWork && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0, locationListener,
                    Looper.getMainLooper());
        }
        return this;
    }

    public void stopLocationService(Context context) {
        if (locationListener != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }
}
