// Stand-in for com.lanvemex.sendotp.library.Verification of the lanvemex SendOTP SDK (an outside
// OTP sign-in library), which no registry here serves. The app only keeps the object that
// SendOtpVerification.createSmsVerification returns and calls nothing on it.
package com.lanvemex.sendotp.library;

public final class Verification {

    final SendOtpVerification.Config config;
    final VerificationListener listener;

    Verification(SendOtpVerification.Config config, VerificationListener listener) {
        this.config = config;
        this.listener = listener;
    }
}
