/*
 * Tests MainActivity's navigation: drawer items swapping the fragment in R.id.frameLayout, the
 * call and email items, the back and home buttons, the system back, and the launch extras.
 * drawer() performs a menu item and idles the looper so the queued fragment change lands, and
 * shown() reads the current fragment. homeLoaded waits for the home scroll view to become visible
 * before any drawer tap. The back, home and menu views are read from static fields on
 * MainActivity.
 */
package in.voiture.android.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import in.voiture.android.BackendTest;
import in.voiture.android.R;
import in.voiture.android.fragments.FAQ;
import in.voiture.android.fragments.Home;
import in.voiture.android.fragments.MyOrderFragment;
import in.voiture.android.fragments.MyProfileFragment;
import in.voiture.android.fragments.MyVehicleFragment;
import in.voiture.android.fragments.PrivacyPolicyFragment;
import in.voiture.android.fragments.ServiceDetailFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends BackendTest {

    /** Taps a drawer item: the NavigationView hands it to the app's item listener. */
    private static void drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.navigationView);
        nav.getMenu().performIdentifierAction(item, 0);
        // Idling lets the fragment transaction queued by the item listener commit, so the
        // following shown() sees the new screen.
        shadowOf(getMainLooper()).idle();
    }

    private static MainActivity homeLoaded(Intent intent) {
        MainActivity main = startMain(intent);
        NestedScrollView content = main.findViewById(R.id.nestedScrollView);
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void drawerOpensTheScreensAndContactsComeFromTheBanners() {
        signIn();
        MainActivity main = homeLoaded(null);
        assertTrue(shown(main) instanceof Home);
        // items and screens are parallel arrays: the drawer item at index i must bring up the
        // fragment class at the same index.
        int[] items = {R.id.myVehicle, R.id.myBooking, R.id.faq, R.id.privacypolicy, R.id.myProfile};
        Class<?>[] screens = {MyVehicleFragment.class, MyOrderFragment.class, FAQ.class,
                PrivacyPolicyFragment.class, MyProfileFragment.class};
        for (int i = 0; i < items.length; i++) {
            drawer(main, items[i]);
            assertEquals(screens[i], shown(main).getClass());
        }
        // The contact items start activities instead of fragments: a dial intent for the support
        // number and an HTML send intent addressed to the support mailbox.
        drawer(main, R.id.call);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+911140001234", dial.getDataString());
        drawer(main, R.id.email);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/html", mail.getType());
        assertEquals("support@voiture.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void backPopsHomeClearsAndTheTopLevelNeedsBackTwiceWithinTwoSeconds() {
        MainActivity main = homeLoaded(null);
        drawer(main, R.id.faq);
        drawer(main, R.id.privacypolicy);
        // After two inner screens the back button is visible. Clicking it pops to FAQ, and the
        // system back then pops to Home, where the menu button shows again.
        assertEquals(View.VISIBLE, MainActivity.back.getVisibility());
        MainActivity.back.performClick();
        assertTrue(shown(main) instanceof FAQ);
        main.onBackPressed();                      // an inner screen: the system back pops too
        assertTrue(shown(main) instanceof Home);
        assertEquals(View.VISIBLE, MainActivity.menu.getVisibility());

        drawer(main, R.id.faq);
        drawer(main, R.id.privacypolicy);
        // The home button clears the stack at once, leaving one back-stack entry with Home shown,
        // instead of popping one screen at a time.
        MainActivity.home.performClick();
        assertTrue(shown(main) instanceof Home);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        // At the top level the first back only shows a toast. After 2100 ms, past the two-second
        // window, the next back counts as a first press again. Only a second press inside the
        // window finishes the activity.
        main.onBackPressed();
        assertEquals("Press back once more to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();                      // too late: counts as a first press again
        assertFalse(main.isFinishing());
        assertTrue(shown(main) instanceof Home);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void openIdExtraOpensTheServiceAndShowOrdersOpensMyOrdersOnTop() {
        signIn();
        // With both extras, My Orders opens on top of the service detail for 101. Back reveals the
        // detail, whose product name arrives asynchronously, and a second back reaches Home.
        MainActivity main = startMain(new Intent().putExtra("__Open_ID", "101").putExtra("show_orders", true));
        assertTrue(shown(main) instanceof MyOrderFragment);
        main.onBackPressed();
        assertTrue(shown(main) instanceof ServiceDetailFragment);
        TextView title = shown(main).getView().findViewById(R.id.productName);
        waitFor(() -> "Foam Wash".contentEquals(title.getText()));
        main.onBackPressed();
        assertTrue(shown(main) instanceof Home);
    }
}
