/*
 * Shows a full-screen dialog listing the cars of one brand, whose id comes from the fragment's
 * "id" argument, and reports the chosen car's model number and id to a listener. It reuses the
 * brand dialog's layout and binding, and follows the same flow: getInstance stores the listener in
 * a static field, onCreate builds the API client with the stored token, and onCreateView reads the
 * argument and calls loadCars. The Retrofit callback fills the list on 200, shows "No Cars Added"
 * on 202, and on any other status hides only the progress bar. Window setup and dismissal
 * forwarding match the brand dialog.
 */
package in.voiture.android.views;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.adapters.ChooseCarsByBrandAdapter;
import in.voiture.android.callbacks.OnBrandSelectCallback;
import in.voiture.android.callbacks.OnCarsByBrandUpdateCallback;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.databinding.ChooseBrandDialogBinding;
import in.voiture.android.model.CarsByBrandsResponse;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseCarsByBrandDialog extends DialogFragment {
    /**
     * Static and separate from the brand dialog's listener, so the most recent getInstance call
     * here decides which callback is notified.
     */
    static OnCarsByBrandUpdateCallback callbackListener;
    private Context mContext;
    View view;
    ChooseBrandDialogBinding mBinding;
    private MainActivity mActivity;
    private GlobalConstant mConstant;
    private UserPreferences mPref;
    private ApiInterface2 apiInterface;
    String id;

    /**
     * Arguments are not set here, so the caller must add a bundle with the "id" key before the
     * view is created, or getArguments returns null and onCreateView throws.
     */
    public static ChooseCarsByBrandDialog getInstance(Context context, OnCarsByBrandUpdateCallback mCallbackListener) {
        callbackListener = mCallbackListener;
        return new ChooseCarsByBrandDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The host activity must be a MainActivity or this cast throws.
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        // The token is read when the fragment is created, not on each request.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The brand dialog's layout is inflated here too, so the same view ids, such as addressRv
        // and errormsg, are used.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.choose_brand_dialog, container, false);
        view = mBinding.getRoot();

        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });

        // The id is kept in a field and also passed straight to loadCars below.
        id = getArguments().getString("id");

        loadCars(id);

        return view;

    }

    public void loadCars(String brand_id) {

        // The progress bar stays visible until one of the callbacks hides it.
        mBinding.progressbar.setVisibility(View.VISIBLE);

        // The brand id is passed unchanged to the request.
        Call<CarsByBrandsResponse> call = apiInterface.getCarsByBrands(brand_id);
        call.enqueue(new Callback<CarsByBrandsResponse>() {
            @Override
            public void onResponse(Call<CarsByBrandsResponse> call, Response<CarsByBrandsResponse> response) {
                mBinding.progressbar.setVisibility(View.GONE);

                // Only an exact 200 builds the list; a 202 is handled separately below.
                if (response.code() == 200) {

                    mBinding.activityMain.setVisibility(View.VISIBLE);
                    mBinding.errormsg.setVisibility(View.GONE);

                    CarsByBrandsResponse carsResponse = response.body();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    mBinding.addressRv.setLayoutManager(mLayoutManager);

                    // The adapter reports taps by row position, which indexes the same list passed
                    // to it.
                    ChooseCarsByBrandAdapter mAdapter = new ChooseCarsByBrandAdapter(mContext, carsResponse.getData(), mConstant, mPref,
                            new OnBrandSelectCallback() {
                                @Override
                                public void onAddressSelect(int position) {

                                    // The listener receives the model number first and the car id
                                    // second, the reverse of the brand dialog's id-then-name
                                    // order.
                                    String modelNumber = carsResponse.getData().get(position).getModel_number();
                                    String carId = carsResponse.getData().get(position).getId();

                                    callbackListener.onAddressUpdated(modelNumber, carId);
                                    // Dismissal follows the callback, so the listener runs while
                                    // the dialog is still attached.
                                    closeDialog();
                                }
                            });
                    mBinding.addressRv.setAdapter(mAdapter);

                }else if (response.code() == 202) {
                    mBinding.activityMain.setVisibility(View.VISIBLE);
                    mBinding.layout.setVisibility(View.GONE);
                    mBinding.errormsg.setVisibility(View.VISIBLE);
                    mBinding.errormsg.setText("No Cars Added");
                }

            }

            @Override
            public void onFailure(Call<CarsByBrandsResponse> call, Throwable t) {

                // On failure, only the progress bar is hidden and the error is logged.
                mBinding.progressbar.setVisibility(View.GONE);
                Log.e("error", t.toString());

            }
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, so it is done
        // when the dialog is created.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, once the window exists, so the dialog fills the screen on a
            // white background.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is used without a null check, so this step assumes the dialog already exists.
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        wmlp.windowAnimations = R.style.popup_window_animation;
    }

    /**
     * Used by both the close button and a row tap.
     */
    public void closeDialog() {
        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // Dismissal reaches the activity only when it implements
        // DialogInterface.OnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
