/*
 * Checks the service catalogue screens reached from MainActivity: the category grid on Home, the
 * list of a category's services, the service detail page with its WebView description and related
 * services, and the FAQ and privacy policy pages. Tests either tap through the UI or start
 * MainActivity with an __Open_ID extra, after which the detail page for service 101 is the
 * fragment shown. Every list fills only after its request completes, so progress is awaited with
 * waitFor. server.answerNext replaces the next reply from one endpoint to produce a broken-off
 * answer.
 */
package in.voiture.android.fragments;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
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

public class ServiceScreensTest extends BackendTest {

    /**
     * Treats a list without an adapter as empty, so waitFor can poll before the fragment attaches
     * one without throwing a NullPointerException.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryListsItsServicesUnderItsTitleAndATapOpensTheService() {
        MainActivity main = startMain(null);
        RecyclerView categories = main.findViewById(R.id.categoryRv);
        // Waits for all ten categories so that getChildAt(0) exists before it is tapped.
        waitFor(() -> count(categories) == 10);
        categories.getChildAt(0).findViewById(R.id.cardView3).performClick();     // "Car Wash"

        View screen = shown(main).getView();
        assertTrue(shown(main) instanceof ServiceByCategoryFragment);
        RecyclerView services = screen.findViewById(R.id.rvProducts);
        waitFor(() -> count(services) == 2);
        // MainActivity.title is a static TextView, so the category name is read from the activity
        // rather than from the fragment.
        assertEquals("Car Wash", MainActivity.title.getText().toString());
        // A further idle lets the RecyclerView lay out its rows: the adapter count can reach 2
        // before getChildAt(1) returns a view.
        shadowOf(getMainLooper()).idle();
        assertEquals("Interior Cleaning", text(services.getChildAt(1), R.id.productName));
        services.getChildAt(1).findViewById(R.id.cardView).performClick();

        assertTrue(shown(main) instanceof ServiceDetailFragment);
        TextView title = shown(main).getView().findViewById(R.id.productName);
        waitFor(() -> "Interior Cleaning".contentEquals(title.getText()));
    }

    @Test
    public void serviceDetailShowsImagesDescriptionAndRelatedAndBookAsksGuestsToLogIn() {
        MainActivity main = startMain(new Intent().putExtra("__Open_ID", "101"));
        View screen = shown(main).getView();
        RecyclerView related = screen.findViewById(R.id.Productsrv);
        waitFor(() -> count(related) == 1);
        assertEquals("Foam Wash", text(screen, R.id.productName));
        // Service 101 has three images in its pager.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.pager)).getAdapter().getCount());
        WebView description = screen.findViewById(R.id.postDescWebView);
        // Robolectric records the data passed to loadDataWithBaseURL, so the description is
        // checked as loaded HTML rather than as rendered text.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Exterior foam wash"));

        // The page is shown once the WebView reports the description loaded, as a device's does.
        shadowOf(description).getWebViewClient().onPageFinished(description, null);
        View book = screen.findViewById(R.id.optBottomCardView).findViewById(R.id.addToCart);
        // The booking bar stays hidden until the page-finished callback above has run; polling
        // isShown waits for it.
        waitFor(() -> book.isShown());
        assertEquals("Interior Cleaning", text(related.getChildAt(0), R.id.productName));
        book.performClick();
        shadowOf(getMainLooper()).idle();
        // A guest gets this toast plus a login dialog tagged dialog, which is dismissed before
        // signIn. The second tap then opens ViewVehicleFragment with no waiting.
        assertEquals("please login to continue", ShadowToast.getTextOfLatestToast());
        UserValidationDialog dialog = (UserValidationDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.dismiss();

        signIn();
        book.performClick();
        assertTrue(shown(main) instanceof ViewVehicleFragment);
    }

    @Test
    public void leavingTheDetailBeforeItsDescriptionLoadsIsSafe() throws Exception {
        MainActivity main = startMain(new Intent().putExtra("__Open_ID", "101"));
        WebView description = shown(main).getView().findViewById(R.id.postDescWebView);
        // Waits until the fragment has installed its WebViewClient, so the callback can be fired
        // after the fragment has been left.
        waitFor(() -> shadowOf(description).getWebViewClient() != null);
        main.onBackPressed();                               // back to Home
        // A one-element array lets the handler lambda store the exception, because a lambda may
        // only capture effectively final locals.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Replacing the default handler catches exceptions thrown on other threads, which would
        // otherwise not fail this test; finally restores the old handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            shadowOf(description).getWebViewClient().onPageFinished(description, null);
            Thread.sleep(700);                              // the page waits for it in 300 ms steps
            shadowOf(getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // No thread may have crashed during the delayed callback.
        assertNull(crash[0]);
    }

    @Test
    public void faqAndPrivacyPolicyShowTheServersHtml() {
        MainActivity main = startMain(null);
        NavigationView nav = main.findViewById(R.id.navigationView);
        String[] expected = {"How does the service work?", "We keep your phone number"};
        int[] items = {R.id.faq, R.id.privacypolicy};
        // Each menu action replaces the shown fragment; both pages carry their WebView under the
        // id faq.
        for (int i = 0; i < 2; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            WebView page = shown(main).getView().findViewById(R.id.faq);
            waitFor(() -> page.getVisibility() == View.VISIBLE);
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(expected[i]));
        }
        // The privacy policy opens last, so the title holds its name.
        assertEquals("Privacy Policy", MainActivity.title.getText().toString());
    }

    @Test
    public void faqAndPrivacyPolicyLeftBeforeTheirRequestFailsShowTheConnectionError() {
        MainActivity main = startMain(null);
        NavigationView nav = main.findViewById(R.id.navigationView);
        String[] endpoints = {"facts", "privacypolicy"};
        int[] items = {R.id.faq, R.id.privacypolicy};
        for (int i = 0; i < 2; i++) {
            // Resetting makes the toast awaited below come from this round, not from the FAQ round
            // before it.
            ShadowToast.reset();
            // The body stops after "data": so it cannot be parsed, while the status is still 200.
            server.answerNext(endpoints[i], 200, "{\"data\":");        // the answer breaks off
            nav.getMenu().performIdentifierAction(items[i], 0);
            // Running pending transactions attaches the page fragment and starts its request
            // before back is pressed.
            main.getSupportFragmentManager().executePendingTransactions();
            main.onBackPressed();                           // left before the answer comes
            // The parse failure must still raise the connection error toast, although its fragment
            // is no longer shown.
            waitFor(() -> main.getString(R.string.internet_connection_error).equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
