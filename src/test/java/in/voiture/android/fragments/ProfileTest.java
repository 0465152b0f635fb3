/*
 * Drives the My Profile and Change Password screens of MainActivity under Robolectric against the
 * backend that BackendTest exposes as server. Each test signs in or stays a guest, then opens the
 * profile from the navigation drawer through openProfile. It then taps and types through the
 * static helpers, and click idles the main looper after every tap so queued work has run before
 * the next assertion. Results are checked in three places: field errors and visibility on the
 * fragment's views, the latest toast or dialog captured by Robolectric's shadows, and the user
 * record the server holds for SEED_PHONE, read back through field.
 */
package in.voiture.android.fragments;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.voiture.android.BackendTest;
import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.views.UserValidationDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 My profile, J15 Change password. */
public class ProfileTest extends BackendTest {

    /**
     * Set by openProfile and read again in the logout test to find whichever fragment is now
     * shown, so openProfile must run before any use of it.
     */
    private MainActivity main;

    /** Opens My Profile from the drawer and, when signed in, waits until the profile is shown. */
    private View openProfile() {
        main = startMain(null);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.myProfile, 0);
        Fragment profile = shown(main);
        assertTrue(profile instanceof MyProfileFragment);
        View root = profile.getView();
        // Guests skip the wait: their name field never gets text, so waitFor would not finish. The
        // logout test relies on this to reach the login panel.
        if (prefs().isUserLoggedin()) {
            waitFor(() -> text(root, R.id.fullNameEdt1).length() > 0);
        }
        return root;
    }

    /** A tap; idling lets ButterKnife's debouncer re-enable clicks (it is static, shared by all tests). */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        field.setText(text);
        // Clearing the error after setting the text means a later error assertion can only see
        // what the next submit set, not one left from an earlier attempt.
        field.setError(null);
    }

    private static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
    }

    /**
     * Reads the server's stored user rather than the screen, so a passing assertion shows the
     * request actually reached the backend.
     */
    private static String field(String key) {
        return server.user(SEED_PHONE).get(key).getAsString();
    }

    /**
     * Polls because the toast appears only after the server's reply is handled, and compares with
     * the latest toast so an older toast with other text does not satisfy it.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileShowsTheUserAndSavesAnEdit() {
        signIn();
        View root = openProfile();
        assertEquals("Asha Verma", text(root, R.id.fullNameEdt1));
        assertEquals(SEED_PHONE, text(root, R.id.mobEditText));
        assertEquals("asha@example.com", text(root, R.id.emailEditText));

        // edtprofile reveals the edit card cardView3, and a successful submit hides it again, as
        // the last assertion of this test checks.
        click(root.findViewById(R.id.edtprofile));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cardView3).getVisibility());
        // The editable name is fullNameEdt, separate from the displayed fullNameEdt1, while
        // emailEditText is both read and typed into.
        type(root, R.id.fullNameEdt, "Asha Rao");
        type(root, R.id.emailEditText, "asha.rao@example.com");
        click(root.findViewById(R.id.submitBtn));
        waitForToast("Profile updated successfully");
        assertEquals("Asha Rao", field("name"));
        assertEquals("asha.rao@example.com", field("email"));
        // reloaded from the server: the shown name follows
        waitFor(() -> text(root, R.id.fullNameEdt1).equals("Asha Rao"));
        assertEquals(View.GONE, root.findViewById(R.id.cardView3).getVisibility());
    }

    @Test
    public void anEditNeedsANameAndAValidEmail() {
        signIn();
        View root = openProfile();
        click(root.findViewById(R.id.edtprofile));
        // Two spaces must count as empty, so the name check has to look past whitespace.
        type(root, R.id.fullNameEdt, "  ");
        click(root.findViewById(R.id.submitBtn));
        assertEquals("Please Fill This", error(root, R.id.fullNameEdt));

        type(root, R.id.fullNameEdt, "Asha Rao");
        type(root, R.id.emailEditText, " ");
        click(root.findViewById(R.id.submitBtn));
        assertEquals("Please Fill This", error(root, R.id.emailEditText));
        // Each sample breaks the address differently: no at sign, nothing after it, and a space
        // before it. The sample is also the assertion message, so a failure names it.
        for (String bad : new String[]{"asha.example.com", "asha@", "asha rao@example.com"}) {
            type(root, R.id.emailEditText, bad);
            click(root.findViewById(R.id.submitBtn));
            assertEquals(bad, "Please enter a valid email", error(root, R.id.emailEditText));
        }
        // No dialog appeared, which the test takes to mean no request started; the stored name is
        // still the seeded one.
        assertNull("nothing was sent", ShadowDialog.getLatestDialog());
        assertEquals("Asha Verma", field("name"));
    }

    @Test
    public void logoutAsksFirstThenTheProfileAsksToLogIn() {
        signIn();
        click(openProfile().findViewById(R.id.logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to logout the account?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The negative button declines, so the user stays signed in; the positive button is
        // pressed later on a second, fresh dialog.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(prefs().isUserLoggedin());

        click(shown(main).getView().findViewById(R.id.logout));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Logout successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(!prefs().isUserLoggedin());
        // Logout moves the app to Home, so the next openProfile runs as a guest and skips waiting
        // for a name.
        assertTrue(shown(main) instanceof Home);

        View root = openProfile();
        // As a guest, the profile opens a UserValidationDialog tagged dialog; closing it leaves
        // loginLayout visible and profileLayout gone.
        UserValidationDialog login = (UserValidationDialog) main.getSupportFragmentManager()
                .findFragmentByTag("dialog");
        click(login.getView().findViewById(R.id.closeDialog));
        assertEquals(View.VISIBLE, root.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.profileLayout).getVisibility());
    }

    @Test
    public void changePasswordSendsBothAndGoesBack() {
        signIn();
        // The id changePassword belongs both to the profile's button and to
        // ChangePasswordFragment's submit button; searching each fragment's own root finds the
        // right one.
        click(openProfile().findViewById(R.id.changePassword));
        View root = shown(main).getView();
        assertTrue(shown(main) instanceof ChangePasswordFragment);
        type(root, R.id.oldpassword, SEED_PASSWORD);
        type(root, R.id.newpassword, "newpass9");
        click(root.findViewById(R.id.changePassword));
        waitForToast("Password changed successfully");
        assertEquals("newpass9", field("password"));
        // A successful change pops back to the profile fragment.
        assertTrue(shown(main) instanceof MyProfileFragment);
    }

    @Test
    public void changePasswordValidatesBothFieldsAndRejectsAWrongOne() {
        signIn();
        click(openProfile().findViewById(R.id.changePassword));
        View root = shown(main).getView();
        click(root.findViewById(R.id.changePassword));
        assertEquals("Please Fill This", error(root, R.id.oldpassword));
        // " 12345 " is seven characters long but five once trimmed, and it still gets the
        // six-character error, so the length is measured on the trimmed text.
        type(root, R.id.oldpassword, " 12345 ");
        click(root.findViewById(R.id.changePassword));
        assertEquals("Password must be of 6 characters", error(root, R.id.oldpassword));
        type(root, R.id.oldpassword, SEED_PASSWORD);
        type(root, R.id.newpassword, "abc");
        click(root.findViewById(R.id.changePassword));
        assertEquals("Password must be of 6 characters", error(root, R.id.newpassword));
        // All three rejections stayed on the device: no dialog means no request was sent.
        assertNull("nothing was sent", ShadowDialog.getLatestDialog());

        // Both values now pass local checks, so the request goes out; the server refuses the wrong
        // old password, keeps SEED_PASSWORD, and the screen does not go back.
        type(root, R.id.oldpassword, "wrongpass");
        type(root, R.id.newpassword, "newpass9");
        click(root.findViewById(R.id.changePassword));
        waitForToast("Incorrect Password");
        assertEquals(SEED_PASSWORD, field("password"));
        assertTrue(shown(main) instanceof ChangePasswordFragment);
    }
}
