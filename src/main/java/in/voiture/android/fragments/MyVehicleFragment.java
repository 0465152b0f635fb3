/*
 * Shows the logged-in user's vehicles in a list fetched from the server, or asks the user to log
 * in first. onCreateView inflates the data-bound layout and then either opens the login dialog or
 * calls viewVehicle. It also wires the login panel's buttons through getClick. viewVehicle
 * switches between four areas: the progress bar, the list panel (activityMain), the add-vehicle
 * panel (layout) and the no-internet panel. Four things run viewVehicle again: the adapter's
 * update callback, the no-internet refresh, the first load, and a successful login after the API
 * client has been rebuilt.
 */
package in.voiture.android.fragments;

import android.app.Activity;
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

import butterknife.OnClick;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.adapters.MyVehicleAdapter;
import in.voiture.android.callbacks.InternetRefreshCallback;
import in.voiture.android.callbacks.OnLoginCallbackListener;
import in.voiture.android.callbacks.OnVehicleUpdateCallback;
import in.voiture.android.databinding.MyVehicleFragmentBinding;
import in.voiture.android.model.ViewVehicleResponse;
import in.voiture.android.views.UserValidationDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVehicleFragment extends ParentFragment {

    View view;
    MyVehicleFragmentBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.my_vehicle_fragment, container, false);
        view = mBinding.getRoot();
        // mPref is set in ParentFragment.onCreate, which runs before onCreateView, so it is ready
        // here.
        if (!mPref.isUserLoggedin()) {
            userLoginRequest();
        } else {
            viewVehicle();
        }
        getClick();
        return view;
    }

    public void viewVehicle() {
        // The progress bar stays visible until one of the two callbacks hides it.
        mBinding.progressbar.setVisibility(View.VISIBLE);

        Call<ViewVehicleResponse> call = apiInterface.viewVehicle();
        call.enqueue(new Callback<ViewVehicleResponse>() {
            @Override
            public void onResponse(Call<ViewVehicleResponse> call, Response<ViewVehicleResponse> response) {
                mBinding.progressbar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);

                // Any status other than 200 takes the else branch, so the list is hidden and the
                // add-vehicle panel is shown.
                if (response.code() == 200) {
                    mBinding.activityMain.setVisibility(View.VISIBLE);
                    mBinding.layout.setVisibility(View.GONE);

                    ViewVehicleResponse viewvehicleresponse = response.body();

                    // A new layout manager and adapter are built on every successful load, so a
                    // reload replaces the whole list rather than appending to it.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    mBinding.viewvehiclerv.setLayoutManager(layoutManager);
                    // The adapter's update callback calls viewVehicle, which fetches the complete
                    // list again after a vehicle changes.
                    MyVehicleAdapter myVehicleAdapter = new MyVehicleAdapter(mContext, viewvehicleresponse.getData(), mConstant, mPref, apiInterface, new OnVehicleUpdateCallback() {
                        @Override
                        public void onVehicleUpdated() {
                            // reload the list after a vehicle changed
                            viewVehicle();
                        }
                    });
                    mBinding.viewvehiclerv.setAdapter(myVehicleAdapter);

                    // The list panel's button and the empty panel's addVehicle button both open
                    // the same add-vehicle screen. mContext must be a MainActivity for the cast to
                    // succeed.
                    mBinding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        ((MainActivity) mContext).loadFragment(new AddvehicleFragment(1), true);
                        }
                    });
                } else {
                    mBinding.activityMain.setVisibility(View.GONE);
                    mBinding.layout.setVisibility(View.VISIBLE);
                    mBinding.addVehicle.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ((MainActivity)mContext).loadFragment(new AddvehicleFragment(1), true);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ViewVehicleResponse> call, Throwable t) {
                // On failure all three content areas are hidden and only the no-internet panel is
                // left; its refresh listener retries the same request.
                mBinding.progressbar.setVisibility(View.GONE);
                mBinding.activityMain.setVisibility(View.GONE);
                mBinding.layout.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        viewVehicle();
                    }
                });
                Log.e("error", t.toString());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // icon and title are static views on MainActivity, shared by every fragment that sets them
        // in onStart.
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title.setText("My Vehicle");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard using the root view's window token before this view is
        // discarded.
        if (mBinding.getRoot() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot()
                    .getWindowToken(), 0);
        }
    }

    private void userLoginRequest() {
        // OnCancel shows loginLayout, whose buttons reopen this dialog. onSuccess calls
        // updateParentObjects before viewVehicle so the request carries the token that login just
        // stored.
        UserValidationDialog userValidationDialog = UserValidationDialog.getInstance(mContext, "", new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                mBinding.loginLayout.setVisibility(View.VISIBLE);
                mBinding.activityMain.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                updateParentObjects();
                mBinding.loginLayout.setVisibility(View.GONE);
                viewVehicle();
            }
        });
        userValidationDialog.show(getFragmentManager(),"dialog");
    }

    /**
     * Both handled ids open the same login dialog; sign-up and log-in are not told apart here.
     */
    @OnClick({R.id.loginNow, R.id.txtSignUp, R.id.changePassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginNow:
                userLoginRequest();
                break;
            case R.id.txtSignUp:
                userLoginRequest();
                break;
        }
    }

    /**
     * Sets listeners directly on the data-bound views, so the login panel's two buttons open the
     * dialog through the binding alone.
     */
    public void getClick() {
        mBinding.loginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userLoginRequest();
            }
        });
        mBinding.txtSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userLoginRequest();
            }
        });
    }
}
