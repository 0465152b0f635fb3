/*
 * Lets a signed-in user change their password. onViewClicked checks both fields with
 * Config.validatePassword, then changePassword sends the trimmed old and new values to the server
 * behind a progress dialog. A 200 reply shows the server's message and goes back; any other reply
 * shows a fixed error toast. onStart locks the drawer and sets the shared MainActivity title, and
 * onDestroyView hides the keyboard.
 */
package in.voiture.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.databinding.ChangePaaswordFragmentBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.AddVehicleResponse;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends ParentFragment {

    View view;
    ChangePaaswordFragmentBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.change_paasword_fragment, container, false);
        view = mBinding.getRoot();
        // Binding against the root is what wires the changePassword button's click to
        // onViewClicked.
        ButterKnife.bind(this, mBinding.getRoot());
        return view;
    }

    public void changePassword() {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // Both fields are trimmed before sending, so "  abc " goes out as "abc".
        Call<AddVehicleResponse> call = apiInterface.changePassword(mBinding.oldpassword.getText().toString().trim(), mBinding.newpassword.getText().toString().trim());
        call.enqueue(new Callback<AddVehicleResponse>() {
            @Override
            public void onResponse(Call<AddVehicleResponse> call, Response<AddVehicleResponse> response) {
                // The dialog is dismissed first in both callbacks, so it never outlives the
                // request.
                pDialog.dismiss();
                // Only an exact 200 counts as success; any other code, other 2xx included, takes
                // the else branch.
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                    // Going back closes this screen once the change is accepted.
                    getActivity().onBackPressed();
                } else {
                    // Every non-200 reply shows this same text, whatever the server's body says.
                    AppLog.getInstance().printToast(mContext, "Incorrect Password");
                }
            }

            @Override
            public void onFailure(Call<AddVehicleResponse> call, Throwable t) {
                pDialog.dismiss();
                // onFailure covers transport errors where no HTTP reply arrived at all.
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    @OnClick(R.id.changePassword)
    public void onViewClicked() {
        // The checks are nested, so the new password is validated only after the old one passes,
        // and the request is sent only when both pass.
        if (Config.validatePassword(mBinding.oldpassword)) {
            if (Config.validatePassword(mBinding.newpassword)) {
                changePassword();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title.setText("Change Password");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding.getRoot() != null) {
            // The root's window token lets the keyboard be hidden, so it does not stay up after
            // the screen is left.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }
    }
}
