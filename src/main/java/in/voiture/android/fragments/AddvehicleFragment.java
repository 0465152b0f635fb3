/*
 * Lets the user enter a vehicle's brand, model, number, parking area, address and service time
 * slot. It then either creates the vehicle on the server or, when the fragment is given arguments,
 * edits an existing one. onCreateView picks the mode, fills the form in edit mode and sets up
 * every click handler. Brand and model come from dialog callbacks, which set the id fields sent
 * with the request; the names and other values are read back from the form text. The address can
 * be filled from one GPS fix that is reverse-geocoded on a background thread, and time slots are
 * fetched from the server into a dialog list.
 */
package in.voiture.android.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.safety.locationlistenerhelper.core.CurrentLocationListener;
import br.com.safety.locationlistenerhelper.core.CurrentLocationReceiver;
import br.com.safety.locationlistenerhelper.core.LocationTracker;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.adapters.TimeSlotAdapter2;
import in.voiture.android.callbacks.OnAlertPopupClickListener;
import in.voiture.android.callbacks.OnBrandUpdateCallback;
import in.voiture.android.callbacks.OnCarsByBrandUpdateCallback;
import in.voiture.android.callbacks.OnSlotSelectCallback;
import in.voiture.android.databinding.AddVehicleFragmentBinding;
import in.voiture.android.model.AddVehicleResponse;
import in.voiture.android.model.ViewVehicleResponse;
import in.voiture.android.model.timeslot.TimeSlot;
import in.voiture.android.model.timeslot.TimeslotResponse;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;
import in.voiture.android.utils.GPSManager;
import in.voiture.android.views.ChooseBrandDialog;
import in.voiture.android.views.ChooseCarsByBrandDialog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A form fragment built on ParentFragment, from which it uses mContext, mActivity, mPref and
 * apiInterface. The fields below hold the state that the click handlers and network callbacks
 * share.
 */
public class AddvehicleFragment extends ParentFragment {

    View view;
    AddVehicleFragmentBinding mBinding;
    /**
     * The add and update requests send the ids; the names only feed the text shown. brand_id and
     * car_id are set by the selection dialogs or, in edit mode, from the vehicle being edited.
     */
    String brand_name, brand_id, car_id, carname;
    /**
     * Read again from the location manager on each search tap, and once more just before tracking
     * starts.
     */
    boolean isGPSEnabled;
    /**
     * The last GPS fix. The location callback writes it and the geocoding thread reads it.
     */
    double latitude, longitude;
    LocationManager locationManager;
    private LocationTracker locationTracker;
    /**
     * Hold the titles last picked in the fuel and parking popups, and stay null until a pick is
     * made.
     */
    String fuel = null, parking = null;
    /**
     * The vehicle being edited, taken from the arguments; it stays null in add mode.
     */
    ViewVehicleResponse.Datum data;
    /**
     * Decides whether a tap on the submit button calls addVehicle or update.
     */
    boolean editData = false;
    /**
     * vehicle_id identifies the record in the update call; slot holds the text of the last chosen
     * time slot.
     */
    String vehicle_id, slot;
    /**
     * Request code sent with the intent that opens the app settings screen.
     */
    private static final int REQUEST_CHECK_SETTINGS = 2000;

    /**
     * Set only by the one-argument constructor, and 0 when the no-argument constructor is used.
     */
    int mode;

    /**
     * Sets no arguments, so a fragment made this way starts in add mode.
     */
    public AddvehicleFragment(int mode) {
        this.mode = mode;
    }

    /**
     * The system recreates the fragment through this one, e.g. after a rotation.
     */
    public AddvehicleFragment() {
    }

