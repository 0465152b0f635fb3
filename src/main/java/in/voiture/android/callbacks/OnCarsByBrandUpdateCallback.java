package in.voiture.android.callbacks;

/**
 * Passes the chosen car's model number as its name, and its id, both as strings.
 */
public interface OnCarsByBrandUpdateCallback {
    void onAddressUpdated(String name, String id);
}
