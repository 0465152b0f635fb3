/*
 * Exercises MainActivity's home screen against the local backend. It covers the banner ViewPager,
 * the paged category grid inside a NestedScrollView, swipe refresh, the banner auto-advance, the
 * retry panel and the 401 path. Several tests stop the shared server and leave the port empty or
 * put a MockWebServer on it. They start BackendServer on the same port again in a finally, so the
 * next test finds it. home() opens the activity and waits until ten categories are bound, the
 * first page.
 */
package in.voiture.android.fragments;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.time.Duration;

import backend.BackendServer;
import in.voiture.android.BackendTest;
import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends BackendTest {

    /**
     * Read from the "backend.port" system property, 18080 by default; replacement backends bind
     * here so the app reaches them instead.
     */
    private static final int PORT = Integer.getInteger("backend.port", 18080);

    private MainActivity main;

    private <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    private RecyclerView categories() {
        return view(R.id.categoryRv);
    }

    private int categoryCount() {
        RecyclerView rv = categories();
        // A missing adapter counts as zero, so waitFor can poll before the grid is wired.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private void home() {
        main = startMain(null);
        waitFor(() -> categoryCount() == 10);
    }

    /** Runs the steps while the stand-in is down, then starts it again. */
    private static void offline(Runnable steps) {
        server.stop();
        try {
            steps.run();
        } finally {
            // Restarted in finally, so a failing step does not leave later tests without a
            // backend.
            server = BackendServer.start(PORT);
        }
    }

    private void dragHomeToEnd() {
        // Scrolls the outer NestedScrollView, the view whose end triggers loading the next page.
        dragToEnd(view(R.id.nestedScrollView));
    }

    @Test
    public void bannersAndATwoColumnCategoryGridAndAServicesBannerOpensItsService() {
        home();
        ViewPager pager = view(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView grid = categories();
        assertEquals("Car Wash", ((TextView) grid.getChildAt(0).findViewById(R.id.categoryName)).getText().toString());
        // Equal tops for children 0 and 1, and a lower top for child 2, show two columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());      // two side by side
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(1).getTop());

        FragmentStatePagerAdapter banners = (FragmentStatePagerAdapter) pager.getAdapter();
        ((PageFragment) banners.instantiateItem(pager, 1)).getView().findViewById(R.id.image_one).performClick();
        assertTrue(shown(main) instanceof Home);          // an "offer" banner opens nothing
        ((PageFragment) banners.instantiateItem(pager, 0)).getView().findViewById(R.id.image_one).performClick();
        assertTrue(shown(main) instanceof ServiceDetailFragment);
        TextView title = shown(main).getView().findViewById(R.id.productName);
        // The title fills in only after the detail's own request answers.
        waitFor(() -> "Foam Wash".contentEquals(title.getText()));
    }

    @Test
    public void pagingStopsAtTheLastPageAndAnEmptyCategorySaysSo() {
        home();
        dragHomeToEnd();
        // The second page adds two categories, 12 in all.
        waitFor(() -> categoryCount() == 12);
        assertEquals("Interior Care", ((TextView) categories().getChildAt(10).findViewById(R.id.categoryName))
                .getText().toString());
        dragHomeToEnd();                                    // page 2 of 2: nothing more is asked for
        assertEquals(View.GONE, view(R.id.progress).getVisibility());
        assertEquals(12, categoryCount());

        // Child 11 is a category with no services, so its page shows the empty message.
        categories().getChildAt(11).findViewById(R.id.cardView3).performClick();     // "Detailing"
        TextView message = shown(main).getView().findViewById(R.id.errormsg);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("No service Found", message.getText().toString());
    }

    @Test
    public void aDragAtTheEndAsksForOnePageAtATime() throws Exception {
        server.stop();
        MockWebServer backend = new MockWebServer();        // a backend with three pages of categories
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The answer echoes the requested page and always reports three pages, e.g. page=2
                // gives current_page 2 and names "2-0" to "2-9".
                String page = request.getRequestUrl().queryParameter("page");
                StringBuilder body = new StringBuilder("{\"banner\":[{\"image\":\"x\"}],\"meta\":"
                        + "{\"current_page\":" + page + ",\"last_page\":3},\"data\":[");
                for (int i = 0; i < 10; i++) {
                    body.append(i > 0 ? "," : "").append("{\"category_name\":\"").append(page + "-" + i).append("\"}");
                }
                return new MockResponse().setBody(body + "]}");
            }
        });
        try {
            backend.start(InetAddress.getByName("127.0.0.1"), PORT);
            home();
            dragHomeToEnd();
            // Twenty after one drag means exactly page 2 came in.
            waitFor(() -> categoryCount() == 20);
            // Sleeping, then idling the looper, lets any extra request land; still 20 shows page 3
            // was not asked for by the same drag.
            Thread.sleep(500);                              // time enough for a second page to come
            shadowOf(getMainLooper()).idle();
            assertEquals(20, categoryCount());
        } finally {
            backend.shutdown();
            server = BackendServer.start(PORT);
        }
    }

    @Test
    public void swipeToRefreshReloadsFromTheFirstPage() throws Exception {
        home();
        dragHomeToEnd();
        waitFor(() -> categoryCount() == 12);
        view(R.id.nestedScrollView).scrollTo(0, 0);         // back at the top, the user pulls down
        SwipeRefreshLayout swipe = view(R.id.simpleSwipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // A synthetic pull: down at y 50, moves every 30 px in 16 ms steps to 450, then up, a drag
        // of 400 px from the top.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 450; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 100, 450, 0));
        // The spinner animates into place; a device then calls the spinner view's onAnimationEnd
        // from its draw pass, which Robolectric never makes (its animation runner only clears).
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // getDeclaredMethod on View finds the protected method, and setAccessible lets the test
        // call it.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(swipe.getChildAt(1));
        // Back to 10 from 12 shows the refresh reloaded from page 1.
        waitFor(() -> categoryCount() == 10);
    }

    @Test
    public void bannerPagerWrapsAroundBothWays() {
        home();
        ViewPager pager = view(R.id.pager);
        // Each 3.5 s idle runs the delayed advance; two of them show the pager moves on its own.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        int next = pager.getCurrentItem();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNotEquals(next, pager.getCurrentItem());      // 2 banners: the advance wraps to 0

        pager.setCurrentItem(0, false);
        pager.beginFakeDrag();
        // A positive drag pulls the content right, before page 0.
        pager.fakeDragBy(60);                               // before the first page ...
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());            // ... lands on the last
        pager.beginFakeDrag();
        pager.fakeDragBy(-60);                              // past the last ...
        pager.endFakeDrag();
        assertEquals(0, pager.getCurrentItem());            // ... lands on the first
    }

    @Test
    public void theBannerAdvanceStopsWhenHomeIsLeft() {
        home();
        ViewPager pager = view(R.id.pager);
        ((NavigationView) view(R.id.navigationView)).getMenu().performIdentifierAction(R.id.faq, 0);
        assertTrue(shown(main) instanceof FAQ);
        int left = pager.getCurrentItem();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(left, pager.getCurrentItem());
    }

    @Test
    public void aFailedLoadShowsTheRetryPanelWhoseRetryReloadsFromTheStart() {
        offline(() -> {
            // With the server down the first request, for the banners, fails and shows the retry
            // panel.
            main = startMain(null);                         // the banners fail
            waitFor(() -> view(R.id.no_internet_found_panel).getVisibility() == View.VISIBLE);
        });
        View panel = view(R.id.no_internet_found_panel);
        // The server is back up, so retry loads the first page.
        view(R.id.retry).performClick();
        waitFor(() -> categoryCount() == 10);
        assertEquals(View.GONE, panel.getVisibility());

        offline(() -> {
            // Page 1 is loaded, so this drag asks for page 2 while the server is down.
            dragHomeToEnd();                                // the next page of categories fails
            waitFor(() -> panel.getVisibility() == View.VISIBLE);
        });
        view(R.id.retry).performClick();
        // Ten rather than 12 shows retry started again from page 1.
        waitFor(() -> categoryCount() == 10 && view(R.id.nestedScrollView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unauthorizedClearsTheStoredTablesAndOpensLogin() throws Exception {
        signIn();
        server.stop();
        MockWebServer backend = new MockWebServer();      // a backend that rejects the token
        try {
            // The only queued answer, so the app's first request gets the 401.
            backend.enqueue(new MockResponse().setResponseCode(401).setBody("{\"message\":\"Unauthenticated\"}"));
            backend.start(InetAddress.getByName("127.0.0.1"), PORT);
            main = startMain(null);
            // The activity finishing marks that the unauthorized path ran.
            waitFor(() -> main.isFinishing());
        } finally {
            backend.shutdown();
            server = BackendServer.start(PORT);
        }
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The stored token is gone from user_table.
        assertNull(prefs().getPrefData("user_table", "user_token"));
    }
}
