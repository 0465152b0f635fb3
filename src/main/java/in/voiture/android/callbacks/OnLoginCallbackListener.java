/*
 * Two callback methods with no arguments, one for success and one for cancel.
 */
package in.voiture.android.callbacks;

public interface OnLoginCallbackListener {
    void onSuccess();
    void OnCancel();
}
