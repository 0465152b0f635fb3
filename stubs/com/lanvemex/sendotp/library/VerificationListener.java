// Stand-in for com.lanvemex.sendotp.library.VerificationListener of the lanvemex SendOTP SDK (an
// outside OTP sign-in library), which no registry here serves. SignUp__ and SignupDialog implement
// it; the stand-in never calls it, since the app sends and checks its own OTP.
package com.lanvemex.sendotp.library;

public interface VerificationListener {

    void onInitiated(String response);

    void onInitiationFailed(Exception exception);

    void onVerified(String response);

    void onVerificationFailed(Exception exception);
}
