/*
 * Shows a full-screen dialog listing brands fetched from the server and reports the chosen brand's
 * id and name to a listener. getInstance stores that listener in a static field shared by every
 * instance, then returns a new dialog. onCreate builds the API client with the stored token,
 * onCreateView inflates the binding and calls loadBrands, and the Retrofit callback fills the
 * RecyclerView with an adapter whose row taps pass the brand to the listener and dismiss.
 * onCreateDialog, onStart and onActivityCreated shape the window, and onDismiss forwards dismissal
 * to the host activity when it listens for it.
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
import in.voiture.android.adapters.ChooseBrandAdapter;
import in.voiture.android.callbacks.OnBrandSelectCallback;
import in.voiture.android.callbacks.OnBrandUpdateCallback;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.databinding.ChooseBrandDialogBinding;
import in.voiture.android.model.ChooseBrandResponse;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseBrandDialog extends DialogFragment {
    /**
     * Static, so the listener set by the most recent getInstance call is the one any open brand
     * dialog reports to.
     */
    static OnBrandUpdateCallback callbackListener;
    private Context mContext;
    View view;
    ChooseBrandDialogBinding mBinding;
    private MainActivity mActivity;
    private GlobalConstant mConstant;
    private UserPreferences mPref;
    private ApiInterface2 apiInterface;

    /**
     * The listener is stored before the dialog is created, so it must be set through this method
     * before a row can be tapped.
     */
    public static ChooseBrandDialog getInstance(Context context, OnBrandUpdateCallback mCallbackListener) {
        callbackListener = mCallbackListener;
        return new ChooseBrandDialog();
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
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the dialog fragment attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.choose_brand_dialog, container, false);
        view = mBinding.getRoot();

        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });

        // Fetching here means every time the view is created, a new request is sent.
        loadBrands();

        return view;

    }

    public void loadBrands() {

        // The progress bar stays visible until one of the two callbacks hides it.
        mBinding.progressbar.setVisibility(View.VISIBLE);

        Call<ChooseBrandResponse> call = apiInterface.getBrands();
        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread, so
        // they may touch the views directly.
        call.enqueue(new Callback<ChooseBrandResponse>() {
            @Override
            public void onResponse(Call<ChooseBrandResponse> call, Response<ChooseBrandResponse> response) {
                mBinding.progressbar.setVisibility(View.GONE);

                // Only an exact 200 counts as success; any other status, for example 404 or 500,
                // hides the list and shows "No Brand Found".
                if (response.code() == 200) {

                    mBinding.activityMain.setVisibility(View.VISIBLE);
                    mBinding.errormsg.setVisibility(View.GONE);

                    ChooseBrandResponse brandResponse = response.body();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    mBinding.addressRv.setLayoutManager(mLayoutManager);

                    // The adapter reports taps by row position, which indexes the same list handed
                    // to it here.
                    ChooseBrandAdapter mAdapter = new ChooseBrandAdapter(mContext, brandResponse.getData(), mConstant, mPref,
                            new OnBrandSelectCallback() {
                                @Override
                                public void onAddressSelect(int position) {

                                    // With position 2, both values come from the third brand in
                                    // the response list.
                                    String brandId = brandResponse.getData().get(position).getId();
                                    String brandName = brandResponse.getData().get(position).getBrand_name();

                                    // The listener is called before dismissal, so it receives the
                                    // values while the dialog is still attached.
                                    callbackListener.onAddressUpdated(brandId, brandName);
                                    closeDialog();
                                }
                            });
                    mBinding.addressRv.setAdapter(mAdapter);

                } else {

                    mBinding.activityMain.setVisibility(View.GONE);
                    mBinding.errormsg.setVisibility(View.VISIBLE);
                    mBinding.errormsg.setText("No Brand Found");

                }
            }

            @Override
            public void onFailure(Call<ChooseBrandResponse> call, Throwable t) {

                // On failure, only the progress bar is hidden and the error is logged; the list
                // and the message keep their previous visibility.
                mBinding.progressbar.setVisibility(View.GONE);
                Log.e("error", t.toString());

            }
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done as the dialog is created rather than later.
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
            // Sizing is done in onStart, once the dialog window exists, so it fills the screen;
            // the white background replaces the default dialog frame.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is not null-checked here, unlike in onStart, so this step assumes the dialog
        // was already created.
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        wmlp.windowAnimations = R.style.popup_window_animation;
    }

    /**
     * Shared by the close button and by row selection.
     */
    public void closeDialog() {
        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // The dismissal is forwarded only when the host activity implements
        // DialogInterface.OnDismissListener; otherwise nothing more happens.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
