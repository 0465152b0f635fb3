/*
 * A single callback method that receives an int position.
 */
package in.voiture.android.callbacks;

public interface OnBrandSelectCallback {
    void onAddressSelect(int position);
}
