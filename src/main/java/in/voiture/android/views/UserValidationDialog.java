/*
 * Checks a guest's phone number inside MainActivity before login or sign-up. A submitted number
 * must be exactly 10 characters; the +91 prefix is then added and the number sent to checklogin.
 * The response code picks the next step: 200 stores the number and opens LoginDialog, 202 stores
 * it and opens SignupDialog, and 401 clears four preference tables. Close and back call OnCancel
 * on the static listener before dismissing.
 */
package in.voiture.android.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.callbacks.OnLoginCallbackListener;
import in.voiture.android.databinding.UserValidationDialogBinding;
import in.voiture.android.model.CheckLoginResponse;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * In-app counterpart of UserValidationActivity for a guest. Checks a phone number with the server:
 * 200 (registered) opens LoginDialog, 202 (new) opens SignupDialog, both passing on the listener.
 * Closing calls the listener's OnCancel.
 */
public class UserValidationDialog extends DialogFragment {
    private UserValidationDialogBinding mBinding;
    private Context mContext;
    /**
     * Static, so the value from the latest getInstance call is what SignupDialog receives on a
     * 202.
     */
    private static String action;
    private MainActivity mActivity;
    private ApiInterface2 apiInterface;
    /**
     * Shared by every instance and handed on to LoginDialog or SignupDialog; it must be set before
     * closeDialog runs, since that calls it without a null check.
     */
    static OnLoginCallbackListener callbackListener;
    private UserPreferences mPref;

    /**
     * The listener and "from" are static, so each later call replaces them. "from" is handed on to
     * SignupDialog.
     */
    public static UserValidationDialog getInstance(Context context, String from, OnLoginCallbackListener callback) {
        action = from;
        callbackListener = callback;
        return new UserValidationDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The cast ties this dialog to MainActivity, whose instance also hosts the progress
        // dialog.
        mActivity = (MainActivity) getActivity();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        // Built from whatever token is stored at creation; for a guest that may be none.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.user_validation_dialog, container, false);

        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        mBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNoValidation();
            }
        });

        return mBinding.getRoot();
    }

    private void checkNoValidation() {
        // Only surrounding whitespace is removed; inner spaces or a typed "+91" count toward the
        // length.
        String phone_no = mBinding.phone.getText().toString().trim();
        // Empty input does nothing; otherwise exactly 10 characters are needed, and the prefix is
        // added after that check.
        if (!phone_no.isEmpty()) {
            if (isValidPhone(phone_no)) {
                // For example, "1234567890" passes the length check and is sent as
                // "+911234567890"; "+911234567890" typed in full is 13 characters and is rejected.
                phone_no = "+91" + phone_no;
                isUserValid(phone_no);
            }
        }
    }

    private boolean isValidPhone(String phone_no) {
        // Only the length is checked here, not whether every character is a digit.
        if (phone_no.length() == 10) {
            return true;
        } else {
            AppLog.getInstance().printToast(mContext, "Phone no is not valid");
            return false;
        }
    }

    private void isUserValid(final String phone_no) {
        // The progress dialog stays up until one of the two callbacks runs, and each dismisses it
        // first.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        apiInterface.checklogin(phone_no).enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {
                pDialog.dismiss();
                // The phone is stored first: LoginDialog prefills it and SignupDialog sends the
                // OTP to it.
                if (response.code() == 200) {
                    // The number is stored with its prefix, as sent to the server.
                    mPref.setDataInPref("user_table", "phone_no", phone_no);
                    LoginDialog.getInstance(mContext, callbackListener).show(getFragmentManager(), "dialog");
                    dismiss();
                } else if (response.code() == 202) {
                    mPref.setDataInPref("user_table", "phone_no", phone_no);
                    SignupDialog.getInstance(mContext, action, callbackListener).show(getFragmentManager(), "dialog");
                    dismiss();
                } else if (response.code() == 401) {
                    // On 401 the four tables are cleared, but the dialog stays open with no
                    // message shown.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                } else {
                    // Any other code shows a generic toast and leaves the dialog open for another
                    // try.
                    Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {
                pDialog.dismiss();
                Log.e("error", t.toString());
                // Network and conversion failures show the connection error and keep the entered
                // number.
                AppLog.getInstance().printToast(mContext.getApplicationContext(), getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is overridden so that it behaves like the close button and calls OnCancel, instead
        // of only dismissing.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
        // requestFeature must come before the dialog gets its content, which is why it is called
        // as the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to fill the screen with a white background each time the dialog
            // starts.
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    /* ---------- Window animation for the dialog ---------- */
    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Sets the enter and exit animation after the dialog window exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    public void closeDialog() {
        // OnCancel runs before dismiss; moving on to the login or sign-up dialog skips this
        // method, so no cancel is reported then.
        callbackListener.OnCancel();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        final FragmentActivity activity = getActivity();
        // Forwards every dismissal, including the switch to the next dialog, to a host activity
        // that listens for it.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
