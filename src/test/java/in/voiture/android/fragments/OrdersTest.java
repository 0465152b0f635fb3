/*
 * Covers My orders and Order detail in MainActivity. Orders are created beforehand through the
 * backend's addvehicles and addorder endpoints. openBookings() picks My booking in the drawer and
 * asserts MyOrderFragment is shown. rows() waits until both the adapter's count and the laid-out
 * children reach the expected number, so text() and colour() can read row views at once.
 * server.answerNext and server.setOrderStatus change the backend's next answers, to test broken
 * replies and each status's word and colour.
 */
package in.voiture.android.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import in.voiture.android.BackendTest;
import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.views.MyTaskDialog;
import in.voiture.android.views.UserValidationDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 My orders, J13 Order detail. Orders are placed by a second client (addvehicles, addorder). */
public class OrdersTest extends BackendTest {

    /** Adds a vehicle and books service 101 (Foam Wash: 3 tasks) with it, as the signed-in user. */
    private static void order(String token, int n) {
        post("addvehicles", "brand_id=1&car_id=11&brand_name=Maruti&model_number=Swift&vehicle_number=DL01AB1234"
                + "&parking_area=Covered&address=" + enc("12 Park Street, Delhi") + "&time_slot=Any+Time", token);
        for (int i = 0; i < n; i++) {
            // vehicle_id is the encoded JSON array "[1]", the vehicle just added; n posts make n
            // orders, numbered from VOI1001.
            post("addorder", "service_id=101&service_title=Foam+Wash&vehicle_id=" + enc("[1]"), token);
        }
    }

