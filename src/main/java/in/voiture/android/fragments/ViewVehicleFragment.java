/*
 * Lists the user's vehicles from the server in a RecyclerView and places an order for the service
 * named in the fragment arguments. viewVehicle fills the list and wires the adapter callback,
 * which keeps idList, position and selectedVehicleIds in step with the current selection. The
 * order button then runs addOrder, which first builds carIdsByVehicle through getArray and then
 * sends serviceid, servicename and selectedVehicleIds. A failed load shows a refresh panel that
 * retries the load, and a 401 on ordering clears stored session data and returns to Login.
 */
package in.voiture.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.activities.OrderConfirmedActivity;
import in.voiture.android.adapters.ViewVehicleAdapter;
import in.voiture.android.callbacks.InternetRefreshCallback;
import in.voiture.android.callbacks.OnIdSelectCallback;
import in.voiture.android.databinding.ViewVehicleFragmentBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.AddVehicleResponse;
import in.voiture.android.model.ViewVehicleResponse;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewVehicleFragment extends ParentFragment {
    //Declare Variables
    View view;
    ViewVehicleFragmentBinding mBinding;
    /**
     * Ids reported by the adapter for the chosen vehicles; the whole list is replaced on each
     * selection callback, and an empty list blocks ordering.
     */
    ArrayList<String> idList;
    String serviceid, servicename, car_id;
    /**
     * Vehicles from the last successful load; getArray indexes into it with position.
     */
    private List<ViewVehicleResponse.Datum> mModelList;
    /**
     * Static, so the last loaded response is shared by every instance of this fragment and
     * outlives it; it is handed to each new adapter.
     */
    static ViewVehicleResponse productModel1;
    static ViewVehicleResponse.Datum productModel;
    /**
     * The selected ids as a JSON array of strings, rebuilt on each selection and sent as the
     * order's vehicle list; null until the adapter first reports.
     */
    JSONArray selectedVehicleIds ;

    public ViewVehicleFragment() {


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_vehicle_fragment, container, false);
        view = mBinding.getRoot();

        // enqueue returns at once and the response handlers run later, so idList and
        // carIdsByVehicle are set by the time the handlers touch them.
        viewVehicle();
        idList = new ArrayList<>();
        carIdsByVehicle = new JSONObject();

        // getArguments() must be non-null because both keys are read without a check; a missing
        // key leaves the matching field null.
        if (getArguments().getString("id") != null) {
            serviceid = getArguments().getString("id");
        }
        if (getArguments().getString("name") != null) {
            servicename = getArguments().getString("name");
        }


        mBinding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast, and no request is made.
                if (idList.size() == 0) {
                    AppLog.getInstance().printToast(mContext, "please choose vehicle");
                } else {
                    addOrder();
                }
            }
        });

        return view;
    }

    public void viewVehicle() {
        mBinding.progressbar.setVisibility(View.VISIBLE);
        apiInterface.viewVehicle().enqueue(new Callback<ViewVehicleResponse>() {
            @Override
            public void onResponse(Call<ViewVehicleResponse> call, Response<ViewVehicleResponse> response) {
                // Both outcomes hide the spinner and the no-internet panel, since any response
                // code means the server was reached.
                mBinding.progressbar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                // Only 200 counts as success; any other code shows the empty-state layout with its
                // own add-vehicle button.
                if (response.code() == 200) {
                    mBinding.activityMain.setVisibility(View.VISIBLE);
                    mBinding.layout.setVisibility(View.GONE);
                    productModel1 = response.body();
                    mModelList = response.body().getData();
                    ViewVehicleResponse vehicleResponse = response.body();
                    // The layout manager and adapter are recreated on every load, so a retry
                    // replaces the list rather than appending to it.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                    mBinding.viewvehiclerv.setLayoutManager(layoutManager);
                    ViewVehicleAdapter adapter = new ViewVehicleAdapter(mContext, vehicleResponse.getData(), mConstant, mPref, productModel, productModel1, new OnIdSelectCallback() {
                        @Override
                        public void onIdSelect(ArrayList<String> ids, int pos) {
                            // The adapter passes the full current selection each time, so the
                            // state is replaced, not merged; e.g. ids ["5","9"] with pos 1 store
                            // position 1 and the JSON array ["5","9"].
                            idList = ids;
                            position = pos;
                            selectedVehicleIds = new JSONArray();
                            for (int i = 0; i < idList.size(); i++) {
                                selectedVehicleIds.put("" + idList.get(i));
                            }
                        }
                    });

                    mBinding.viewvehiclerv.setAdapter(adapter);
                    // The list layout and the empty-state layout open AddvehicleFragment the same
                    // way; this listener is reattached on each successful load.
                    mBinding.addvehicle.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ((MainActivity) mContext).loadFragment(new AddvehicleFragment(0), true);

                        }
                    });

                } else {
                    mBinding.activityMain.setVisibility(View.GONE);
                    mBinding.layout.setVisibility(View.VISIBLE);
                    mBinding.addVehicle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) mContext).loadFragment(new AddvehicleFragment(0), true);
                        }
                    });
                }

            }


            @Override
            public void onFailure(Call<ViewVehicleResponse> call, Throwable t) {
                // A transport failure hides both content layouts and shows the refresh panel,
                // whose callback reruns viewVehicle from the start.
                mBinding.activityMain.setVisibility(View.GONE);
                mBinding.layout.setVisibility(View.GONE);
                mBinding.progressbar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        viewVehicle();
                    }
                });

                // Log whatever happened to the debug console
                Log.e("error", t.toString());
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title.setText("Add Service");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard through the root view's window token, so it does not stay open
        // after the view is gone.
        if (mBinding.getRoot() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }
    }

    /**
     * Maps vehicle-id keys to car-id arrays, built by getArray; it is created empty in
     * onCreateView and keeps its keys across orders from the same view.
     */
    public JSONObject carIdsByVehicle;
    /**
     * Last position reported by the adapter callback; getArray reads the car_id of the item at
     * this index for every selected id.
     */
    int position;

    /**
     * Adds one key per selected id, each mapped to a one-element array holding the car_id of the
     * item at `position`. For example, ids ["5","9"] and position 1 give {"vehicle_id5":[car_id of
     * item 1],"vehicle_id9":[car_id of item 1]}. carIdsByVehicle keeps keys from earlier calls, and
     * an existing key is replaced.
     */
    public String getArray(List<ViewVehicleResponse.Datum> list, ArrayList<String> ids) {
        for (int k = 0; k < ids.size(); k++) {
            JSONArray carIds = new JSONArray();
            try {
                if (ids.size() > 0) {
                    carIds.put(list.get(position).getCar_id());
                }
                carIdsByVehicle.put("vehicle_id" + ids.get(k), carIds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return carIdsByVehicle.toString();
    }


    //api call
    public void addOrder() {
        // Fills carIdsByVehicle from the current selection before the request goes out.
        getArray(mModelList, idList);
        // The dialog is dismissed at the top of both callbacks, so every path through the request
        // closes it.
        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");

        // selectedVehicleIds is non-null here because idList only becomes non-empty through the
        // adapter callback, which rebuilds selectedVehicleIds.
        apiInterface.addOrder(serviceid, servicename, selectedVehicleIds).enqueue(new Callback<AddVehicleResponse>() {
            @Override
            public void onResponse(Call<AddVehicleResponse> call, Response<AddVehicleResponse> response) {
                pDialog.dismiss();
                // On 200 the server message is shown as a toast and the confirmation screen is
                // opened.
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());

                    Intent intent = new Intent(mContext, OrderConfirmedActivity.class);
                    startActivity(intent);
                } else {
                    // A 401 clears the four stored preference tables and moves to Login;
                    // finishAffinity closes this activity and those below it in the task, so back
                    // does not return here.
                    if (response.code() == 401) {
                        mPref.clearUserPref("user_table");
                        mPref.clearUserPref("booking_table");
                        mPref.clearUserPref("search_table");
                        mPref.clearUserPref("session_table");
                        Config.moveTo(mContext, Login.class);
                        mActivity.finishAffinity();
                    } else {
                        AppLog.getInstance().printToast(mContext, "Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<AddVehicleResponse> call, Throwable t) {

                // A network failure says so, as the order was not placed.
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

}