    /**
     * Builds the view, picks add or edit mode from the arguments, and sets up every click handler
     * before returning the root.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.add_vehicle_fragment, container, false);
        view = mBinding.getRoot();

        // Any arguments bundle means edit mode. The bundle is expected to hold the vehicle under
        // editAddress and its id under vehicle_id.
        Bundle extras = getArguments();
        if (extras != null) {
            data = (ViewVehicleResponse.Datum) extras.getSerializable("editAddress");
            vehicle_id = getArguments().getString("vehicle_id");
            // Must run after data is set and after inflation, because it reads data and writes
            // into mBinding.
            setUpTheBundledata();
            // Copies the saved ids, so an update sent without reopening the dialogs still carries
            // the current brand and model.
            brand_id = data.getBrand_id();
            car_id = data.getCar_id();
            editData = true;
        } else {
            editData = false;
        }

        // These calls only attach listeners; no dialog or location request starts until the user
        // taps.
        selectBrand();
        selectCarsByBrand();
        initPickers();
        init_LocationService();
        mBinding.addvehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both paths check the fields first and only then call the server.
                if (!editData) {
                    addVehicle();
                } else {
                    update();
                }
            }
        });
        return view;

    }

    /**
     * Runs each time the fragment becomes visible, so the drawer lock and the toolbar state are
     * set again after the user comes back from another screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Hides the shared toolbar icon and clears the title through MainActivity's static views.
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title.setText("");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hide keyboard
        if (mBinding.getRoot() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }
    }

    /**
     * Opens the brand dialog on tap. The callback stores the chosen id and name, saves the id in
     * preferences under user_table and brandid, and shows the name.
     */
    public void selectBrand() {
        mBinding.searchbrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseBrandDialog.getInstance(mContext, new OnBrandUpdateCallback() {
                    @Override
                    public void onAddressUpdated(String id, String name) {
                        brand_name = name;
                        brand_id = id;
                        mPref.setDataInPref("user_table", "brandid", brand_id);
                        if (mPref.getPrefData("user_table", "brandid") == brand_id) {
                            mBinding.searchcarbike.getText().clear();
                        }
                        showBrandName();

                    }
                }).show(getFragmentManager(), "dialog");
            }
        });
    }

    public void showBrandName() {
        mBinding.searchbrand.setText("" + brand_name);
    }

    /**
     * A model needs a brand. Without brand_id only a toast appears; otherwise the dialog gets the
     * brand id in its arguments under the key id.
     */
    public void selectCarsByBrand() {
        mBinding.searchcarbike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode brand_id is copied from the edited vehicle, so the model list can
                // open at once.
                if (brand_id == null) {
                    AppLog.getInstance().printToast(mContext, "Please Select Brand First");
                } else {
                    ChooseCarsByBrandDialog dialog = ChooseCarsByBrandDialog.getInstance(mContext, new OnCarsByBrandUpdateCallback() {
                        @Override
                        public void onAddressUpdated(String name, String id) {
                            carname = name;
                            car_id = id;
                            showCarName();
                        }
                    });
                    Bundle args = new Bundle();
                    args.putString("id", brand_id);
                    dialog.setArguments(args);
                    dialog.show(getFragmentManager(), "dialog");
                }
            }
        });

    }

    public void showCarName() {
        mBinding.searchcarbike.setText("" + carname);

    }

    /**
     * Sets up the fuel, parking and time slot pickers. Tapping the address field starts nothing;
     * that field is filled by the GPS search.
     */
    public void initPickers() {
        mBinding.fueltype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFuelTypePopup(mBinding.fueltype);
            }
        });

        mBinding.selectparkingarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showParkingAreaPopup(mBinding.selectparkingarea);
            }
        });
        mBinding.timeslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeSlot();
            }
        });

        mBinding.addaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }

        });
    }

    public void showFuelTypePopup(final TextView view) {
        PopupMenu popup = new PopupMenu(mContext, view);
        // The fuel type popup inflates cancellation_reasons_menu, and the chosen title is stored
        // in fuel.
        popup.getMenuInflater().inflate(R.menu.cancellation_reasons_menu, popup.getMenu());

        // Returning true marks the click as handled; the title is shown in the field and also kept
        // in fuel.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                view.setText(item.getTitle());
                fuel = item.getTitle().toString();
                return true;
            }
        });

        popup.show();
    }

    /**
     * Works like the fuel popup, using the select_parking_area menu and storing the title in
     * parking. addVehicle and update read the field's text, not this field.
     */
    public void showParkingAreaPopup(final TextView view) {
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.getMenuInflater().inflate(R.menu.select_parking_area, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                view.setText(item.getTitle());
                parking = item.getTitle().toString();
                return true;
            }
        });

        popup.show();
    }

    /**
     * Shows the slot dialog at once with an empty list, then asks the server for slots, which fill
     * the list when they arrive.
     */
    public void showTimeSlot() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomScreenDialogStyle);
        builder.setCancelable(true);
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog gets the view through setView.
        View mView = layoutInflaterAndroid.inflate(R.layout.choose_time_slot, null);
        builder.setView(mView);
        RecyclerView recyclerView = mView.findViewById(R.id.rvTimeSlot);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        getSlot(recyclerView, alertDialog);
    }

    /**
     * The callback keeps the recycler and the dialog. Tapping a slot sets slot and the field text,
     * then closes the dialog.
     */
    public void getSlot(RecyclerView recyclerView, final AlertDialog alertDialog) {
        apiInterface.getTimeSlot().enqueue(new Callback<TimeslotResponse>() {
            @Override
            public void onResponse(Call<TimeslotResponse> call, Response<TimeslotResponse> response) {
                TimeslotResponse timeslotResponse = response.body();
                // A status other than success comes without a body.
                if (timeslotResponse == null) {
                    AppLog.getInstance().printToast(mContext, "Something went wrong ");
                    // Returns with the dialog still open and its list empty; the dialog is
                    // cancelable, so the user can close it by tapping outside.
                    return;
                }
                // A grid with one column lays the slots out as a vertical list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                recyclerView.setLayoutManager(gridLayoutManager);
                // The callback gets the adapter's rows, whose first entry is the null Any Time
                // row, so server slot i is at position i+1.
                TimeSlotAdapter2 timeSlotAdapter = new TimeSlotAdapter2(getActivity(), timeslotResponse.getTime_slots(), new OnSlotSelectCallback() {
                    @Override
                    public void onSlotSelect(List<TimeSlot> timeSlotList, int position) {
                        // Position 0 always becomes "Any Time", whatever that row holds. Any other
                        // row becomes "start - end" from that row's slot.
                        if (position == 0) {
                            slot = "Any Time";
                            mBinding.timeslot.setText(slot);
                            alertDialog.dismiss();

                        } else {
                            // Start and end both come from the same list entry at the same
                            // position, so the text pairs the times of one row.
                            slot = timeSlotList.get(position).getStart_time() + " - " + timeSlotList.get(position).getEnd_time();
                            mBinding.timeslot.setText(slot);
                            alertDialog.dismiss();
                        }
                    }
                });

                recyclerView.setAdapter(timeSlotAdapter);

            }

            @Override
            public void onFailure(Call<TimeslotResponse> call, Throwable t) {
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    /**
     * Only sets up the search icon; the location manager stored here is reused for every GPS
     * check.
     */
    private void init_LocationService() {
        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the GPS provider is off, GPSManager starts instead of the permission request,
                // so the address search goes on only once the provider is on.
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (isGPSEnabled) {
                    GetGpsPermission(mActivity);
                } else {
                    new GPSManager(mActivity).start();
                }
            }
        });
    }

    /**
     * Asks for fine and coarse location together and acts on the combined report. A permanent
     * denial offers the app settings screen, a plain denial asks again, and a full grant starts a
     * GPS tracker.
     */
    private void GetGpsPermission(final Activity activity) {

        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Checked first because a permanently denied permission can't be requested
                        // from a dialog any more, only changed in settings.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Dialogs.showAltertPopup(activity, "Need GPS permission", "For best results,turn on device location, which uses Google's location service .", new OnAlertPopupClickListener() {
                                @Override
                                public void onOkButtonpressed() {
                                    goToSettings();
                                }

                                @Override
                                public void onCancelButtonPressed() {
                                }
                            });
                        } else if (!report.areAllPermissionsGranted()) {
                            // Asks again after each denial that isn't permanent, so the prompt
                            // repeats until the user grants or denies permanently.
                            GetGpsPermission(activity);
                        } else {
                            // GPS may have been turned off while the permission dialog was open,
                            // so the provider is checked again.
                            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            // Uses GPS only, with a 1000 ms interval and network location turned
                            // off.
                            locationTracker = new LocationTracker("my.action")
                                    .setInterval(1000L)
                                    .setGps(true)
                                    .setNetWork(false)
                                    .currentLocation(new CurrentLocationReceiver(new CurrentLocationListener() {
                                        @Override
                                        public void onCurrentLocation(Location location) {
                                            // Uses the isGPSEnabled value read before start, not a
                                            // new check.
                                            if (isGPSEnabled) {
                                                latitude = location.getLatitude();
                                                longitude = location.getLongitude();
                                                getAddress();
                                                // Stops the service after the first fix, so each tap
                                                // on the search icon leads to one address lookup.
                                                locationTracker.stopLocationService(mContext);
                                            } else {
                                                new GPSManager(mActivity).start();
                                            }

                                        }

                                        @Override
                                        public void onPermissionDiened() {
                                            // Stops tracking when the tracker reports a denied
                                            // permission; no message is shown.
                                            locationTracker.stopLocationService(mContext);
                                        }
                                    }))
                                    .start(mContext, mActivity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system dialog without showing a rationale first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Opens this app's details page in system settings, where the user can grant the location
     * permission by hand.
     */
    private void goToSettings() {
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + mContext.getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(myAppSettings, REQUEST_CHECK_SETTINGS);

    }

    /**
     * Reverse-geocodes one point with the device locale and asks for at most one result. It
     * returns null when nothing matches or when the lookup throws IOException, so callers must
     * check for null.
     */
    public Address getAddress(double lat, double lng) {
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void getAddress() {
        // The lookup blocks while it resolves, so it runs off the main thread, and the address is
        // shown back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // latitude and longitude are read here on the worker thread, after the location
                // callback has set them.
                final Address address = getAddress(latitude, longitude);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null address, from no match or a failed lookup, leaves the field as it
                        // was.
                        if (address != null) {
                            String strReturnedAddress = address.getAddressLine(0);
                            AppLog.getInstance().printLog(mContext, "address::::: " + strReturnedAddress);
                            String locality = address.getLocality();
                            String administrativeArea = address.getAdminArea();
                            String postalCode = address.getPostalCode();
                            if (!TextUtils.isEmpty(strReturnedAddress)) {
                                // Keeps the second and third comma-separated parts of the first
                                // address line. "12, MG Road, Indiranagar, City" gives " MG Road"
                                // and " Indiranagar", shown as " MG Road,  Indiranagar" because the
                                // parts are not trimmed. A line with fewer than two commas is
                                // shown whole.
                                String[] parts = strReturnedAddress.split(",");
                                String currentAddress = parts.length > 2 ? parts[1] + ", " + parts[2] : strReturnedAddress;

                                Log.e("Tag", "Current Location" + currentAddress);
                                mBinding.addaddress.setText("" + currentAddress);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the trimmed form text and sends it only when every required field is filled. The fuel
     * type and the GPS coordinates are not part of the request.
     */
    public void addVehicle() {
        String brandName = mBinding.searchbrand.getText().toString().trim();
        String carName = mBinding.searchcarbike.getText().toString().trim();
        String carBikeNumber = mBinding.carbikenumber.getText().toString().trim();
        String parkingArea = mBinding.selectparkingarea.getText().toString().trim();
        String address = mBinding.addaddress.getText().toString().trim();
        String timeslot = mBinding.timeslot.getText().toString().trim();


        // The && chain stops at the first empty field, so only that field gets an error and focus.
        // The order is brand, model, number, address, time slot, parking area.
        if (validate(mBinding.searchbrand) && validate(mBinding.searchcarbike) && validate(mBinding.carbikenumber) && validate(mBinding.addaddress) && validate(mBinding.timeslot) && validate(mBinding.selectparkingarea)) {

            addVehicleToServer(brandName, carName, carBikeNumber, address, timeslot, parkingArea);
        }

    }


    /**
     * Shows a progress dialog during the call and closes it first in both outcomes.
     */
    public void addVehicleToServer(String brandName, String carName, String carBikeNumber, String address, String timeslot, String parkingArea) {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // The ids come from the fields set by the dialogs or by edit mode; the names and other
        // values come from the form text passed in.
        apiInterface.addVehicle(brand_id, brandName, car_id, carName, carBikeNumber, address, timeslot, parkingArea).enqueue(new Callback<AddVehicleResponse>() {
            @Override
            public void onResponse(Call<AddVehicleResponse> call, Response<AddVehicleResponse> response) {
                pDialog.dismiss();
                // Only HTTP 200 counts as success. Any other code, including other 2xx codes,
                // shows the generic error toast.
                if (response.code() == 200) {
                    AddVehicleResponse addVehicleResponse = response.body();
                    AppLog.getInstance().printToast(mContext, "" + addVehicleResponse.getMessage());

                    // Both modes leave the screen the same way, through back navigation.
                    if (mode == 1) {
                        getActivity().onBackPressed();
                    } else {
                        getActivity().onBackPressed();
                    }

                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong ");
                }
            }

            @Override
            public void onFailure(Call<AddVehicleResponse> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });


    }


    /**
     * Checks the nine values in a fixed order and marks only the first empty one with an error.
     * Unlike validate, it does not move focus.
     */
    private boolean isValidfields(String brand, String car, String fuelType, String number, String color,
                                  String parkingLot, String parkingArea, String address, String timeSlot) {

        if (brand.isEmpty()) {
            mBinding.searchbrand.setError("Please fill brand");
            return false;
        } else if (car.isEmpty()) {
            mBinding.searchcarbike.setError("Please fill car");
            return false;
        } else if (fuelType.isEmpty()) {
            mBinding.fueltype.setError("Please fill this");
            return false;
        } else if (number.isEmpty()) {
            mBinding.carbikenumber.setError("Please fill this");
            return false;
        } else if (color.isEmpty()) {
            mBinding.carbikecolor.setError("Please fill this");
            return false;
        } else if (parkingLot.isEmpty()) {
            mBinding.parkinglotnumber.setError("Please fill this");
            return false;
        } else if (parkingArea.isEmpty()) {
            mBinding.selectparkingarea.setError("Please fill this");
            return false;
        } else if (address.isEmpty()) {
            mBinding.addaddress.setError("Please fill this");
            return false;
        } else if (timeSlot.isEmpty()) {
            mBinding.timeslot.setError("Please fill this");
            return false;
        }


        return true;
    }

    /**
     * A field counts as filled when its trimmed text isn't empty, so input of only spaces fails.
     * On failure the error appears on the field and focus moves to it.
     */
    private boolean validate(EditText editText) {
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        }
        editText.setError("Please Fill This");
        editText.requestFocus();
        return false;
    }


    /**
     * Fills the form from data and changes the submit button's label to Update. onCreateView
     * copies the brand and car ids separately.
     */
    public void setUpTheBundledata() {
        mBinding.searchbrand.setText(data.getBrand_name());
        mBinding.searchcarbike.setText(data.getModel_number());
        mBinding.carbikenumber.setText(data.getVehicle_number());
        mBinding.selectparkingarea.setText(data.getParking_area());
        mBinding.addaddress.setText(data.getAddress());
        mBinding.timeslot.setText(data.getTime_slot());
        mBinding.addvehicle.setText("Update");
    }

    /**
     * Checks the fields the same way as addVehicle, then sends the update.
     */
    public void update() {
        String brandName = mBinding.searchbrand.getText().toString().trim();
        String carName = mBinding.searchcarbike.getText().toString().trim();
        String carBikeNumber = mBinding.carbikenumber.getText().toString().trim();
        String parkingArea = mBinding.selectparkingarea.getText().toString().trim();
        String address = mBinding.addaddress.getText().toString().trim();
        String timeslot = mBinding.timeslot.getText().toString().trim();

        if (validate(mBinding.searchbrand) && validate(mBinding.searchcarbike) && validate(mBinding.carbikenumber) && validate(mBinding.addaddress) && validate(mBinding.timeslot) && validate(mBinding.selectparkingarea)) {

            updateVehicle(brandName, carName, carBikeNumber, address, timeslot, parkingArea);
        }

    }

    public void updateVehicle(String brandName, String carName, String carBikeNumber, String address, String timeslot, String parkingArea) {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // Same as the add request, except that vehicle_id from the arguments is added to identify
        // the record.
        apiInterface.updateVehicle(brand_id, brandName, car_id, carName, carBikeNumber, address, timeslot, parkingArea, vehicle_id).enqueue(new Callback<AddVehicleResponse>() {
            @Override
            public void onResponse(Call<AddVehicleResponse> call, Response<AddVehicleResponse> response) {
                pDialog.dismiss();
                // Same success rule as adding: on HTTP 200 it shows the server message in a toast
                // and goes back.
                if (response.code() == 200) {
                    AddVehicleResponse addVehicleResponse = response.body();
                    AppLog.getInstance().printToast(mContext, "" + addVehicleResponse.getMessage());

                    if (mode == 1) {
                        getActivity().onBackPressed();
                    } else {
                        getActivity().onBackPressed();
                    }

                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong ");
                }
            }

            @Override
            public void onFailure(Call<AddVehicleResponse> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });


    }

}
