/*
 * Drives the phone check screen under Robolectric against the local backend. Each test opens the
 * activity, types into the phone field and taps the button labelled "Continue", found by its
 * visible text in the view tree. It then checks the next started activity, the latest toast and
 * the phone number stored in preferences. open() stores the activity in the screen field, which
 * every other helper reads, so each test calls open() first.
 */
package in.voiture.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import in.voiture.android.BackendTest;
import in.voiture.android.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: the phone check screen (UserValidationActivity). The 401 and "other status" branches have no
 * test: the backend's checklogin answers only 200 (registered) or 202 (new). The "BUNDLE" (reset)
 * route is followed from Login's "Forgot password" in LoginTest.
 */
public class UserValidationActivityTest extends BackendTest {

    /**
     * Set by open() and read by submit(), next() and the assertions.
     */
    private UserValidationActivity screen;

    private UserValidationActivity open() {
        // setup() takes the activity through create, start and resume, so its layout is inflated
        // before findViewById is used.
        return screen = Robolectric.buildActivity(UserValidationActivity.class).setup().get();
    }

    /** Types the phone and taps "Continue" (android:onClick="checkNoValidation"). */
    private void submit(String phone) {
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        // Searches from the decor view, so the button is matched by its visible label rather than
        // by an id.
        click(screen.getWindow().getDecorView(), "Continue");
        // Runs what the click posted to the main looper before the test reads toasts or intents.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the view showing that text, as a user would. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\"");
        view.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares with whatever CharSequence getText returns, Spanned or String;
        // the view itself is tested before its children, so the first match in depth-first order
        // wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent next() {
        // A one-element array, because the lambda can assign only through an effectively final
        // reference.
        Intent[] next = new Intent[1];
        // getNextStartedActivity hands each intent out once, so it is kept the moment it is
        // non-null; polling covers a start that comes after the backend answers.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String phone() {
        return prefs().getPrefData("user_table", "phone_no");
    }

    @Test
    public void registeredPhoneLeadsToLogin() {
        open();
        submit("9876543210");
        Intent next = next();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertNull(next.getBundleExtra("BUNDLE"));
        // The stored number is the registered seed user's, not a copy of the typed digits.
        assertEquals(SEED_PHONE, phone());
    }

    @Test
    public void newPhoneLeadsToSignUp() {
        open();
        submit("9000000001");
        Intent next = next();
        assertEquals(SignUp__.class.getName(), next.getComponent().getClassName());
        assertNull(next.getBundleExtra("BUNDLE"));
        // A new number is stored with the country prefix added, e.g. "9000000001" becomes
        // "+919000000001".
        assertEquals("+919000000001", phone());
    }

    @Test
    public void onlyTenCharactersAreSentAndEmptyDoesNothing() {
        open();
        // Nine and eleven digits both give the same toast; passing bad as the message tells which
        // one failed.
        for (String bad : new String[]{"987654321", "98765432101"}) {
            ShadowToast.reset();
            submit(bad);
            assertEquals(bad, "Phone no is not valid", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Spaces only: the three checks below show no toast, no next screen and no stored phone.
        submit("   ");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(phone());
    }

    @Test
    public void unreachableServerShowsTheConnectionError() {
        open();
        String error = screen.getString(R.string.internet_connection_error);
        // With the server stopped the request fails.
        server.stop();
        try {
            submit("9876543210");
            waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarted in finally on the same port, so later tests still find a backend even if
            // this one fails.
            server = BackendServer.start(Integer.getInteger("backend.port", 18080));
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(phone());
    }

    @Test
    public void skipEntersAsGuestAndBackOpensLogin() {
        // Signs in first so the skip can be seen to leave the user logged out.
        signIn();
        open();
        click(screen.getWindow().getDecorView(), "Skip login");
        Intent next = next();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().isUserLoggedin());
        assertFalse(prefs().isFirstTimeLaunch());

        // Back on the same screen opens Login; next() reads the intent that follows the
        // MainActivity one.
        screen.findViewById(R.id.back).performClick();
        assertEquals(Login.class.getName(), next().getComponent().getClassName());
    }
}
