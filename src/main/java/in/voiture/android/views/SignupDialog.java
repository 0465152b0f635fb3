/*
 * Runs the phone-verification step that gates both new-account signup and password reset in a
 * full-screen dialog. Creating the view starts the Play Services SMS retriever and then calls
 * init_receiver. That registers a broadcast receiver, texts a locally generated five-digit code
 * through a Volley POST, and starts a resend countdown. The code is confirmed either by the
 * broadcast receiver or by manual entry in the OTP view; both compare it with the static
 * previousOTP. The submit button needs a valid password and a verified code before signUp calls
 * the Retrofit reset or registration endpoint and reports to the static callback.
 */
package in.voiture.android.views;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanvemex.sendotp.library.SendOtpVerification;
import com.lanvemex.sendotp.library.Verification;
import com.lanvemex.sendotp.library.VerificationListener;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.callbacks.OnLoginCallbackListener;
import in.voiture.android.callbacks.OtpListener;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.databinding.SignupDialogBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.CheckUser;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;
import in.voiture.android.retrofit.MyErrorMessage;
import in.voiture.android.services.OTPValidationService;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.AppSignatureHelper;
import in.voiture.android.utils.Dialogs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class SignupDialog extends DialogFragment implements VerificationListener{
    private SignupDialogBinding mBinding;
    private Context mContext;
    private GlobalConstant mConstant;
    /**
     * Mode string set by getInstance and shared by every instance; the value "forgotPassword"
     * (case-insensitive) switches the dialog to password-reset mode, and any other value means
     * signup.
     */
    private static String action;
    private MainActivity mActivity;
    private ApiInterface2 apiInterface;
    /**
     * Static so the callback passed to getInstance is still reachable after the fragment is
     * created; signUp reports success to it and closeDialog reports cancellation.
     */
    static OnLoginCallbackListener callbackListener;
    private BroadcastReceiver mReceiver;
    private String HASH_KEY;
    /**
     * The code most recently texted to the user; both the SMS broadcast path and manual entry must
     * match it exactly before verifyOTP runs.
     */
    static String previousOTP;
    private UserPreferences mPref;
    private static int OTP_VALIDATION_TIME = 30;
    private CountDownTimer countDownTimer;
    Verification mVerification;
    /**
     * Resend wait in milliseconds, so the resend button appears 50 seconds after each send.
     */
    private final int RESEND_WAITING_TIMER = 50000;
    /**
     * Kept so a running OTPValidationService can be stopped before a new one is started for a
     * fresh code.
     */
    Intent service_intent;
    private String intent_from = "";
    /**
     * Static count of SMS sends in this process, raised by SendSingleMessage; sends are allowed
     * while it is at most 3, so counts 0, 1, 2 and 3 pass and the fifth attempt is refused.
     */
    static int block_chances=0;
    /**
     * Public static flag reset to true before each resend.
     */
    public static boolean isOTPValid = true;
    /**
     * Becomes true only in verifyOTP; the submit button checks it through isOTPVerified().
     */
    boolean isOTPVerified = false;

    /**
     * Stores the mode and callback in static fields rather than fragment arguments, so this must
     * be called before show(); a later call overwrites both values for any instance already open.
     */
    public static SignupDialog getInstance(Context context, String from, OnLoginCallbackListener callback) {
        action = from;
        callbackListener = callback;
        return new SignupDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The host must be a MainActivity, or this cast throws; mActivity is needed for the
        // permission helper, the progress dialog and runOnUiThread.
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        Api api = new Api();
        // The Retrofit client is built with whatever token is stored now; a token saved later by
        // signUp does not change this instance.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.signup_dialog, container, false);
        // Starting the SMS retriever here sets the flow in motion: its success or failure callback
        // calls init_receiver, which sends the first code.
        init_SMSReciver();
        init_Views();
        initViews();

        // Hide the keyboard when the layout is tapped
        mBinding.loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });

        // Back button event
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        // Signup and Reset password button event
        mBinding.signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset mode skips the name check because the username field is hidden; both modes
                // need a valid password and a verified OTP before signUp.
                if (action.equalsIgnoreCase("forgotPassword")) {
                    if (Config.validatePassword(mBinding.password) && isOTPVerified()) {
                        signUp();
                    }
                } else {
                    if (Config.validatePassword(mBinding.password) && isOTPVerified()) {
                        if (validateName(mBinding.username))
                            signUp();
                    }
                }
            }
        });

        // login button event
        mBinding.txtSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Only a name that is empty or whitespace fails; the error is shown on the field and focus
     * moves there so the user sees it.
     */
    private boolean validateName(EditText editText) {
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        } else {
            editText.setError("Please Fill This");
            editText.requestFocus();
            return false;
        }
    }

    private void askForRuntimePermissionReceiveSMS() {
        Dexter.withActivity(mActivity)
                .withPermissions(Manifest.permission.RECEIVE_SMS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // the receiver is needed for catching the sms
                        registerReceiver();

                        if(block_chances<=3) {
                            getAuth();
                            startResendOTPTimer();
                        }
                        else {
                            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
                        }

                        initializeMannualOTPValidation();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * The retriever listens for a matching SMS for a limited time; init_receiver runs whether the
     * task starts or fails, so a failed start still sends the code and leaves manual entry
     * working.
     */
    private void init_SMSReciver() {
        SmsRetrieverClient client = SmsRetriever.getClient(mContext);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                init_receiver();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AppLog.getInstance().printToast(mContext, "task not added");
                init_receiver();
            }
        });
    }

    /**
     * Registers the broadcast receiver before sending so an early SMS is not missed, then sends
     * the code if the limit allows, and always enables manual entry.
     */
    private void init_receiver() {
        registerReceiver();

        // show timer or block button
        if(block_chances<=3) {
            getAuth();
            startResendOTPTimer();
        }
        else {
            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
        }

        // Initialize and verify OTP manually
        initializeMannualOTPValidation();
    }

    /**
     * Side effect on failure: the OTP view shows its wrong-code state and a toast appears, so
     * callers only need the boolean.
     */
    private boolean isOTPVerified() {
        if (!isOTPVerified) {
            mBinding.otpView.wrongOTP();
            AppLog.getInstance().printToast(mContext, "OTP not verified");
            return false;
        } else {
            return true;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Hardware back is routed through closeDialog so it clears the stored user data and calls
        // OnCancel, just like the on-screen back button.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                closeDialog();
            }
        };
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Each call creates a new receiver and overwrites mReceiver; onDestroy unregisters only the
     * one stored last.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // The retriever puts a Status in the extras; only SUCCESS carries the message
                    // text, so other statuses (such as a timeout) are ignored.
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                    if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                        // This phrase must match the text built in startResendOTPTimer; an SMS
                        // without it is not treated as the app's code.
                        if (message.contains("and is valid for 30 minutes")) {
                            // The extracted digits must equal the last code sent, so an older code
                            // delivered late is rejected; on a match the view is filled before
                            // verifyOTP runs.
                            if (filterOTP(message, mContext).equalsIgnoreCase(previousOTP)) {
                                mBinding.otpView.setOTP(filterOTP(message, mContext));
                                verifyOTP(message);
                            }
                        }
                    }
                }
            }
        };
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * The OTP view calls onOtpEntered once the user has typed a code; a mismatch only marks the
     * view as wrong and leaves the flag unchanged.
     */
    private void initializeMannualOTPValidation() {
        mBinding.otpView.setListener(new OtpListener() {
            @Override
            public void onOtpEntered(String otp) {
                if (otp.equalsIgnoreCase(previousOTP)) {
                    verifyOTP(otp);
                } else {
                    mBinding.otpView.wrongOTP();
                }
            }
        });
    }

    /**
     * The argument is not read; a match has already been checked by the caller. This hides the
     * entry panel, shows the verified state and stops the resend countdown.
     */
    private void verifyOTP(String OTP) {
        isOTPVerified = true;
        mBinding.otpPanel.setVisibility(View.GONE);
        mBinding.otpVerified.setVisibility(View.VISIBLE);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Builds a verification for the stored phone number with auto-verification on, and uses this
     * fragment as the listener for its callbacks.
     */
    private void getAuth() {
        mVerification = SendOtpVerification.createSmsVerification
                (SendOtpVerification.config(mPref.getPrefData("user_table", "phone_no"))
                        .context(mContext) // context of the activity
                        .autoVerification(true)
                        .build(), this);
    }

    @Override
    public void onInitiated(String response) {

    }

    @Override
    public void onInitiationFailed(Exception paramException) {

    }

    @Override
    public void onVerified(String response) {

    }

    @Override
    public void onVerificationFailed(Exception paramException) {

    }

    private void startResendOTPTimer() {
        mBinding.resendWaitingMsg.setVisibility(View.VISIBLE);
        // A new code replaces previousOTP before sending, so once a resend happens any earlier SMS
        // no longer matches.
        previousOTP = getRandomNo();
        // The prefix and suffix of this text are exactly what filterOTP strips; if the wording
        // changes, filterOTP and the receiver's phrase check must change with it.
        SendSingleMessage(mPref.getPrefData("user_table", "phone_no"), "<#> OTP for " +getResources().getString(R.string.app_name)+ " app is " + previousOTP + " and is valid for 30 minutes.");

        mBinding.resendCode.setVisibility(View.GONE);

        // Ticks every second; the label uses integer division, so 23456 ms left shows "Resend OTP
        // in 23 seconds".
        countDownTimer = new CountDownTimer(RESEND_WAITING_TIMER, 1000) {
            public void onTick(long millisUntilFinished) {
                mBinding.resendWaitingMsg.setText("Resend OTP in " + millisUntilFinished / 1000 + " seconds");
            }

            public void onFinish() {
                mBinding.resendWaitingMsg.setVisibility(View.GONE);
                mBinding.resendCode.setVisibility(View.VISIBLE);
                // The resend listener is attached only after the countdown ends, so the button
                // cannot be used during the wait.
                mBinding.resendCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(block_chances<=3) {
                            isOTPValid=true;
                            startResendOTPTimer();
                        }
                        else {
                            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * The counter rises before the request is sent, so a failed request still counts toward the
     * limit.
     */
    private void SendSingleMessage(String mobileno, String messageToSent) {
        block_chances++;
        sendMessageThroughVolley(mobileno, messageToSent);
    }

    private void sendMessageThroughVolley(String mobileno, String Message) {
        // A fresh queue is made for each send and stopped in both response paths.
        final RequestQueue queue = Volley.newRequestQueue(mContext);
        try {
            // The body is URL-encoded before the hash is appended, so the hash is added to the
            // query string unencoded.
            Message = URLEncoder.encode(Message, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AppSignatureHelper helper = new AppSignatureHelper(mContext);
        // Uses the first app signature hash, which the SMS retriever needs at the end of the
        // message to route it to this app.
        HASH_KEY = helper.getAppSignatures().get(0);
        // The hash is appended after URL encoding, so each "+" is swapped for an escaped form
        // here; otherwise a raw "+" in a query string reads as a space. filterOTP reverses the
        // same replacement to match the received text.
        HASH_KEY = HASH_KEY.replace("+", "%252B");
        Message = Message.concat(HASH_KEY);
        String APIKEY = getResources().getString(R.string.message_91_api_key);
        // The SMS root can be overridden by a system property; the code, key, message, sender and
        // number all go in the query string.
        String url = System.getProperty("voiture.sms.root", "https://control.lanvemex.com/") + "api/sendotp.php?otp=" + previousOTP + "&authkey=" + APIKEY + "&message=" + Message + "&sender=OTPSMS&mobile=" + mobileno;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                String type = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    type = jsonObject.optString("type");

                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLog.getInstance().printToast(mContext, "Something went wrong with server");
                    return;
                }
                // Only a JSON "type" of "success" counts as sent; any other value is reported as a
                // bad phone number. A response that is not JSON shows the server error toast and
                // returns before this point.
                if (type.equals("success")) {
                    if (service_intent != null)
                        mContext.stopService(service_intent);
                    startOTPvalidationService();
                    Toast.makeText(mContext, "OTP sent successfully", Toast.LENGTH_LONG).show();

                    // A second restart of the service is posted to the UI thread from a worker
                    // thread; each restart first stops the service started by the previous one.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                mActivity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (service_intent != null)
                                            mContext.stopService(service_intent);
                                        startOTPvalidationService();
                                    }
                                });
                            } catch (Exception e) {
                                Toast.makeText(mContext, "Message Exception", Toast.LENGTH_LONG).show();
                            }
                        }
                    }).start();
                } else {
                    Toast.makeText(mContext, "Please use a valid phone number", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only shows a toast; the send still counted against the
                // limit.
                queue.stop();
                AppLog.getInstance().printToast(mContext, "Something went wrong with server");

            }
        });

        queue.add(stringRequest);
    }

    /**
     * Replaces service_intent each time, which lets the next send stop this instance.
     */
    private void startOTPvalidationService() {
        service_intent = new Intent(mContext, OTPValidationService.class);
        service_intent.putExtra("KEY1", "Value to be used by the service");
        mContext.startService(service_intent);
    }

    private String getRandomNo() {
        // 5 digit code, 00000 to 99999
        SecureRandom rand = new SecureRandom();
        // nextInt(100000) gives 0 to 99999 and %05d pads it with zeros, so 42 becomes "00042" and
        // every code has five digits.
        return String.format("%05d",rand.nextInt(100000));
    }

    /**
     * Removes the known prefix and suffix from the SMS body. For example "<#> OTP for X app is
     * 01234 and is valid for 30 minutes." followed by the hash gives "01234" when the app name is
     * X. It depends on HASH_KEY set by an earlier send in this instance.
     */
    public String filterOTP(String message, Context context) {
        message = message.replace("<#> OTP for "+ context.getResources().getString(R.string.app_name) +" app is ", "");
        message = message.replace(" and is valid for 30 minutes." + HASH_KEY.replace("%252B","+"), "");
        return message;
    }

    /**
     * Reset mode hides the name, phone and email fields and relabels the button; signUp then sends
     * only the phone number and password.
     */
    private void init_Views() {
        if (action.equalsIgnoreCase("forgotPassword")) {
            mBinding.signUp.setText("Reset Password");
            mBinding.username.setVisibility(View.GONE);
            mBinding.phone.setVisibility(View.GONE);
            mBinding.email.setVisibility(View.GONE);
        } else {
            mBinding.signUp.setText("Signup");
        }
    }

    private void initViews() {
        // The phone number shown is the one stored in preferences, the same number the code is
        // sent to.
        mBinding.phone.setText(mPref.getPrefData("user_table", "phone_no"));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to full screen with a white background; this must run in
            // onStart, after the window exists.
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    /* ---------- Window animation for the dialog ---------- */
    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Assumes a dialog exists; the animation style is set before the window first appears.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    /*-------- sign in the user ----------- */
    public void signIn() {
        // Opens the login dialog with the same callback and closes this one without clearing the
        // stored user data, unlike closeDialog.
        LoginDialog.getInstance(mContext, callbackListener).show(getFragmentManager(), "dialog");
        dismiss();
    }

    /*------- signUp user API call ------------*/
    private void signUp() {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");

        Call<CheckUser> call;
        // Both calls use the phone number from preferences, not from the field; values typed into
        // fields are trimmed first.
        if (action.equalsIgnoreCase("forgotPassword")) {
            call = apiInterface.resetPassword(mPref.getPrefData("user_table", "phone_no"),
                    mBinding.password.getText().toString().trim());
        } else {
            call = apiInterface.registration(mPref.getPrefData("user_table", "phone_no"),
                    mBinding.username.getText().toString().trim(),
                    mBinding.password.getText().toString().trim(),
                    mBinding.email.getText().toString().trim());
        }
        call.enqueue(new Callback<CheckUser>() {
            @Override
            public void onResponse(Call<CheckUser> call, retrofit2.Response<CheckUser> response) {
                pDialog.dismiss();
                // On HTTP 200 the new token is stored; the name is saved only in signup mode,
                // since reset mode has no name field.
                if (response.code() == 200) {
                    mPref.setDataInPref("user_table", "user_token", response.body().getToken());
                    if (!action.equalsIgnoreCase("forgotPassword"))
                        mPref.setDataInPref("user_table", "name", mBinding.username.getText().toString().trim());
                    callbackListener.onSuccess();
                    dismiss();
                } else if (response.code() == 400 ||
                        response.code() == 401) {
                    Gson gson = new Gson();
                    // For 400 and 401 the error body is parsed into MyErrorMessage and its message
                    // is shown; other codes show a generic toast.
                    MyErrorMessage message = gson.fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    AppLog.getInstance().printToast(mContext, message.getMessage());
                } else {
                    AppLog.getInstance().printToast(mContext.getApplicationContext(), "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<CheckUser> call, Throwable t) {
                pDialog.dismiss();
                // Runs on network failure or a conversion error; the progress dialog is closed
                // either way.
                AppLog.getInstance().printToast(mContext.getApplicationContext(), getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    /**
     * Clears all values under "user_table", including the phone number and token, before reporting
     * cancellation.
     */
    public void closeDialog() {
        mPref.clearUserPref("user_table");
        callbackListener.OnCancel();
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in registerReceiver and stops the countdown, so neither
        // touches the binding after destroy.
        if (mReceiver != null)
            mContext.unregisterReceiver(mReceiver);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        final FragmentActivity activity = getActivity();
        // Passes the dismiss event on to the host activity if it implements the listener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
