/*
 * Runs the sign-in screen. It pre-fills the stored phone number and sends the sign-up,
 * forgot-password and skip taps to other screens. On sign-in it checks the password, sends phone
 * and password to the login API and, on success, stores the returned token before opening
 * MainActivity. Preferences, the API client and navigation come from the parent activity, and
 * clicks arrive through the ButterKnife binding set up in onCreate.
 */
package in.voiture.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import in.voiture.android.R;
import in.voiture.android.databinding.ActivityLoginBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.CheckUser;
import in.voiture.android.retrofit.MyErrorMessage;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Response;

public class Login extends ParentActivity {
    Activity mActivity;
    ActivityLoginBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Inflates the layout and returns its binding; mBinding must be set before init_Views or
        // any click handler reads a field from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding has to come after setContentView because it looks the click targets up in the
        // inflated layout; it routes txtSignUp, txtForgotPassword, signIn and skipLoginLayout to
        // onClick.
        ButterKnife.bind(this);

        // Tapping the background closes the soft keyboard, so the user can dismiss it without
        // pressing back.
        mBinding.loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });
        init_Views();
    }

    @BindingAdapter({"toastMessage"})
    public static void runMe(View view, String message) {
        // Data binding calls this for each view whose layout sets the toastMessage attribute; it
        // shows a fixed text and does not read the message argument.
        AppLog.getInstance().printToast(view.getContext(), "Toast printed");
    }

    private void init_Views() {
        // Pre-fills the phone field with the number kept in the user_table preferences, so a
        // returning user only has to type the password.
        mBinding.phone.setText(mPref.getPrefData("user_table", "phone_no"));
    }

    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick({R.id.txtSignUp, R.id.txtForgotPassword, R.id.signIn,R.id.skipLoginLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtSignUp:
                moveTo(UserValidationActivity.class, null);
                break;
            case R.id.txtForgotPassword:
                // Uses the same screen as sign-up. Any bundle handed on to it makes it run password
                // recovery instead.
                Bundle bundle = new Bundle();
                bundle.putString("intent_from", "forgot_password");
                moveTo(UserValidationActivity.class, bundle);
                break;
            case R.id.signIn:
                // Only the password gets a local check before the request; the phone field is sent
                // as typed, trimmed.
                if (Config.validatePassword(mBinding.password)) {
                    login();
                }
                break;
            case R.id.skipLoginLayout:
                // Skipping drops any stored user data, so MainActivity starts with from=skip and
                // no user; the first-launch flag is then set to false.
                mPref.clearUserPref("user_table");
                Intent i = new Intent(this, MainActivity.class);
                i.putExtra("from", "skip");
                startActivity(i);
                mPref.setFirstTimeLaunch(false);
                break;
        }
    }

    public static boolean validatePhone(EditText editText, Context context) {
        // Trimming only strips the ends: "  12345  " becomes "12345", length 5, so the
        // invalid-phone error is shown, while an empty field gets its own message. On either
        // error, focus moves to the field and false is returned.
        String phoneNumber = editText.getText().toString().trim();
        if (phoneNumber.isEmpty()) {
            editText.setError(context.getString(R.string.error_empty_phone));
            editText.requestFocus();
            return false;
        } else if (phoneNumber.length() != 10) {
            editText.setError(context.getString(R.string.error_invalid_phone));
            editText.requestFocus();
            return false;
        }
        return true;
    }

    private void login() {
        // The progress dialog is dismissed in both callbacks, so it closes whatever the outcome.
        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        Call<CheckUser> call = apiInterface.login(mBinding.phone.getText().toString().trim(),
                mBinding.password.getText().toString().trim());
        // enqueue runs the request off the main thread and delivers the callbacks back on it, so
        // the callbacks can touch views and dialogs directly.
        call.enqueue(new retrofit2.Callback<CheckUser>() {
            @Override
            public void onResponse(Call<CheckUser> call, Response<CheckUser> response) {
                pDialog.dismiss();
                // 200 stores the token under user_table/user_token before navigating. 400 and 401
                // read the error body as MyErrorMessage and toast its message. Any other code only
                // closes the dialog.
                if (response.code() == 200) {
                    mPref.setDataInPref("user_table", "user_token", response.body().getToken());
                    moveTo(MainActivity.class, null);
                } else if (response.code() == 400 || response.code() == 401) {
                    MyErrorMessage mErr = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    AppLog.getInstance().printToast(mContext, mErr.getMessage());

                }
            }

            @Override
            public void onFailure(Call<CheckUser> call, Throwable t) {
                pDialog.dismiss();
                // onFailure covers requests that got no HTTP response at all, such as a dropped
                // connection, so a generic internet error is shown.
                AppLog.getInstance().printToast(getApplicationContext(), getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    @Override
    public void onActivityTransfer() {
        // Finishes this activity together with every activity below it in the same task.
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; the validation screen is then started in its place.
        super.onBackPressed();
        moveTo(UserValidationActivity.class, null);
    }
}
