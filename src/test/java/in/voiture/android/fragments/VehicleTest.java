/*
 * Exercises the My Vehicle list and the add and edit vehicle form through MainActivity, with the
 * test server storing vehicles under the SEED_PHONE user. openMyVehicles and openAddForm navigate
 * to the screens, and row waits until a RecyclerView holds the expected count and has finished
 * layout before returning a row. The brand picker, the car picker and the login prompt all use the
 * fragment tag dialog, which dialog and pick rely on. choose finds a popup menu's ListView in the
 * newest window. DeviceGeocoder is installed for every test here through @Config and answers
 * location lookups from its static answer.
 */
package in.voiture.android.fragments;

import android.Manifest;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import in.voiture.android.BackendTest;
import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.views.ChooseBrandDialog;
import in.voiture.android.views.ChooseCarsByBrandDialog;
import in.voiture.android.views.UserValidationDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 My vehicles and J11 Add vehicle, reached from the drawer's "My Vehicle". */
@Config(shadows = VehicleTest.DeviceGeocoder.class)
public class VehicleTest extends BackendTest {

    /**
     * The device's geocoding service. Robolectric's ShadowGeocoder holds its answer per Geocoder
     * instance, and the app makes a new one for each fix, so the answer here holds for all of them.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Empty by default, so a location lookup made without a prepared answer yields no address.
         */
        static List<Address> answer = Collections.emptyList();
        static boolean askedOnMainThread;   // a lookup blocks its thread while the service answers

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Or-assignment keeps the flag true once any lookup ran on the main thread, so a later
            // lookup on another thread cannot clear it.
            askedOnMainThread |= Looper.getMainLooper().isCurrentThread();
            return answer;
        }
    }

    private static MainActivity openMyVehicles() {
        MainActivity main = startMain(null);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.myVehicle, 0);
        // Polls because the drawer action swaps fragments through a transaction that has not run
        // yet when performIdentifierAction returns.
        waitFor(() -> shown(main) instanceof MyVehicleFragment);
        return main;
    }

    /** A signed-in user without vehicles taps "add vehicle" on My Vehicle's empty panel. */
    private static View openAddForm(MainActivity main) {
        View add = shown(main).getView().findViewById(R.id.addVehicle);
        // The add button sits on the panel shown when the list comes back empty, so this wait also
        // covers the list request.
        waitFor(add::isShown);
        add.performClick();
        waitFor(() -> shown(main) instanceof AddvehicleFragment);
        return shown(main).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int rows, int position) {
        // Also waits for a pending layout, since findViewHolderForAdapterPosition gives null for a
        // position not yet laid out. For example, row(list, 2, 1) returns the second row only once
        // two items exist and layout is done.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView vehicleList(MainActivity main) {
        return shown(main).getView().findViewById(R.id.viewvehiclerv);
    }

    private static <T extends Fragment> T dialog(MainActivity main, Class<T> type) {
        // All three dialog fragments use the tag dialog, so the type check is what tells which one
        // is open.
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentByTag("dialog")));
        return type.cast(main.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** Picks row `position` of the brand or car dialog now open. */
    private static void pick(MainActivity main, Class<? extends Fragment> type, int rows, int position) {
        RecyclerView list = dialog(main, type).getView().findViewById(R.id.address_rv);
        row(list, rows, position).findViewById(R.id.cardView).performClick();
        // A pick closes the dialog, and waiting until nothing holds the tag keeps this dialog from
        // being mistaken for the next picker.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }

    /** Taps the entry of the popup menu now showing (the newest window). */
    private static void choose(MainActivity main, String title) {
        // Popup menus are separate windows outside the activity's view tree, so the shadow window
        // manager's list is searched, and its last entry is the newest window.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        ListView menu = find(windows.get(windows.size() - 1));
        for (int i = 0; i < menu.getCount(); i++) {
            if (menu.getItemAtPosition(i).toString().equals(title)) {
                // Passes i as both position and id, with the child view at i as the clicked row.
                menu.performItemClick(menu.getChildAt(i), i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Reaching here means the popup had no entry with that exact title.
        throw new AssertionError("no popup entry " + title);
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth-first search; for a view that is not a ViewGroup the loop condition fails at once
        // and the method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the time-slot dialog and waits for its four rows ("Any Time" and the three slots). */
    private static RecyclerView timeSlots(View form) {
        click(form, R.id.timeslot);
        RecyclerView slots = ShadowDialog.getLatestDialog().findViewById(R.id.rvTimeSlot);
        // Four rows means "Any Time" plus the three slots.
        row(slots, 4, 0);
        return slots;
    }

    private static JsonArray stored() {
        // The user's vehicles as the server holds them, in the order they were added.
        return server.user(SEED_PHONE).getAsJsonArray("vehicles");
    }

    @Test
    public void myVehiclesAreEditedAndRemoved() {
        String token = signIn();
        // Two vehicles are posted straight to the server with the sign-in token, so the list opens
        // with two rows in posting order.
        for (String number : new String[]{"KA01AB1234", "KA02CD5678"}) {
            post("addvehicles", "brand_id=2&brand_name=Hyundai&car_id=21&model_number=i20&vehicle_number="
                    + number + "&address=MG+Road&time_slot=Any+Time&parking_area=Street", token);
        }
        MainActivity main = openMyVehicles();
        assertEquals("KA02CD5678", text(row(vehicleList(main), 2, 1), R.id.pincode));

        // Editing a row opens the same AddvehicleFragment, filled in, with its button reading
        // Update.
        click(row(vehicleList(main), 2, 0), R.id.iv_edit);
        assertTrue(shown(main) instanceof AddvehicleFragment);
        View form = shown(main).getView();
        assertEquals("Hyundai", text(form, R.id.searchbrand));
        assertEquals("i20", text(form, R.id.searchcarbike));
        assertEquals("KA01AB1234", text(form, R.id.carbikenumber));
        assertEquals("Update", text(form, R.id.addvehicle));
        ((EditText) form.findViewById(R.id.carbikenumber)).setText("KA09ZZ9999");
        click(form, R.id.addvehicle);
        waitFor(() -> shown(main) instanceof MyVehicleFragment);
        assertEquals("Vehicle updated successfully", ShadowToast.getTextOfLatestToast());
        JsonObject updated = stored().get(0).getAsJsonObject();
        assertEquals("KA09ZZ9999", updated.get("vehicle_number").getAsString());
        // car_id is still 21 from the original post, so the update carries over fields the user
        // left untouched.
        assertEquals("21", updated.get("car_id").getAsString());
        assertEquals("KA09ZZ9999", text(row(vehicleList(main), 2, 0), R.id.pincode));

        // Removing the second row and then the first empties the list, which brings back the add
        // panel.
        click(row(vehicleList(main), 2, 1), R.id.iv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove", text(confirm.getWindow().getDecorView(), R.id.confirm_button));
        click(confirm.getWindow().getDecorView(), R.id.confirm_button);
        waitFor(() -> stored().size() == 1);
        assertEquals("KA09ZZ9999", text(row(vehicleList(main), 1, 0), R.id.pincode));

        click(row(vehicleList(main), 1, 0), R.id.iv_delete);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm_button);
        View addPanel = shown(main).getView().findViewById(R.id.addVehicle);
        waitFor(addPanel::isShown);
        assertEquals(0, stored().size());
    }

    @Test
    public void guestsAreAskedToLogInAndSeeTheLoginPanelWhenTheyDecline() {
        MainActivity main = openMyVehicles();
        // A guest gets the login dialog; closing it shows loginLayout, whose loginNow button opens
        // the dialog again.
        click(dialog(main, UserValidationDialog.class).getView(), R.id.closeDialog);
        View panel = shown(main).getView().findViewById(R.id.loginLayout);
        waitFor(panel::isShown);
        click(panel, R.id.loginNow);
        dialog(main, UserValidationDialog.class);
    }

    @Test
    public void aVehicleAddedThroughThePickersIsStored() {
        signIn();
        MainActivity main = openMyVehicles();
        View form = openAddForm(main);
        click(form, R.id.searchbrand);
        // Row 0 of the three brands is Maruti Suzuki, stored later as brand_id 1; row 1 of its two
        // cars is Baleno, stored as car_id 12.
        pick(main, ChooseBrandDialog.class, 3, 0);
        assertEquals("Maruti Suzuki", text(form, R.id.searchbrand));
        click(form, R.id.searchcarbike);
        pick(main, ChooseCarsByBrandDialog.class, 2, 1);
        assertEquals("Baleno", text(form, R.id.searchcarbike));
        click(form, R.id.fueltype);
        choose(main, "Diesel");
        assertEquals("Diesel", text(form, R.id.fueltype));
        click(form, R.id.selectparkingarea);
        choose(main, "Basement");
        // Row 3 of four is the third slot, because row 0 is "Any Time".
        row(timeSlots(form), 4, 3).performClick();
        assertEquals("04:00 PM - 06:00 PM", text(form, R.id.timeslot));
        ((EditText) form.findViewById(R.id.carbikenumber)).setText("KA05MN4321");
        ((EditText) form.findViewById(R.id.addaddress)).setText("12th Main, Indiranagar");

        click(form, R.id.addvehicle);
        waitFor(() -> shown(main) instanceof MyVehicleFragment);
        assertEquals("Vehicle added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("KA05MN4321", text(row(vehicleList(main), 1, 0), R.id.pincode));
        JsonObject vehicle = stored().get(0).getAsJsonObject();
        assertEquals("1", vehicle.get("brand_id").getAsString());
        assertEquals("12", vehicle.get("car_id").getAsString());
        assertEquals("Baleno", vehicle.get("model_number").getAsString());
        assertEquals("Basement", vehicle.get("parking_area").getAsString());
        assertEquals("04:00 PM - 06:00 PM", vehicle.get("time_slot").getAsString());
        assertEquals("12th Main, Indiranagar", vehicle.get("address").getAsString());
    }

    @Test
    public void theCurrentAddressComesFromTheLocationFixOnceGpsIsOn() {
        signIn();
        MainActivity main = openMyVehicles();
        View form = openAddForm(main);
        ShadowLocationManager location = shadowOf(main.getSystemService(LocationManager.class));
        // Location is on but the GPS provider is off, so the search icon asks to turn GPS on, and
        // button1, the positive button, starts the location settings screen.
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(form, R.id.imgSearch);
        AlertDialog turnOn = (AlertDialog) ShadowDialog.getLatestDialog();
        click(turnOn.getWindow().getDecorView(), android.R.id.button1);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Permissions are granted only now, so the first tap above ran without them.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(form, R.id.imgSearch);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "42, 12th Main Road, Indiranagar, Bengaluru, Karnataka 560038");
        // Set before the location is simulated, because the address lookup happens when the
        // location arrives.
        DeviceGeocoder.answer = Collections.singletonList(address);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.64);
        location.simulateLocation(fix);
        waitFor(() -> text(form, R.id.addaddress).length() > 0);
        // For this five-part line the form shows the second and third parts, "12th Main Road,
        // Indiranagar"; whitespace is collapsed so only the words are compared.
        assertEquals("12th Main Road, Indiranagar", text(form, R.id.addaddress).trim().replaceAll("\\s+", " "));

        address.setAddressLine(0, "Indiranagar, Bengaluru");        // fewer parts: the line is shown whole
        click(form, R.id.imgSearch);
        location.simulateLocation(fix);
        waitFor(() -> text(form, R.id.addaddress).equals("Indiranagar, Bengaluru"));
        // Checked after both lookups, so the flag covers each of them.
        assertFalse(DeviceGeocoder.askedOnMainThread);
    }

    @Test
    public void theCarPickerNeedsABrandAndSaysWhenItHasNoCars() {
        signIn();
        MainActivity main = openMyVehicles();
        View form = openAddForm(main);
        click(form, R.id.searchcarbike);
        // Without a brand, the car picker only shows a toast and adds no dialog fragment.
        assertEquals("Please Select Brand First", ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
        click(form, R.id.searchbrand);
        // Row 2 of the three brands is Tata, which has no cars, so the car dialog shows errormsg
        // instead of rows.
        pick(main, ChooseBrandDialog.class, 3, 2);
        assertEquals("Tata", text(form, R.id.searchbrand));
        click(form, R.id.searchcarbike);
        TextView message = dialog(main, ChooseCarsByBrandDialog.class).getView().findViewById(R.id.errormsg);
        waitFor(message::isShown);
        assertEquals("No Cars Added", message.getText().toString());
    }

    @Test
    public void theTimeSlotListStartsWithAnyTime() {
        signIn();
        MainActivity main = openMyVehicles();
        View form = openAddForm(main);
        RecyclerView slots = timeSlots(form);
        assertEquals("Any Time", text(row(slots, 4, 0), R.id.anytime));
        assertEquals("08:00 AM", text(row(slots, 4, 1), R.id.start_time));
        row(slots, 4, 1).performClick();
        assertEquals("08:00 AM - 10:00 AM", text(form, R.id.timeslot));
        // Picking a slot closes the time-slot dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        row(timeSlots(form), 4, 0).performClick();
        assertEquals("Any Time", text(form, R.id.timeslot));
    }

    @Test
    public void aTimeSlotListTheServerFailsToGiveSaysSo() {
        signIn();
        View form = openAddForm(openMyVehicles());
        // Only the next timeslot request fails with 500; the expected toast text ends in a space.
        server.answerNext("timeslot", 500, "{}");
        click(form, R.id.timeslot);
        waitFor(() -> "Something went wrong ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAddFormOutlivesItsActivityBeingRecreated() {
        signIn();
        // Built with its own controller instead of startMain so that recreate can be called on it.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        ((NavigationView) activity.get().findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.myVehicle, 0);
        waitFor(() -> shown(activity.get()) instanceof MyVehicleFragment);
        openAddForm(activity.get());
        activity.recreate();                                // e.g. the phone is turned
        shadowOf(getMainLooper()).idle();
        // After recreation the restored fragment manager must still hold the add form.
        assertTrue(activity.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AddvehicleFragment));
    }

    @Test
    public void requiredFieldsAreCheckedInOrder() {
        signIn();
        MainActivity main = openMyVehicles();
        View form = openAddForm(main);
        // Order in which the form reports missing fields: each submit marks only the first empty
        // field, and the fields after it carry no error.
        int[] order = {R.id.searchbrand, R.id.searchcarbike, R.id.carbikenumber, R.id.addaddress, R.id.timeslot,
                R.id.selectparkingarea};
        for (int i = 0; i < order.length; i++) {
            click(form, R.id.addvehicle);
            for (int j = i; j < order.length; j++) {
                assertEquals(j == i ? "Please Fill This" : null, ((EditText) form.findViewById(order[j])).getError());
            }
            ((EditText) form.findViewById(order[i])).setText(i == 2 ? "  " : "x");
            if (i == 2) {
                click(form, R.id.addvehicle);
                assertEquals("Please Fill This", ((EditText) form.findViewById(order[i])).getError());
                ((EditText) form.findViewById(order[i])).setText("x");
            }
        }
        // Every submit was stopped on the device, so the server stored nothing.
        assertEquals(0, stored().size());
    }
}
