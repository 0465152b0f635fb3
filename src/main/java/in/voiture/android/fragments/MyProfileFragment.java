/*
 * Shows and edits the signed-in user's profile. onCreateView binds the click annotations and then
 * either asks the user to log in or calls viewProfile. viewProfile fetches the profile, fills the
 * name, phone and email fields, and enables logout. Submitting checks the name and then the email
 * before updateProfile posts them, and a success loads the profile again. A 401 clears four stored
 * preference tables, and only updateProfile also moves to Login; other failures show a retry panel
 * or a toast.
 */
package in.voiture.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.callbacks.InternetRefreshCallback;
import in.voiture.android.callbacks.OnAlertPopupClickListener;
import in.voiture.android.callbacks.OnLoginCallbackListener;
import in.voiture.android.databinding.MyProfileFragmentBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.AddVehicleResponse;
import in.voiture.android.model.MyProfileResponse;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;
import in.voiture.android.views.UserValidationDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileFragment extends ParentFragment {

    MyProfileFragmentBinding mBinding;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.my_profile_fragment, container, false);
        view = mBinding.getRoot();
        // This binding attaches MyProfileFragment_ViewBinding's listeners to the close, submit,
        // change-password, login and sign-up views.
        ButterKnife.bind(this, mBinding.getRoot());

        if (!mPref.isUserLoggedin()) {
            userLoginRequest();
        } else {
            viewProfile();
        }
        return view;
    }

    public void viewProfile() {
        // The progress bar is hidden again on every response and on failure.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        Call<MyProfileResponse> call = apiInterface.viewProfile();
        call.enqueue(new Callback<MyProfileResponse>() {
            @Override
            public void onResponse(Call<MyProfileResponse> call, Response<MyProfileResponse> response) {
                // The panels are made visible before the status code is checked, so they show for
                // any code, and only the final else hides profileLayout again.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                mBinding.scrollView.setVisibility(View.VISIBLE);
                mBinding.profileLayout.setVisibility(View.VISIBLE);
                MyProfileResponse mResult = response.body();
                if (response.code() == 200) {
                    mBinding.profileLayout.setVisibility(View.VISIBLE);
                    // The body is read only on a 200.
                    setData(mResult.getData());

                    // The logout button only responds once a profile has loaded, since its
                    // listener is set here.
                    mBinding.logout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            makeLogoutDialog();
                        }
                    });
                }
                else if (response.code() == 401) {
                    // This 401 branch clears the session tables and stays on the screen, while
                    // updateProfile's 401 branch also moves to Login.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                }
                else {
                    mBinding.profileLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MyProfileResponse> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.scrollView.setVisibility(View.GONE);
                mBinding.profileLayout.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                // The retry just repeats the request, because this screen keeps no paging state.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        viewProfile();
                    }
                });
            }
        });
    }

    /**
     * Sets the phone, both name fields and the email field. cardView2 starts visible and cardView3
     * hidden, the edit button swaps the two cards, and closeEdit in onViewClicked swaps them back.
     */
    private void setData(MyProfileResponse.Data mData) {
        mBinding.mobEditText.setText(mData.getPhone());
        mBinding.cardView2.setVisibility(View.VISIBLE);
        mBinding.cardView3.setVisibility(View.GONE);
        mBinding.fullNameEdt.setText(mData.getName());
        mBinding.fullNameEdt1.setText(mData.getName());

        mBinding.edtprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cardView2.setVisibility(View.GONE);
                mBinding.cardView3.setVisibility(View.VISIBLE);
            }
        });
        mBinding.emailEditText.setText(mData.getEmail());
    }

    /**
     * Confirming clears only the booking and user tables, shows a toast and calls
     * removeCurrentFragmentAndMoveBack on the activity. Cancelling does nothing.
     */
    private void makeLogoutDialog() {
        Dialogs.showAltertPopup(mActivity, "Logout", "Do you want to logout the account?", new OnAlertPopupClickListener() {
            @Override
            public void onOkButtonpressed() {
                mPref.clearUserPref("booking_table");
                mPref.clearUserPref("user_table");
                AppLog.getInstance().printToast(mActivity, "Logout successfully");
                mActivity.removeCurrentFragmentAndMoveBack();
            }

            @Override
            public void onCancelButtonPressed() {

            }
        });
    }

    /**
     * Submit runs its checks in order: a blank name stops with an error on that field, and only a
     * non-blank name goes on to Config.validateEmail before updateProfile is sent.
     */
    @OnClick({R.id.closeEdit, R.id.submitBtn, R.id.changePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeEdit:
                mBinding.cardView2.setVisibility(View.VISIBLE);
                mBinding.cardView3.setVisibility(View.GONE);
                break;
            case R.id.submitBtn:
                if (validate(mBinding.fullNameEdt)) {
                    if (Config.validateEmail(mBinding.emailEditText, getActivity())) {
                        updateProfile();
                    }
                }
                break;
            // This view's binding also calls onClick, but that method's case for this id is empty,
            // so only this navigation takes place.
            case R.id.changePassword:
                ((MainActivity) mContext).loadFragment(new ChangePasswordFragment(), true);
                break;
        }
    }

    /**
     * Each time the fragment starts, the drawer is locked closed, and MainActivity's shared
     * toolbar hides its icon and shows this screen's title.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);

        MainActivity.title.setText("My Profile");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding.getRoot() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }
    }

    /**
     * Returns true when the trimmed text is non-empty. For example, "  " trims to length 0, so the
     * field gets an error message and takes focus.
     */
    private boolean validate(EditText editText) {
        boolean flag = false;
        if (editText.getText().toString().trim().length() > 0) {
            flag = true;
        } else {
            editText.setError("Please Fill This");
            editText.requestFocus();
            flag = false;
        }
        return flag;
    }

    public void updateProfile() {
        // The progress dialog is dismissed on every response and on failure.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");

        // Both values are trimmed before sending, matching the trimmed check in validate.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", mBinding.fullNameEdt.getText().toString().trim());
        map.put("email", mBinding.emailEditText.getText().toString().trim());

        Call<AddVehicleResponse> call = apiInterface.updateProfile(map);
        call.enqueue(new Callback<AddVehicleResponse>() {
            @Override
            public void onResponse(Call<AddVehicleResponse> call, Response<AddVehicleResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    // Shows the server's message, then calls viewProfile to reload the fields from
                    // the server.
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                    viewProfile();
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong please try again later");
                }
            }

            @Override
            public void onFailure(Call<AddVehicleResponse> call, Throwable t) {
                pDialog.dismiss();
                // A failed request leaves the entered fields as they are and only shows the
                // connection-error string.
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    /**
     * Cancelling shows the login panel and hides the profile. Success refreshes the parent's
     * objects, hides the panel and loads the profile.
     */
    private void userLoginRequest() {
        UserValidationDialog.getInstance(mContext, "", new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                mBinding.loginLayout.setVisibility(View.VISIBLE);
                mBinding.profileLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                updateParentObjects();
                mBinding.loginLayout.setVisibility(View.GONE);
                viewProfile();
            }
        }).show(getFragmentManager(), "dialog");
    }

    /**
     * Login and sign-up open the same dialog. The changePassword case is empty because
     * onViewClicked navigates for that view.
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
            case R.id.changePassword:
                break;
        }
    }
}
