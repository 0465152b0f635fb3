/*
 * Shows one booked order: the "id" argument drives an order-detail request whose 200 response
 * fills the header (image, title, booking id, status, phone) and a vehicle list. A 401 clears the
 * stored preference tables and moves to Login, closing the activities below; any other code hides
 * the panel and shows a toast, and a network failure shows a connection error toast. onStart locks
 * the drawer and sets the shared toolbar title, and onDestroyView hides the soft keyboard.
 */
package in.voiture.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;

import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.adapters.OrderDetailAdapter;
import in.voiture.android.databinding.ViewOrderDetailFragmentBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.MyOrderResponse;
import in.voiture.android.model.OrderDetailResponse;
import in.voiture.android.utils.AppLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewOrderDetailFragment extends ParentFragment {

    ViewOrderDetailFragmentBinding mBinding;
    View view;
    String order_id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_order_detail_fragment, container, false);
        view = mBinding.getRoot();
        // The fragment must be created with an arguments bundle holding an "id" string for the
        // order.
        order_id = getArguments().getString("id");
        showData(order_id);

        return view;
    }

    /**
     * This method is used to fetch the order details
     *
     * @param order_id here we pass order id
     */
    public void showData(String order_id) {

        mBinding.progressBar.setVisibility(View.VISIBLE);
        Call<OrderDetailResponse> call = apiInterface.viewOrderDetail(order_id);
        call.enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<OrderDetailResponse> call, @NonNull Response<OrderDetailResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                // The body is read before the code is checked but is used only in the 200 branch.
                OrderDetailResponse model = response.body();
                if (response.code() == 200) {
                    mBinding.searchedDataPanel.setVisibility(View.VISIBLE);
                    // The header is filled before the vehicle list, and both read the same data
                    // object from the response.
                    setdata(model.getData());
                    showVehicles(model.getData().getVehicle_data());
                } else if (response.code() == 401) {
                    // session expired: clear stored user data and go back to login
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // Back cannot return to this screen after logout.
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    mBinding.searchedDataPanel.setVisibility(View.GONE);
                    // The panel is hidden so nothing from a previous load stays visible next to
                    // the error toast.
                    AppLog.getInstance().printToast(mContext, "Something went wrong please try again");
                }

            }

            @Override
            public void onFailure(@NonNull Call<OrderDetailResponse> call, @NonNull Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));

            }
        });
    }

    /**
     * This method is used to set recycler view of order deatil
     *
     * @param vehicle_data here we pass vehicle data type
     */
    private void showVehicles(List<MyOrderResponse.VehicleDatum> vehicle_data) {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.myOrderdetailRecyclerView.setLayoutManager(mLayoutManager);
        // Each call builds a new adapter over the given list, replacing whatever the recycler
        // showed before.
        OrderDetailAdapter mAdapter = new OrderDetailAdapter(mContext, vehicle_data);
        mBinding.myOrderdetailRecyclerView.setAdapter(mAdapter);
    }

    /**
     * This method is used to set the data using model
     *
     * @param datum here we pass data using model object
     */
    private void setdata(MyOrderResponse.Datum datum) {
        try {
            // The placeholder is shown while the image loads; if building the request throws, the
            // default image is set directly instead.
            Picasso.with(mContext)
                    .load(datum.getService_image())
                    .placeholder(R.drawable.defaultimage)
                    .into(mBinding.productImage1);
        } catch (Exception e) {
            mBinding.productImage1.setImageResource(R.drawable.defaultimage);
        }

        mBinding.productName1.setText(datum.getService_title());
        mBinding.viewOrderId.setText("Booking Id : " + datum.getOrder_id());
        //Dynamically change the status of order using if-else
        if (datum.getOrder_status().equalsIgnoreCase("0")) {
            mBinding.productstatus.setText("In-Processing");
            mBinding.productstatus.setTextColor(ContextCompat.getColor(mContext, R.color.progress_yellow));
        } else if (datum.getOrder_status().equalsIgnoreCase("1")) {
            mBinding.productstatus.setText("Rejected");
            mBinding.productstatus.setTextColor(ContextCompat.getColor(mContext, R.color.progress_red));
        } else {
            mBinding.productstatus.setText("Accepted");
            mBinding.productstatus.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
        }
        mBinding.phone.setText(datum.getPhone());
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title.setText("Service Detail");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //hide keyboard if open at destroy time.
        if (mBinding.getRoot() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the root view's window token, so any keyboard opened from this screen is closed
            // when its view is destroyed.
            inputMethodManager.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }
    }

}
