/*
 * Checks where SplashActivity routes. It goes to UserValidationActivity before any login, to
 * MainActivity once signIn has stored a token, and straight to MainActivity when started with an
 * openid extra.
 */
package in.voiture.android.activities;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import in.voiture.android.BackendTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends BackendTest {

    private static String launch(Intent intent) {
        // Each call builds a fresh splash, and a null intent means a plain launch. The one-element
        // array lets the polling lambda hand out the intent it found.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksForThePhoneThenHomeOnceLoggedIn() {
        assertEquals(UserValidationActivity.class.getName(), launch(null));
        signIn();
        assertEquals(MainActivity.class.getName(), launch(null));
    }

    @Test
    public void notificationLaunchGoesToMain() {
        assertEquals(MainActivity.class.getName(), launch(new Intent().putExtra("openid", "101")));
    }
}
