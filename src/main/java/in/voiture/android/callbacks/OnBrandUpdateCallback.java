package in.voiture.android.callbacks;

/**
 * Passes the chosen item's name and id, both as strings.
 */
public interface OnBrandUpdateCallback {
    void onAddressUpdated(String name, String id);
}
