/*
 * Tests SignUp__, which verifies a one-time code sent by SMS and then either registers a user or,
 * when opened with a BUNDLE extra, resets the password. The in-process server records each SMS it
 * sends, so otpIn can read the five-digit code back from server.lastSms. Tests feed that code in
 * by typing into otpView or through an SMS Retriever broadcast. The number of sends is kept in the
 * static SignUp__.block_chances, which is cleared before each test. Other tests cover the resend
 * countdown, the block after four sends, sign-up without the SMS Retriever, and the expiry
 * service's timer.
 */
package in.voiture.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.voiture.android.BackendTest;
import in.voiture.android.R;
import in.voiture.android.services.OTPValidationService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: sign up and password reset on SignUp__, with the OTP the SMS gateway delivered. */
public class SignUpTest extends BackendTest {

    private static final String NEW_PHONE = "+919000000001";

    @Before
    public void freshInstall() {
        // A new app process: the send counter is a process-wide static.
        SignUp__.block_chances = 0;
    }

    /** From the start: the splash hands over to the phone check, where a new number opens SignUp__. */
    private static SignUp__ fromLaunch(String number) {
        // Each nextStarted waits for the previous screen to start the next one, so the path is the
        // real one: splash, phone check with the typed number, then SignUp__. The method returns
        // only once the send toast has appeared.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity check = Robolectric.buildActivity(UserValidationActivity.class, nextStarted(splash)).setup().get();
        ((TextView) check.findViewById(R.id.phone)).setText(number);
        UserValidationActivityTest.click(check.getWindow().getDecorView(), "Continue");
        SignUp__ activity = Robolectric.buildActivity(SignUp__.class, nextStarted(check)).setup().get();
        waitFor(() -> "OTP sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    /** Opens the screen as the phone check does (phone stored first) and waits for the OTP SMS. */
    private static SignUp__ open(String phone, boolean reset) {
        // The phone goes into preferences before the activity is built. For reset mode the BUNDLE
        // extra only has to be present; an empty one is enough.
        prefs().setDataInPref("user_table", "phone_no", phone);
        Intent intent = new Intent(app(), SignUp__.class);
        if (reset) {
            intent.putExtra("BUNDLE", new Bundle());
        }
        SignUp__ activity = Robolectric.buildActivity(SignUp__.class, intent).setup().get();
        waitFor(() -> "OTP sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    private static String otpIn(String phone) {
        // The pattern anchors on the SMS's opening text and captures exactly five digits. If the
        // SMS does not match, the assertion prints its whole text as the failure message.
        Matcher m = Pattern.compile("^<#> OTP for Voiture app is (\\d{5}) and is valid for 30 minutes\\.")
                .matcher(server.lastSms(phone));
        assertTrue(server.lastSms(phone), m.find());
        return m.group(1);
    }

    private static void type(SignUp__ a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs ButterKnife's re-enable, so the next tap counts too. */
    private static void tap(SignUp__ a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean shown(SignUp__ a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int secondsLeft(TextView waiting) {
        // Reads the number from the countdown text. Any other text fails the assertion, with that
        // text as the message.
        Matcher m = Pattern.compile("^Resend OTP in (\\d+) seconds$").matcher(waiting.getText());
        assertTrue(waiting.getText().toString(), m.find());
        return Integer.parseInt(m.group(1));
    }

    private static Intent nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void typedSmsCodeVerifiesAndSignUpRegistersAndOpensHome() {
        SignUp__ a = fromLaunch("9000000001");
        // The SMS must end with the app's SMS Retriever hash right after the message text. That
        // hash comes from the certificate that install() gave the package.
        assertTrue(server.lastSms(NEW_PHONE), server.lastSms(NEW_PHONE).endsWith("minutes.cl0fwBo3Ms9"));
        // Sending the code also starts OTPValidationService.
        assertEquals(OTPValidationService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals("Signup", ((TextView) a.findViewById(R.id.signUp)).getText().toString());

        // Typing the right code verifies it with no button press: the code panel hides and the
        // verified mark shows.
        type(a, R.id.otpView, otpIn(NEW_PHONE));
        assertTrue(!shown(a, R.id.otpPanel) && shown(a, R.id.otpVerified));
        type(a, R.id.username, "Ravi Kumar");
        type(a, R.id.email, "ravi@example.com");
        type(a, R.id.password, "ravi1234");
        tap(a, R.id.signUp);

        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        JsonObject user = server.user(NEW_PHONE);
        assertEquals("Ravi Kumar", user.get("name").getAsString());
        assertEquals("ravi1234", user.get("password").getAsString());
        assertEquals("ravi@example.com", user.get("email").getAsString());
        assertEquals(32, prefs().getPrefData("user_table", "user_token").length());
    }

    @Test
    public void wrongCodeAndMissingFieldsKeepTheUserOnTheForm() {
        SignUp__ a = open(NEW_PHONE, false);
        String otp = otpIn(NEW_PHONE);
        EditText otpView = a.findViewById(R.id.otpView);
        EditText password = a.findViewById(R.id.password);
        EditText name = a.findViewById(R.id.username);

        type(a, R.id.password, "ravi1234");
        type(a, R.id.username, "Ravi");
        // Sign-up is refused with a toast while the code is unverified, whatever the other fields
        // hold.
        tap(a, R.id.signUp);
        assertEquals("OTP not verified", ShadowToast.getTextOfLatestToast());

        // The wrong code is the right one plus one, wrapped to five digits: 01234 becomes 01235
        // and 99999 becomes 00000. Typing it clears the field and sets the Wrong OTP error.
        String wrong = String.format("%05d", (Integer.parseInt(otp) + 1) % 100000);
        type(a, R.id.otpView, wrong);
        assertEquals("", otpView.getText().toString());
        assertEquals("Wrong OTP", String.valueOf(otpView.getError()));
        // A retrieved SMS that carries the wrong code must not verify either: the code panel stays
        // up and no verified mark shows.
        Intent foreignSms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.lastSms(NEW_PHONE).replace(otp, wrong));
        app().sendBroadcast(foreignSms);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(a, R.id.otpPanel) && !shown(a, R.id.otpVerified));

        // Once the code is verified, the form checks run in order. Five characters fail the length
        // rule, six spaces count as empty, and a blank name is caught once the password passes.
        type(a, R.id.otpView, otp);
        type(a, R.id.password, "ravi1");
        tap(a, R.id.signUp);
        assertEquals("Password must be of 6 characters", String.valueOf(password.getError()));
        type(a, R.id.password, "      ");
        tap(a, R.id.signUp);
        assertEquals("Please Fill This", String.valueOf(password.getError()));
        type(a, R.id.password, "ravi12");
        type(a, R.id.username, " ");
        tap(a, R.id.signUp);
        assertEquals("Please Fill This", String.valueOf(name.getError()));

        // After all these refusals, no activity has started and the server has no user for the
        // number.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(server.user(NEW_PHONE));
    }

    @Test
    public void resendWaitsFiftySecondsAndIsBlockedAfterFourSends() {
        SignUp__ a = open(NEW_PHONE, false);
        String first = otpIn(NEW_PHONE);
        TextView waiting = a.findViewById(R.id.resendWaitingMsg);
        int left = secondsLeft(waiting);
        // The countdown starts from 50 seconds; the range 48 to 50 allows for time spent before it
        // is read. Twenty idle seconds on the looper must lower it by exactly 20.
        assertTrue(left + " s", left >= 48 && left <= 50);
        assertTrue(!shown(a, R.id.resendCode));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(left - 20, secondsLeft(waiting));

        // Sends 2 to 4 each wait out 50 seconds, until the resend link replaces the countdown.
        // server.reset clears the recorded SMS, so a new one proves a fresh send, and the toast
        // count reaching send confirms it.
        for (int send = 2; send <= 4; send++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(50));
            assertTrue(shown(a, R.id.resendCode) && !shown(a, R.id.resendWaitingMsg));
            server.reset();
            tap(a, R.id.resendCode);
            int sent = send;
            waitFor(() -> ShadowToast.shownToastCount() == sent); // "OTP sent successfully"
            assertTrue(server.lastSms(NEW_PHONE) != null);
            assertTrue(shown(a, R.id.resendWaitingMsg) && !shown(a, R.id.resendCode));
        }
        String last = otpIn(NEW_PHONE);
        // If the last send carried a new code, the first code must no longer verify.
        if (!last.equals(first)) {
            type(a, R.id.otpView, first);
            assertTrue(!shown(a, R.id.otpVerified));
        }

        // The fifth tap is refused with the block toast and sends nothing, since lastSms stays
        // null after the reset. The fourth code still verifies.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(50));
        server.reset();
        tap(a, R.id.resendCode);
        assertEquals("You are blocked for 1 hour.", ShadowToast.getTextOfLatestToast());
        type(a, R.id.otpView, last);
        assertTrue(shown(a, R.id.otpVerified));
        assertNull(server.lastSms(NEW_PHONE));

        // Opened again while blocked: nothing is sent, and the code already sent verifies there too.
        SignUp__ again = Robolectric.buildActivity(SignUp__.class, a.getIntent()).setup().get();
        shadowOf(getMainLooper()).idle();
        // A new instance also sees the block when it opens, so it shows the toast instead of
        // sending.
        assertEquals("You are blocked for 1 hour.", ShadowToast.getTextOfLatestToast());
        type(again, R.id.otpView, last);
        assertTrue(shown(again, R.id.otpVerified));
    }

    @Test
    public void withoutTheSmsRetrieverTheCodeIsStillSentAndCanBeTyped() {
        // Makes starting the SMS Retriever fail. The field is static, so the finally block clears
        // it to keep it from affecting later tests.
        SmsRetrieverClient.unavailable = new Exception("Play services cannot start the SMS retriever");
        try {
            SignUp__ a = open(NEW_PHONE, false);
            type(a, R.id.otpView, otpIn(NEW_PHONE));
            assertTrue(shown(a, R.id.otpVerified));
        } finally {
            SmsRetrieverClient.unavailable = null;
        }
    }

    @Test
    public void startingTheExpiryServiceAgainReplacesItsTimer() {
        // Counts threads with the default java.util.Timer name prefix. Two start commands must
        // leave exactly one thread more than before, so the second start replaces the first timer.
        // destroy must bring the count back down.
        int before = timerThreads();
        ServiceController<OTPValidationService> service = Robolectric.buildService(OTPValidationService.class)
                .create().startCommand(0, 1).startCommand(0, 2);
        waitFor(() -> timerThreads() == before + 1);
        service.destroy();
        waitFor(() -> timerThreads() == before);
    }

    private static int timerThreads() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            n += t.getName().startsWith("Timer-") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void smsRetrieverVerifiesAndAnExistingPhoneGetsTheServerMessage() {
        SignUp__ a = open(SEED_PHONE, false);
        String otp = otpIn(SEED_PHONE);
        // Broadcasting the server's own SMS as retrieved fills otpView with the code and verifies
        // it without any typing.
        app().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.lastSms(SEED_PHONE)));
        shadowOf(getMainLooper()).idle();
        assertTrue(!shown(a, R.id.otpPanel) && shown(a, R.id.otpVerified));
        assertEquals(otp, ((TextView) a.findViewById(R.id.otpView)).getText().toString());

        // The seeded phone is already registered, so sign-up is refused with the server's message,
        // no activity starts, and the seeded password stays secret12.
        type(a, R.id.username, "Someone Else");
        type(a, R.id.password, "other123");
        tap(a, R.id.signUp);
        waitFor(() -> "This phone number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("secret12", server.user(SEED_PHONE).get("password").getAsString());
    }

    @Test
    public void resetModeChangesThePasswordOnTheServer() {
        // Reset mode relabels the button and hides the name and email fields. A verified code and
        // a new password then update the server record, open MainActivity and store a new
        // 32-character token.
        SignUp__ a = open(SEED_PHONE, true);
        assertEquals("Reset Password", ((TextView) a.findViewById(R.id.signUp)).getText().toString());
        assertTrue(!shown(a, R.id.username) && !shown(a, R.id.email));

        type(a, R.id.otpView, otpIn(SEED_PHONE));
        type(a, R.id.password, "fresh123");
        tap(a, R.id.signUp);

        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("fresh123", server.user(SEED_PHONE).get("password").getAsString());
        assertEquals(32, prefs().getPrefData("user_table", "user_token").length());
    }
}
