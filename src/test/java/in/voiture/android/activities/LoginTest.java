/*
 * Tests the Login activity against the in-process backend. open() first stores the seeded phone,
 * as the phone check would, so the screen comes up with the number filled in. tap() clicks a view
 * and then idles the main looper so that the next tap registers, and next() polls until the screen
 * starts another activity. The tests cover a successful login, the local password checks, the
 * server's error message, and the forgot-password, sign-up and skip links.
 */
package in.voiture.android.activities;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import in.voiture.android.BackendTest;
import in.voiture.android.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: the login screen (Login), reached after the phone check stored the number. */
public class LoginTest extends BackendTest {

    private Login screen;

    private Login open() {
        prefs().setDataInPref("user_table", "phone_no", SEED_PHONE);
        // Also sets screen, which field, tap and next all read, so calling open again switches
        // every helper to the new activity.
        return screen = Robolectric.buildActivity(Login.class).setup().get();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    /** Taps a view; the ButterKnife listener ignores a second tap until the main looper has run. */
    private void tap(int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Intent next() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void storedPhoneAndPasswordLogIn() {
        open();
        assertEquals(SEED_PHONE, field(R.id.phone).getText().toString());
        field(R.id.password).setText(SEED_PASSWORD);
        tap(R.id.signIn);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // A successful login stores the server's token, which must be exactly 32 lowercase hex
        // characters.
        assertTrue(prefs().getPrefData("user_table", "user_token").matches("[0-9a-f]{32}"));
    }

    @Test
    public void passwordIsCheckedBeforeSendingAndWrongOneShowsServerMessage() {
        open();
        // An empty password fails before any request is made. " 12345 " is 7 characters raw but
        // fails the 6-character rule, so the check counts the trimmed text. No toast means nothing
        // reached the server.
        tap(R.id.signIn);
        assertEquals("Please Fill This", field(R.id.password).getError().toString());
        field(R.id.password).setText(" 12345 ");
        tap(R.id.signIn);
        assertEquals("Password must be of 6 characters", field(R.id.password).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A well-formed wrong password does reach the server. Its message comes back as a toast
        // after the reply arrives, no activity starts, and no login is stored.
        field(R.id.password).setText("secret13");
        tap(R.id.signIn);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid phone number or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(prefs().isUserLoggedin());
    }

    @Test
    public void forgotPasswordGoesThroughThePhoneCheckToReset() {
        open();
        // Forgot password must open the phone check with a BUNDLE extra. Entering the seeded
        // number's ten digits there and pressing Continue must then open SignUp__ with intent_from
        // set to forgot_password.
        tap(R.id.txtForgotPassword);
        Intent check = next();
        assertEquals(UserValidationActivity.class.getName(), check.getComponent().getClassName());
        assertNotNull(check.getBundleExtra("BUNDLE"));

        UserValidationActivity validation = Robolectric.buildActivity(UserValidationActivity.class, check)
                .setup().get();
        ((EditText) validation.findViewById(R.id.phone)).setText("9876543210");
        UserValidationActivityTest.click(validation.getWindow().getDecorView(), "Continue");
        Intent[] reset = new Intent[1];
        waitFor(() -> (reset[0] = shadowOf(validation).getNextStartedActivity()) != null);
        assertEquals(SignUp__.class.getName(), reset[0].getComponent().getClassName());
        assertEquals("forgot_password", reset[0].getBundleExtra("BUNDLE").getString("intent_from"));
    }

    @Test
    public void signUpOpensThePhoneCheckAndSkipEntersAsGuest() {
        // Signs in first on purpose: after the skip link, isUserLoggedin must still be false, and
        // the first-launch flag must be cleared.
        signIn();
        open();
        tap(R.id.txtSignUp);
        Intent check = next();
        assertEquals(UserValidationActivity.class.getName(), check.getComponent().getClassName());
        // The sign-up link opens the same phone check as forgot password, but without a BUNDLE
        // extra, which is what tells the two apart.
        assertNull(check.getBundleExtra("BUNDLE"));

        // A new Login replaces screen because the first one has already started the phone check.
        screen = Robolectric.buildActivity(Login.class).setup().get();
        tap(R.id.skipLoginLayout);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(prefs().isUserLoggedin());
        assertFalse(prefs().isFirstTimeLaunch());
    }
}
