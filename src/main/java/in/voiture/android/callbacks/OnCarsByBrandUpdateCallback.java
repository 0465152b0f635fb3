package in.voiture.android.callbacks;

/**
 * Same shape as OnBrandUpdateCallback, with name and id as strings.
 */
public interface OnCarsByBrandUpdateCallback {
    void onAddressUpdated(String name, String id);
}
