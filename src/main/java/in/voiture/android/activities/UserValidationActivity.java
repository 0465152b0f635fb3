/*
 * Checks a typed phone number against the server and routes the user by the HTTP status of the
 * reply. checkNoValidation trims and length-checks the input, adds the prefix and passes it to
 * isUserValid, which calls apiInterface.checklogin while a progress dialog shows. A 200 goes to
 * SignUp__ or Login, a 202 goes to SignUp__, and a 401 wipes the stored tables. The back control
 * and skipLogin both clear "user_table" before leaving.
 */
package in.voiture.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.voiture.android.R;
import in.voiture.android.databinding.UserValidationActivityBinding;
import in.voiture.android.model.CheckLoginResponse;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserValidationActivity extends ParentActivity {

    UserValidationActivityBinding mBinding;
    Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous Retrofit callback can reach this activity for its dialog and
        // toast.
        mActivity=this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.user_validation_activity);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the saved user data first means Login opens with no phone number
                // carried over.
                mPref.clearUserPref("user_table");
                moveTo(Login.class,null);
                finish();
            }
        });
    }

    /**
     * Unlike the back control, this leaves the activity open. MainActivity receives "from" =
     * "skip", and first launch is marked done only after the start call.
     */
    public void skipLogin(View view) {
        mPref.clearUserPref("user_table");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from", "skip");
        startActivity(intent);
        mPref.setFirstTimeLaunch(false);
    }

    /**
     * Empty input returns quietly with no toast, and only non-empty input of the wrong length is
     * reported. For example, " 9876543210 " trims to 10 characters and is sent as "+919876543210".
     */
    public void checkNoValidation(View view) {
        String phone_no = mBinding.phone.getText().toString().trim();
        if (!phone_no.isEmpty()) {
            if (isValidPhone(phone_no)) {
                phone_no = "+91" + phone_no;
                isUserValid(phone_no);
            }
        }
    }

    private boolean isValidPhone(String phone_no) {
        // Only the length is tested, so any 10-character text passes.
        if (phone_no.length() == 10) {
            return true;
        } else {
            AppLog.getInstance().printToast(mContext, "Phone no is not valid");
            return false;
        }
    }

    @Override
    public void onActivityTransfer() {

    }
    private void isUserValid(final String phone_no) {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        apiInterface.checklogin(phone_no).enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    mPref.setDataInPref("user_table", "phone_no", phone_no);
                    Intent intent = getIntent();
                    // A "BUNDLE" extra on the launching intent is forwarded to SignUp__. Without
                    // it the user goes to Login.
                    Bundle mSignUpBundle = intent.getBundleExtra("BUNDLE");
                    if (mSignUpBundle != null) {
                        moveTo(SignUp__.class, mSignUpBundle);
                    } else {
                        moveTo(Login.class,null);
                    }
                    // finishAffinity closes this activity and those below it in the task, so back
                    // cannot return here.
                    finishAffinity();
                } else if (response.code() == 202) {
                    mPref.setDataInPref("user_table", "phone_no", phone_no);
                    moveTo(SignUp__.class,null);
                    finishAffinity();
                } else if (response.code() == 401) {
                    // Clears all four stored tables and leaves the user on this screen with no
                    // message.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                } else {
                    Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {

                pDialog.dismiss();
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(getApplicationContext(), getResources().getString(R.string.internet_connection_error));

            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super finishes this activity, finishAffinity also closes the activities beneath it
        // in the task.
        finishAffinity();
    }

}
