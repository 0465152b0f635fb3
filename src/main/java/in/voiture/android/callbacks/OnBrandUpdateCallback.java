package in.voiture.android.callbacks;

/**
 * Passes the chosen brand's id and name, both as strings.
 */
public interface OnBrandUpdateCallback {
    void onAddressUpdated(String id, String name);
}