    private static MainActivity openBookings() {
        MainActivity main = startMain(null);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.myBooking, 0);
        assertTrue(shown(main) instanceof MyOrderFragment);
        return main;
    }

    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // The adapter count alone can run ahead of layout, so both counts are awaited.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int colour(View row, int id) {
        // Compared with a colour resource resolved through ContextCompat in the assertions.
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void myOrdersListTheBookingAndItsTasks() {
        order(signIn(), 1);
        MainActivity main = openBookings();
        View row = rows(shown(main).getView(), R.id.myOrdersRecyclerView, 1).getChildAt(0);
        assertEquals("Foam Wash", text(row, R.id.productName1));
        assertEquals("Booking Id : VOI1001", text(row, R.id.viewOrderId));

        row.findViewById(R.id.reorder).performClick();
        shadowOf(getMainLooper()).idle();
        // Idling first lets the dialog's fragment transaction run, so it can be found by its
        // "dialog" tag.
        MyTaskDialog tasks = (MyTaskDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
        // Foam Wash has three tasks, each starting as Pending.
        RecyclerView list = rows(tasks.getView(), R.id.address_rv, 3);
        assertEquals("Pre-rinse", text(list.getChildAt(0), R.id.name));
        assertEquals("Pending", text(list.getChildAt(0), R.id.status));
    }

    @Test
    public void viewDetailsShowsTheOrder() {
        order(signIn(), 1);
        MainActivity main = openBookings();
        View row = rows(shown(main).getView(), R.id.myOrdersRecyclerView, 1).getChildAt(0);
        row.findViewById(R.id.viewOrderDetails).performClick();
        Fragment detail = shown(main);
        assertTrue(detail instanceof ViewOrderDetailFragment);
        View vehicle = rows(detail.getView(), R.id.myOrderdetailRecyclerView, 1).getChildAt(0);
        View page = detail.getView();
        assertEquals("Foam Wash", text(page, R.id.productName1));
        assertEquals("Booking Id : VOI1001", text(page, R.id.viewOrderId));
        assertEquals(SEED_PHONE, text(page, R.id.phone));
        assertEquals("Maruti", text(vehicle, R.id.address_type));
        assertEquals("DL01AB1234", text(vehicle, R.id.pincode));
        assertEquals("In-Processing", text(page, R.id.productstatus));
        // A freshly placed order shows "In-Processing" in progress_yellow.
        assertEquals(ContextCompat.getColor(main, R.color.progress_yellow), colour(page, R.id.productstatus));
    }

    @Test
    public void leavingTheDetailBeforeItsRequestFailsShowsTheConnectionError() {
        order(signIn(), 1);
        MainActivity main = openBookings();
        View row = rows(shown(main).getView(), R.id.myOrdersRecyclerView, 1).getChildAt(0);
        // The truncated body cannot be parsed, so the request fails after the screen is left.
        server.answerNext("vieworderdetails", 200, "{\"data\":");     // the answer breaks off
        row.findViewById(R.id.viewOrderDetails).performClick();
        // Commits the transaction so the detail is on screen before back is pressed.
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();                               // left before the answer comes
        waitFor(() -> main.getString(R.string.internet_connection_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listAndDetailShowEachStatusWithTheSameWordAndColour() {
        order(signIn(), 1);
        // Each entry holds the server's status code, the word shown and the colour resource id as
        // text, parsed back below.
        String[][] statuses = {{"1", "Rejected", "" + R.color.progress_red}, {"2", "Accepted", "" + R.color.progress_green}};
        for (String[] status : statuses) {
            // Set before the list opens, so both list and detail load the new status.
            server.setOrderStatus("VOI1001", status[0]);
            MainActivity main = openBookings();
            View row = rows(shown(main).getView(), R.id.myOrdersRecyclerView, 1).getChildAt(0);
            int expected = ContextCompat.getColor(main, Integer.parseInt(status[2]));
            assertEquals(status[1], text(row, R.id.productstatus));
            assertEquals(expected, colour(row, R.id.productstatus));
            row.findViewById(R.id.viewOrderDetails).performClick();
            View page = shown(main).getView();
            // The detail fills in only after its own request answers.
            waitFor(() -> text(page, R.id.productstatus).equals(status[1]));
            assertEquals(expected, colour(page, R.id.productstatus));
        }
    }

    @Test
    public void ordersArePagedTenAtATimeUntilTheLastPage() {
        // Eleven orders: page 1 shows VOI1011 down to VOI1002 (newest first), page 2 holds only
        // VOI1001.
        order(signIn(), 11);
        MainActivity main = openBookings();
        View root = shown(main).getView();
        RecyclerView list = rows(root, R.id.myOrdersRecyclerView, 10);
        assertEquals("Booking Id : VOI1011", text(list.getChildAt(0), R.id.viewOrderId));
        NestedScrollView panel = root.findViewById(R.id.searched_data_panel);
        View more = root.findViewById(R.id.progress);
        dragToEnd(panel);
        // The progress view shows while page 2 loads.
        assertEquals(View.VISIBLE, more.getVisibility());
        list = rows(root, R.id.myOrdersRecyclerView, 11);
        assertEquals("Booking Id : VOI1001", text(list.getChildAt(10), R.id.viewOrderId));
        dragToEnd(panel); // page 2 of 2: nothing more is asked for
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void aDragAtTheEndAsksForTheNextPageOnceAndAgainAfterItFailed() throws Exception {
        // 21 orders make three pages: 10, 10 and 1.
        order(signIn(), 21);
        MainActivity main = openBookings();
        View root = shown(main).getView();
        NestedScrollView panel = root.findViewById(R.id.searched_data_panel);
        rows(root, R.id.myOrdersRecyclerView, 10);
        dragToEnd(panel);                                   // many touches at the end ask for page 2 only
        rows(root, R.id.myOrdersRecyclerView, 20);
        Thread.sleep(500);                                  // time enough for a second page to come
        // After the sleep the last row is still VOI1002, so page 3 was not asked for by the same
        // drag.
        assertEquals("Booking Id : VOI1002",
                text(rows(root, R.id.myOrdersRecyclerView, 20).getChildAt(19), R.id.viewOrderId));

        // The truncated array makes the page 3 request fail and shows the retry panel.
        server.answerNext("vieworder", 200, "{\"data\":[");           // page 3 breaks off
        dragToEnd(panel);
        waitFor(() -> root.findViewById(R.id.no_internet_found_panel).isShown());
        dragToEnd(panel);                                   // dragged again rather than retried
        // Row 21, VOI1001, shows the new drag asked for page 3 again.
        assertEquals("Booking Id : VOI1001",
                text(rows(root, R.id.myOrdersRecyclerView, 21).getChildAt(20), R.id.viewOrderId));
    }

    @Test
    public void noOrdersLeadHomeGuestsGetTheLoginPanelAndAStaleTokenLogsOut() {
        signIn();
        MainActivity main = openBookings();
        View empty = shown(main).getView().findViewById(R.id.emptyOrdersLayout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Continue shopping from the empty state goes back to Home.
        empty.findViewById(R.id.continueShopping).performClick();
        assertTrue(shown(main) instanceof Home);

        // With user_table cleared the user is a guest, so opening bookings shows the login dialog.
        prefs().clearUserPref("user_table");
        main = openBookings();
        UserValidationDialog login = (UserValidationDialog) main.getSupportFragmentManager()
                .findFragmentByTag("dialog");
        login.getView().findViewById(R.id.closeDialog).performClick();
        // Closing the dialog leaves the fragment's login panel showing.
        assertEquals(View.VISIBLE, shown(main).getView().findViewById(R.id.loginLayout).getVisibility());

        // A token the server does not know makes the orders request fail as unauthorized.
        prefs().setDataInPref("user_table", "user_token", "expired");
        Activity stale = openBookings();
        waitFor(() -> stale.isFinishing());
        assertEquals(Login.class.getName(),
                shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
        // Either outcome counts: the token removed or emptied.
        assertTrue(prefs().getPrefData("user_table", "user_token") == null
                || prefs().getPrefData("user_table", "user_token").isEmpty());
    }
}
