/*
 * Tests booking service 101 end to end for the seed user. Vehicles are stored through the server's
 * addvehicles endpoint. MainActivity is opened on the service's detail, Book is tapped, and the
 * vehicle list fragment that follows is driven row by row. vehicles() sets token and openBooking()
 * returns the activity; list(), row(), tap(), checked() and book() then act on the shown fragment.
 * Results are read from the server's record of the seed user's orders and from the next started
 * activity. Each step that depends on a server answer or a layout pass goes through waitFor.
 */
package in.voiture.android.fragments;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import in.voiture.android.BackendTest;
import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.activities.OrderConfirmedActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: booking service 101 ("Foam Wash") for the seed user's vehicles. */
public class BookingTest extends BackendTest {

    /**
     * Set by vehicles(); the removal test reuses it to delete a vehicle as the same user.
     */
    private String token;

    /** Stores vehicles for the seed user through the server, as another of the user's devices would. */
    private void vehicles(String... numbers) {
        // Signs in even when no numbers are given, so the screen opens as the seed user with no
        // vehicles.
        token = signIn();
        for (String number : numbers) {
            // One post per number; every other field is the same, so rows differ only by vehicle
            // number.
            post("addvehicles", "brand_id=1&brand_name=Maruti+Suzuki&car_id=11&model_number=Swift&vehicle_number="
                    + number + "&address=MG+Road&time_slot=Any+Time&parking_area=Street", token);
        }
    }

    /** Opens the service's detail as a notification does and taps its Book button. */
    private static MainActivity openBooking() {
        // The "__Open_ID" extra of "101" makes MainActivity show that service's detail.
        MainActivity main = startMain(new Intent().putExtra("__Open_ID", "101"));
        waitFor(() -> shown(main) instanceof ServiceDetailFragment);
        View detail = shown(main).getView();
        // The screen wires Book once the description page has loaded: the page engine reports that.
        WebView web = detail.findViewById(R.id.postDescWebView);
        // Robolectric's WebView loads no page, so the test fires onPageFinished itself once the
        // screen has set its client.
        waitFor(() -> shadowOf(web).getWebViewClient() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        View book = detail.findViewById(R.id.bottomCardView).findViewById(R.id.addToCart);
        // Book gets its listener only after that callback, so the click waits for one.
        waitFor(book::hasOnClickListeners);
        book.performClick();
        waitFor(() -> shown(main) instanceof ViewVehicleFragment);
        return main;
    }

    private static RecyclerView list(MainActivity main, int rows) {
        RecyclerView list = shown(main).getView().findViewById(R.id.viewvehiclerv);
        // getChildCount counts laid-out children, so reaching rows means the adapter's rows are
        // bound on screen.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition can return null while a layout is pending, so the
        // layout is awaited first.
        waitFor(() -> !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        // Taps the row's layout rather than the checkbox; the tests then check that this toggles
        // the checkbox.
        row(list, position).findViewById(R.id.layout).performClick();
    }

    private static boolean checked(RecyclerView list, int position) {
        return ((CheckBox) row(list, position).findViewById(R.id.address_img)).isChecked();
    }

    private static void book(MainActivity main) {
        shown(main).getView().findViewById(R.id.btn_addAddress).performClick();
    }

    private static JsonArray orders() {
        // Reads what the server actually stored, not what the screen shows.
        return server.user(SEED_PHONE).getAsJsonArray("orders");
    }

    private static Intent started(android.app.Activity activity) {
        Intent[] next = new Intent[1];
        // Polls because the next screen starts only after the order request is answered.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void bookingTheChosenVehiclePlacesTheOrderAndLeadsToMyOrders() {
        vehicles("KA01AB1234", "KA02CD5678");
        MainActivity main = openBooking();
        RecyclerView list = list(main, 2);
        // Row 1 shows the second number added, so rows follow the order of adding.
        assertEquals("KA02CD5678", ((TextView) row(list, 1).findViewById(R.id.pincode)).getText().toString());

        book(main);
        // Booking with nothing chosen only shows a toast.
        assertEquals("please choose vehicle", ShadowToast.getTextOfLatestToast());
        tap(list, 1);
        assertTrue(checked(list, 1));
        book(main);
        Intent confirmed = started(main);
        assertEquals(OrderConfirmedActivity.class.getName(), confirmed.getComponent().getClassName());
        assertEquals("Order placed successfully", ShadowToast.getTextOfLatestToast());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("Foam Wash", order.get("service_title").getAsString());
        assertEquals(1, order.getAsJsonArray("vehicle_data").size());
        assertEquals("KA02CD5678", order.getAsJsonArray("vehicle_data").get(0).getAsJsonObject()
                .get("vehicle_number").getAsString());

        // The confirmation intent is replayed into its own activity to follow the My orders
        // button.
        OrderConfirmedActivity done = Robolectric.buildActivity(OrderConfirmedActivity.class, confirmed).setup().get();
        done.findViewById(R.id.myOrders).performClick();
        Intent myOrders = started(done);
        assertTrue(myOrders.getBooleanExtra("show_orders", false));
        // show_orders set to true makes MainActivity open on MyOrderFragment.
        assertTrue(shown(startMain(myOrders)) instanceof MyOrderFragment);
    }

    @Test
    public void withoutVehiclesTheAddPanelOpensTheVehicleForm() {
        // No numbers: signed in but without vehicles.
        vehicles();
        MainActivity main = openBooking();
        View panel = shown(main).getView().findViewById(R.id.layout);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        panel.findViewById(R.id.addVehicle).performClick();
        assertTrue(shown(main) instanceof AddvehicleFragment);
    }

    @Test
    public void uncheckingAVehicleTakesItOutOfTheBooking() {
        vehicles("KA01AB1234", "KA02CD5678");
        MainActivity main = openBooking();
        RecyclerView list = list(main, 2);
        tap(list, 0);
        // A second tap on the same row unchecks it.
        tap(list, 0);
        assertFalse(checked(list, 0));
        book(main);
        assertEquals("please choose vehicle", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders().size());

        // Taps on rows 0, 1 and 0 leave row 0 unchecked and row 1 checked, so only KA02CD5678 is
        // booked.
        tap(list, 0);
        tap(list, 1);
        tap(list, 0);
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));
        book(main);
        started(main);
        JsonArray booked = orders().get(0).getAsJsonObject().getAsJsonArray("vehicle_data");
        assertEquals(1, booked.size());
        assertEquals("KA02CD5678", booked.get(0).getAsJsonObject().get("vehicle_number").getAsString());
    }

    @Test
    public void aVehicleRemovedElsewhereOrAnEndedSessionStopsTheBooking() {
        vehicles("KA01AB1234");
        MainActivity main = openBooking();
        tap(list(main, 1), 0);
        // another device of the user removes the vehicle: the server answers 400
        post("deletevehicle", "vehicle_id=1", token);
        book(main);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, orders().size());

        // the server forgets the session: 401 clears the stored user and opens Login
        server.reset();
        book(main);
        assertEquals(Login.class.getName(), started(main).getComponent().getClassName());
        assertFalse(prefs().isUserLoggedin());
    }
}
