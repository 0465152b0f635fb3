// Stand-in for com.lanvemex.sendotp.library.SendOtpVerification of the lanvemex SendOTP SDK (an
// outside OTP sign-in library), which no registry here serves. The app sends and checks its own
// OTP; it only builds a config and creates a Verification from it, which starts nothing.
package com.lanvemex.sendotp.library;

import android.content.Context;

public final class SendOtpVerification {

    private SendOtpVerification() {
    }

    public static ConfigBuilder config(String phoneNumber) {
        return new ConfigBuilder(phoneNumber);
    }

    public static Verification createSmsVerification(Config config, VerificationListener listener) {
        return new Verification(config, listener);
    }

    public static final class ConfigBuilder {

        private final String phoneNumber;
        private Context context;
        private boolean autoVerification;

        private ConfigBuilder(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public ConfigBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public ConfigBuilder autoVerification(boolean autoVerification) {
            this.autoVerification = autoVerification;
            return this;
        }

        public Config build() {
            return new Config(phoneNumber, context, autoVerification);
        }
    }

    public static final class Config {

        final String phoneNumber;
        final Context context;
        final boolean autoVerification;

        private Config(String phoneNumber, Context context, boolean autoVerification) {
            this.phoneNumber = phoneNumber;
            this.context = context;
            this.autoVerification = autoVerification;
        }
    }
}
