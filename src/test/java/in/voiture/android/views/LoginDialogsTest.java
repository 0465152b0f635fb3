/*
 * Robolectric tests that drive MainActivity as a guest through the login dialogs against the
 * in-memory backend that BackendTest provides. Each test opens a drawer item that needs a user,
 * then answers UserValidationDialog's phone check, which leads to either LoginDialog or
 * SignupDialog. The helpers locate added dialog fragments by type and wait until their views
 * exist. They type straight into those views and click with the main looper idled. Tests assert on
 * toasts, the screen left behind, the backend's stored user and SMS, and the saved token.
 */
package in.voiture.android.views;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.voiture.android.BackendTest;
import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: a guest opens a screen that needs a user; the login dialogs sign in, sign up or reset, or are cancelled. */
public class LoginDialogsTest extends BackendTest {

    /**
     * This runs before every test, because statics survive between tests in one JVM and a count
     * left by an earlier test's OTP sends would otherwise carry over.
     */
    @Before
    public void freshInstall() {
        // A new app process: the OTP send counter is a process-wide static.
        SignupDialog.block_chances = 0;
    }

    /** A guest on Home picks a drawer item; the screen asks for the phone number. */
    private static MainActivity guestOpens(int drawerItem) {
        MainActivity a = startMain(null);
        ((NavigationView) a.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(drawerItem, 0);
        // The drawer action only starts showing the dialog, and its fields can't be typed into
        // until its view exists, so this waits for that.
        await(a, UserValidationDialog.class);
        return a;
    }

    /**
     * Returns null when no fragment of that type is currently added, which the assertNull checks
     * after a dismissal depend on.
     */
    private static <T extends Fragment> T dialog(MainActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static <T extends Fragment> T await(MainActivity a, Class<T> type) {
        // Both conditions are needed, because a fragment can be added before its view is created,
        // and type() would then fail on a null view.
        waitFor(() -> dialog(a, type) != null && dialog(a, type).getView() != null);
        return dialog(a, type);
    }

    private static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs the work the click posts, such as dismissals, toasts and new
     * dialogs, before the test looks; anything answered off the main thread still needs waitFor.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Phone check in the dialog, then the next dialog it opens. */
    private static <T extends Fragment> T checkPhone(MainActivity a, String phone, Class<T> next) {
        UserValidationDialog check = dialog(a, UserValidationDialog.class);
        type(check, R.id.phone, phone);
        tap(check.getView(), R.id.submit);
        // The dialog the submit leads to can arrive later than tap returns, so this polls for it
        // instead of reading it at once.
        return await(a, next);
    }

    /** The sign-up dialog once the gateway has taken its OTP SMS. */
    private static SignupDialog awaitSignup(MainActivity a) {
        SignupDialog signup = await(a, SignupDialog.class);
        // The dialog is usable at once, but the SMS is only recorded once the send succeeds, so
        // typeSmsCode must not run before this toast.
        waitFor(() -> "OTP sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        return signup;
    }

    /** Reads the OTP from the SMS the gateway delivered and types it into the dialog's OTP view. */
    private static void typeSmsCode(SignupDialog signup, String phone) {
        Matcher m = Pattern.compile("app is (\\d{5}) and is valid").matcher(server.lastSms(phone));
        // The whole SMS is passed as the failure message so a mismatch shows what actually
        // arrived.
        assertTrue(server.lastSms(phone), m.find());
        type(signup, R.id.otpView, m.group(1));
        // Typing a matching code must switch the dialog to its verified state straight away, with
        // no further tap.
        assertEquals(View.VISIBLE, signup.getView().findViewById(R.id.otpVerified).getVisibility());
        assertEquals(View.GONE, signup.getView().findViewById(R.id.otpPanel).getVisibility());
    }

    @Test
    public void registeredGuestSignsInAndTheProfileLoads() {
        MainActivity a = guestOpens(R.id.myProfile);
        LoginDialog login = checkPhone(a, "9876543210", LoginDialog.class);
        // The number was typed as ten digits, yet the login dialog shows it in the stored
        // SEED_PHONE form.
        assertEquals(SEED_PHONE, text(login.getView(), R.id.phone));

        type(login, R.id.password, SEED_PASSWORD);
        tap(login.getView(), R.id.signIn);

        View profile = shown(a).getView();
        // The profile fills in after its data arrives, so this polls rather than reading the field
        // once.
        waitFor(() -> "Asha Verma".equals(text(profile, R.id.fullNameEdt1)));
        assertEquals(SEED_PHONE, text(profile, R.id.mobEditText));
        assertEquals(View.GONE, profile.findViewById(R.id.loginLayout).getVisibility());
        assertNull(dialog(a, LoginDialog.class));
        // 32 characters is 16 random bytes written as two hex digits each, the form the backend
        // issues tokens in.
        assertEquals(32, prefs().getPrefData("user_table", "user_token").length());
    }

    @Test
    public void newGuestSignsUpWithTheSmsCodeAndTheScreenReloads() {
        // SMS are looked up by the full +91 number, while the dialog is given only the ten digits.
        String phone = "+919000000002";
        MainActivity a = guestOpens(R.id.myVehicle);
        checkPhone(a, "9000000002", SignupDialog.class);
        SignupDialog signup = awaitSignup(a);
        assertEquals("Signup", text(signup.getView(), R.id.signUp));

        type(signup, R.id.username, "Neha Singh");
        type(signup, R.id.email, "neha@example.com");
        type(signup, R.id.password, "neha1234");
        tap(signup.getView(), R.id.signUp);
        // Sign-up is refused locally until an OTP is verified; the same button succeeds after
        // typeSmsCode.
        assertEquals("OTP not verified", ShadowToast.getTextOfLatestToast());

        typeSmsCode(signup, phone);
        tap(signup.getView(), R.id.signUp);

        View vehicles = shown(a).getView();
        // No vehicles yet: the reloaded screen offers to add one.
        waitFor(() -> vehicles.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, vehicles.findViewById(R.id.loginLayout).getVisibility());
        assertEquals("Neha Singh", server.user(phone).get("name").getAsString());
        assertEquals("neha1234", server.user(phone).get("password").getAsString());
        assertNull(dialog(a, SignupDialog.class));
    }

    @Test
    public void closingTheSignupDialogReleasesItsReceiverAndALateGatewayAnswerIsHandled() throws Exception {
        MainActivity a = guestOpens(R.id.myVehicle);
        checkPhone(a, "9000000002", SignupDialog.class);
        SignupDialog signup = awaitSignup(a);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        // Routes exceptions from any thread into the list, so a crash while a late answer is
        // handled fails the test instead of going unnoticed; the finally block restores the
        // previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            int toasts;
            synchronized (server) { // the gateway holds the resend's answer until the dialog is closed
                // Moves the main looper's clock 50 s ahead, running everything posted with a delay
                // up to then, before the resend is tapped.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(50));
                tap(signup.getView(), R.id.resendCode);
                tap(signup.getView(), R.id.back);
                assertNull(dialog(a, SignupDialog.class));
                // The count is taken while the answer is still held, so the late toast is the
                // single one expected after it.
                toasts = ShadowToast.shownToastCount();
            }
            waitFor(() -> ShadowToast.shownToastCount() == toasts + 1); // "OTP sent successfully"
            // Gives any exception from handling the late answer time to reach the handler before
            // crashes is checked.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
        assertEquals(Collections.emptyList(), crashes);
        // After the dialog closes, no receiver for SMS retriever broadcasts may remain registered
        // with the application.
        assertFalse(shadowOf(app()).hasReceiverForIntent(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndForgotPasswordResetsIt() {
        MainActivity a = guestOpens(R.id.myProfile);
        LoginDialog login = checkPhone(a, "9876543210", LoginDialog.class);
        type(login, R.id.password, "wrong99");
        tap(login.getView(), R.id.signIn);
        // The backend's own error text reaches the user unchanged.
        waitFor(() -> "Invalid phone number or password".equals(ShadowToast.getTextOfLatestToast()));

        tap(login.getView(), R.id.txtForgotPassword);
        SignupDialog reset = awaitSignup(a);
        // Forgot-password reuses SignupDialog in reset mode, with a different button label and no
        // name field.
        assertEquals("Reset Password", text(reset.getView(), R.id.signUp));
        assertEquals(View.GONE, reset.getView().findViewById(R.id.username).getVisibility());
        typeSmsCode(reset, SEED_PHONE);
        type(reset, R.id.password, "fresh123");
        tap(reset.getView(), R.id.signUp);

        View profile = shown(a).getView();
        waitFor(() -> "Asha Verma".equals(text(profile, R.id.fullNameEdt1)));
        // The backend now holds the new password, and the sign-in that follows the reset loaded
        // the profile.
        assertEquals("fresh123", server.user(SEED_PHONE).get("password").getAsString());
    }

    @Test
    public void shortPhoneIsRejectedAndClosingShowsTheLoginPanel() {
        MainActivity a = guestOpens(R.id.myVehicle);
        UserValidationDialog check = dialog(a, UserValidationDialog.class);
        type(check, R.id.phone, "98765");
        tap(check.getView(), R.id.submit);
        // Five digits are refused at once, so the toast is read straight after the tap without
        // waiting.
        assertEquals("Phone no is not valid", ShadowToast.getTextOfLatestToast());

        tap(check.getView(), R.id.closeDialog);
        View vehicles = shown(a).getView();
        assertNull(dialog(a, UserValidationDialog.class));
        assertEquals(View.VISIBLE, vehicles.findViewById(R.id.loginLayout).getVisibility());
        // Closing the phone check leaves the guest on the screen's login panel in place of its
        // content.
        assertEquals(View.GONE, vehicles.findViewById(R.id.activity_main).getVisibility());

        // The panel's "login now" opens the phone check again; the login dialog's sign-up link returns to
        // it, and closing the login dialog leaves the panel.
        tap(vehicles, R.id.loginNow);
        LoginDialog login = checkPhone(a, "9876543210", LoginDialog.class);
        // The sign-up link replaces the login dialog with the phone check, so only one of them is
        // added at a time.
        tap(login.getView(), R.id.txtSignUp);
        await(a, UserValidationDialog.class);
        assertNull(dialog(a, LoginDialog.class));
        login = checkPhone(a, "9876543210", LoginDialog.class);
        tap(login.getView(), R.id.closeDialog);
        assertNull(dialog(a, LoginDialog.class));
        assertEquals(View.VISIBLE, vehicles.findViewById(R.id.loginLayout).getVisibility());
        // No sign-in happened on any of these paths, so no token was saved.
        assertNull(prefs().getPrefData("user_table", "user_token"));
    }
}
