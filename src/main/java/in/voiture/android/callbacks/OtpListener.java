/*
 * A single callback method that receives the entered code as a String.
 */
package in.voiture.android.callbacks;

public interface OtpListener {
    void onOtpEntered(String code);
}
