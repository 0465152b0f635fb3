/*
 * A single callback method with no arguments or result.
 */
package in.voiture.android.callbacks;

public interface OnTaskUpdateCallback {
    void onTaskUpdate();
}
