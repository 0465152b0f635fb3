/*
 * Shows a full-screen login dialog inside MainActivity. onCreate builds an API client from the
 * stored token, and onCreateView wires the buttons. login posts the phone and password; on 200 it
 * stores the returned token, calls onSuccess on the shared listener and dismisses. Close, skip and
 * back all go through closeDialog, which calls OnCancel first. Forgot password and sign up open
 * the next dialog with the same static listener and then dismiss this one without calling
 * OnCancel.
 */
package in.voiture.android.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.callbacks.OnLoginCallbackListener;
import in.voiture.android.databinding.LoginDialogBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.CheckUser;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;
import in.voiture.android.retrofit.MyErrorMessage;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * In-app counterpart of the Login screen. Signs in by phone number and password, stores the token
 * and tells the listener. Forgot password opens SignupDialog in "forgotPassword" mode, sign up goes
 * back to the phone check, close and skip call OnCancel.
 */
public class LoginDialog extends DialogFragment {
    private LoginDialogBinding mBinding;
    private Context mContext;
    private MainActivity mActivity;
    private ApiInterface2 apiInterface;
    /**
     * Shared by every instance and set only through getInstance; it must be set before closeDialog
     * or a successful login runs, since both call it without a null check.
     */
    static OnLoginCallbackListener callbackListener;
    private UserPreferences mPref;

    /**
     * The listener is static, so each later call replaces it. The context argument is not used.
     */
    public static LoginDialog getInstance(Context context, OnLoginCallbackListener callback) {
        callbackListener = callback;
        return new LoginDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The cast ties this dialog to MainActivity; any other host throws ClassCastException when
        // the dialog is created.
        mActivity = (MainActivity) getActivity();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        // The client is built once, from the token stored at this moment, so a token saved later
        // by login is not seen by this instance.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned root to its own
        // window.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.login_dialog, container, false);

        // Pre-fills the phone field with the number stored by the phone check.
        mBinding.phone.setText(mPref.getPrefData("user_table", "phone_no"));

        // Hide the keyboard when the layout is tapped
        mBinding.loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });

        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and skip both route through closeDialog so the listener always hears
                // OnCancel when the user leaves without logging in.
                closeDialog();
            }
        });

        mBinding.skipLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        mBinding.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the password is checked before the request; the phone number is sent
                // exactly as typed or prefilled.
                if (Config.validatePassword(mBinding.password)) {
                    login();
                }
            }
        });

        mBinding.txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next dialog is shown before this one is dismissed, and plain dismiss skips
                // OnCancel, so the caller still waits for the outcome of the next dialog.
                SignupDialog.getInstance(mContext, "forgotPassword", callbackListener).show(getFragmentManager(), "dialog");
                dismiss();
            }
        });

        mBinding.txtSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty "from" is passed, and UserValidationDialog hands it on to SignupDialog
                // unchanged.
                UserValidationDialog.getInstance(mContext, "", callbackListener).show(getFragmentManager(), "dialog");
                dismiss();
            }
        });

        return mBinding.getRoot();
    }

    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
        in.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*-------- login API call ----------- */
    private void login() {
        // The progress dialog stays up until one of the two callbacks runs, and each dismisses it
        // first.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        Call<CheckUser> call = apiInterface.login(mBinding.phone.getText().toString().trim(),
                mBinding.password.getText().toString().trim());
        call.enqueue(new Callback<CheckUser>() {
            @Override
            public void onResponse(Call<CheckUser> call, Response<CheckUser> response) {
                pDialog.dismiss();
                // Codes other than 200, 400 and 401 close the progress dialog and show nothing,
                // leaving the form open for another try.
                if (response.code() == 200) {
                    // The token is stored before the listener runs, so the caller's rebuilt API
                    // client carries it.
                    mPref.setDataInPref("user_table", "user_token", response.body().getToken());
                    callbackListener.onSuccess();
                    dismiss();
                } else if (response.code() == 400 || response.code() == 401) {
                    // The error body is parsed as MyErrorMessage, and its message text becomes the
                    // toast.
                    MyErrorMessage mErr = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    AppLog.getInstance().printToast(mContext, mErr.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CheckUser> call, Throwable t) {
                pDialog.dismiss();
                // Covers network errors and responses that could not be converted; the dialog
                // stays open with the fields kept.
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
        // getDialog is null when the fragment is shown embedded rather than as a dialog, so the
        // window setup is skipped then.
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
        // Sets the enter and exit animation through the window attributes; it relies on the dialog
        // already existing at this point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    public void closeDialog() {
        // OnCancel runs before dismiss, so the listener reacts while this dialog is still
        // attached.
        callbackListener.OnCancel();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        final FragmentActivity activity = getActivity();
        // Forwards every dismissal, whether after login, cancel or a switch to another dialog, to
        // a host activity that listens for it.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
