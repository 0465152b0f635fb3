/*
 * Two callback methods with no arguments, one for OK and one for cancel.
 */
package in.voiture.android.callbacks;

public interface OnAlertPopupClickListener {
    void onOkButtonpressed();

    void onCancelButtonPressed();
}
