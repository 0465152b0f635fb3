/*
 * Runs phone-number verification, then either account registration or a password reset, chosen by
 * whether the launching intent carries a "BUNDLE" extra. On creation it starts the SMS Retriever
 * and then, whether that succeeds or fails, registers a receiver, generates a five-digit code,
 * sends it by SMS over HTTP and starts a resend countdown. The code is kept in the static
 * previousOTP. It is matched either by the receiver reading the incoming SMS or by the user typing
 * it; a match sets isOTPVerified. Only then does the submit button send the registration or reset
 * call, whose token leads to MainActivity.
 */
package in.voiture.android.activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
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
import in.voiture.android.callbacks.OtpListener;
import in.voiture.android.databinding.ActivitySignupBinding;
import in.voiture.android.model.CheckUser;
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
import retrofit2.Response;

public class SignUp__ extends ParentActivity implements VerificationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Code most recently generated and sent; both the SMS receiver and the manual entry listener
     * compare against it. Being static it is shared by instances of this activity in the same
     * process, and each resend overwrites it, so earlier codes stop matching.
     */
    static String previousOTP;
    /**
     * Resend countdown, kept so verifyOTP and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Resend wait in milliseconds: 50000 ms gives a countdown of about 50 seconds, ticking once
     * per second.
     */
    private final int RESEND_WAITING_TIMER = 50000;
    public static boolean isOTPValid = true;
    /**
     * Counts SMS sends. SendSingleMessage increments it, and every send path first checks
     * block_chances <= 3, so counts 0 to 3 pass and four sends are allowed before the check fails.
     * Being static, it is not reset when the activity is recreated within the process.
     */
    static int block_chances = 0;
    private static int OTP_VALIDATION_TIME = 30;

    private ActivitySignupBinding mBinding;
    private Activity mActivity;
    private String intent_from = "";
    /**
     * Set only by verifyOTP; the submit button refuses to proceed until it is true.
     */
    boolean isOTPVerified = false;

    /**
     * App signature hash appended to the SMS, stored with '+' escaped as %252B; set in
     * sendMessageThroughVolley and read back by filterOTP.
     */
    private String HASH_KEY;
    private BroadcastReceiver mReceiver;
     int RESOLVE_HINT = 1000;
     Verification mVerification;
    /**
     * Intent of the most recently started OTPValidationService, kept so that service can be
     * stopped before another is started.
     */
    Intent service_intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_signup);
        ButterKnife.bind(this);
        // The retriever task completes asynchronously, so receiver registration and the first send
        // happen later, in its callbacks, after the view setup below has run.
        init_SMSReciver();
        // Reset mode (a "BUNDLE" extra is present) hides the name, phone and email fields and
        // relabels the button.
        initViews();
        // Fills the phone field from the stored user_table preferences, the same number the code
        // is sent to.
        init_Views();


        // Tapping the background layout dismisses the soft keyboard.
        mBinding.loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * startSmsRetriever lets the app receive one matching SMS, one starting with <#> and ending in
     * the app hash, without the SMS permission. Success and failure both continue to
     * init_receiver, so the code is still sent on failure and can then be typed in by hand.
     */
    private void init_SMSReciver() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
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

    private void init_receiver() {
        registerReceiver();
        // Sends a fresh code and starts the countdown only while the send counter is at most 3;
        // otherwise it only shows a toast. Manual entry is enabled in both cases.
        if (block_chances <= 3) {
            getAuth();
            startResendOTPTimer();
        } else {
            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
        }

        initializeMannualOTPValidation();
    }

    private void askForRuntimePermissionReceiveSMS() {
        Dexter.withActivity(mActivity).withPermissions(Manifest.permission.RECEIVE_SMS).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                registerReceiver();
                if (block_chances <= 3) {
                    getAuth();
                    startResendOTPTimer();
                } else {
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

    private void init_Views() {
        mBinding.phone.setText(mPref.getPrefData("user_table", "phone_no"));
    }

    private void initViews() {
        if (getIntent().getBundleExtra("BUNDLE") != null) {
            mBinding.signUp.setText("Reset Password");
            mBinding.username.setVisibility(View.GONE);
            mBinding.phone.setVisibility(View.GONE);
            mBinding.email.setVisibility(View.GONE);
        } else {
            mBinding.signUp.setText("Signup");
        }
    }

    /**
     * Manual path: when the OTP view reports a full entry, a case-insensitive match with
     * previousOTP marks the number verified; anything else puts the view into its wrong-code
     * state.
     */
    private void initializeMannualOTPValidation() {
        mBinding.otpView.setListener(new OtpListener() {
            @Override
            public void onOtpEntered(String value) {
                if (value.equalsIgnoreCase(previousOTP)) {
                    verifyOTP(value);
                } else {
                    mBinding.otpView.wrongOTP();
                }
            }
        });
    }

    /**
     * Creates and registers a receiver for SMS Retriever broadcasts; onDestroy unregisters it.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // Status tells whether a message arrived. Only SUCCESS is handled; other
                    // codes, such as a timeout, fall through the switch and are ignored.
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            // Get SMS message contents
                            String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                            // Only messages in the format built by startResendOTPTimer are
                            // considered. Example: for code 00042, filterOTP strips the fixed
                            // prefix and the suffix with its hash, leaving "00042". That must
                            // equal previousOTP before the view is filled and the number marked
                            // verified.
                            if (message.contains("and is valid for 30 minutes")) {
                                String smsOtp = filterOTP(message, mContext);
                                if (smsOtp.equalsIgnoreCase(previousOTP)) {
                                    mBinding.otpView.setOTP(smsOtp);
                                    verifyOTP(message);
                                }
                            }
                            break;
                    }
                }
            }
        };
        if (mReceiver != null)
            registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases the receiver registered by this activity; cancelling the timer
        // keeps onFinish from touching views after destruction.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Marks the number verified, swaps the OTP panel for the verified indicator and cancels the
     * countdown so the resend link does not reappear.
     */
    private void verifyOTP(String value) {
        isOTPVerified = true;
        mBinding.otpPanel.setVisibility(View.GONE);
        mBinding.otpVerified.setVisibility(View.VISIBLE);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onActivityTransfer() {

    }

    @OnClick({R.id.txtSignIn, R.id.signUp, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtSignIn:
                // finishAffinity closes this activity and those below it in the task, so Back does
                // not return here.
                moveTo(Login.class, null);
                finishAffinity();
                break;
            case R.id.back:
                // Clears the stored user_table data, phone number included, before going back to
                // number entry.
                mPref.clearUserPref("user_table");
                moveTo(UserValidationActivity.class, null);
                finish();
                break;
            case R.id.signUp:
                // Reset mode needs only a verified code and a valid password; signup also needs a
                // name. The && chain short-circuits, so password and name errors appear only after
                // the code check passes.
                if (getIntent().getBundleExtra("BUNDLE") != null) {
                    if (isOTPVerified() && validatePassword(mBinding.password))
                        signUp();
                } else {
                    if (isOTPVerified() && validatePassword(mBinding.password) && validateName(mBinding.username))
                        signUp();
                }
                break;
        }
    }


    /**
     * Gate for submission; on failure it also marks the OTP view wrong and shows a toast.
     */
    private boolean isOTPVerified() {
        if (isOTPVerified) {
            return true;
        } else {
            mBinding.otpView.wrongOTP();
            AppLog.getInstance().printToast(mContext, "OTP not verified");
            return false;
        }
    }

    /**
     * Accepts a trimmed length of at least 6. Example: "abc12" (5 characters) gets the length
     * error, while an empty or all-space entry gets the fill-in error; both move focus to the
     * field.
     */
    private boolean validatePassword(EditText mPassword) {
        if (mPassword.getText().toString().trim().length() > 5) {
            return true;
        } else {
            if (mPassword.getText().toString().trim().length() > 0) {
                mPassword.setError("Password must be of 6 characters");
                mPassword.requestFocus();
                return false;
            } else {
                mPassword.setError("Please Fill This");
                mPassword.requestFocus();
                return false;
            }
        }
    }

    /**
     * The name must contain at least one non-space character.
     */
    private boolean validateName(EditText etName) {
        if (etName.getText().toString().trim().length() > 0) {
            return true;
        } else {
            etName.setError("Please Fill This");
            etName.requestFocus();
            return false;
        }
    }


    /**
     * Sends the reset or registration call asynchronously, with the phone number from preferences
     * and trimmed field values, behind a progress dialog that each callback dismisses.
     */
    private void signUp() {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        Call<CheckUser> checkUser;
        if (getIntent().getBundleExtra("BUNDLE") != null) {
            checkUser = apiInterface.resetPassword(mPref.getPrefData("user_table", "phone_no"), mBinding.password.getText().toString().trim());
        } else {
            checkUser = apiInterface.registration(mPref.getPrefData("user_table", "phone_no"), mBinding.username.getText().toString().trim(), mBinding.password.getText().toString().trim(), mBinding.email.getText().toString().trim());
        }
        checkUser.enqueue(new Callback<CheckUser>() {
            @Override
            public void onResponse(Call<CheckUser> call, Response<CheckUser> response) {
                pDialog.dismiss();
                // On 200 the returned token is saved; the name is saved only in signup mode, since
                // reset mode hides the name field. The user then goes to MainActivity.
                if (response.code() == 200) {
                    mPref.setDataInPref("user_table", "user_token", response.body().getToken());
                    if (getIntent().getBundleExtra("BUNDLE") == null)
                        mPref.setDataInPref("user_table", "name", mBinding.username.getText().toString().trim());
                    moveTo(MainActivity.class, null);
                } else if (response.code() == 400 || response.code() == 401) {
                    MyErrorMessage mError = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    AppLog.getInstance().printToast(mContext, mError.getMessage());
                } else {
                    AppLog.getInstance().printToast(getApplicationContext(), "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<CheckUser> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(getApplicationContext(), getResources().getString(R.string.internet_connection_error));
            }
        });
    }


    /**
     * Creates a verification object from the OTP library for the stored phone number, with this
     * activity as listener. The listener methods below have empty bodies, so matching here is done
     * against previousOTP.
     */
    private void getAuth() {

        mVerification = SendOtpVerification.createSmsVerification(SendOtpVerification
                        .config(mPref.getPrefData("user_table", "phone_no"))
                        .context(getApplicationContext())
                        .autoVerification(true)
                        .build(), this);

    }

    @Override
    public void onInitiated(String response) {
    }

    @Override
    public void onInitiationFailed(Exception exception) {
    }

    @Override
    public void onVerified(String response) {
    }

    @Override
    public void onVerificationFailed(Exception exception) {
    }


    /**
     * Generates a new code, sends it, hides the resend link and shows a countdown. The message
     * starts with "<#>", and after sendMessageThroughVolley appends the hash it ends with the app
     * hash, the format the SMS Retriever matches.
     */
    private void startResendOTPTimer() {

        mBinding.resendWaitingMsg.setVisibility(View.VISIBLE);
        previousOTP = getRandomNo();
        SendSingleMessage(mPref.getPrefData("user_table", "phone_no"), "<#> OTP for " + getResources().getString(R.string.app_name) + " app is " + previousOTP + " and is valid for 30 minutes.");

        mBinding.resendCode.setVisibility(View.GONE);


        countDownTimer = new CountDownTimer(RESEND_WAITING_TIMER, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds gives whole seconds; for example
                // 37500 ms shows 37.
                mBinding.resendWaitingMsg.setText("Resend OTP in " + millisUntilFinished / 1000 + " seconds");
            }

            @Override
            public void onFinish() {
                mBinding.resendWaitingMsg.setVisibility(View.GONE);
                // When the wait ends, the resend link appears; clicking it repeats this method,
                // subject to the same send limit.
                mBinding.resendCode.setVisibility(View.VISIBLE);
                mBinding.resendCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (block_chances <= 3) {
                            isOTPValid = true;
                            startResendOTPTimer();
                        } else {
                            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
                        }
                    }
                });
            }
        }.start();
    }


    /**
     * nextInt(100000) yields 0 to 99999, and %05d pads to five digits, so 42 becomes "00042".
     */
    private String getRandomNo() {
        SecureRandom random = new SecureRandom();
        return String.format("%05d", random.nextInt(100000));
    }


    /**
     * Recovers the code by deleting the fixed prefix and suffix from the SMS text. The suffix
     * includes HASH_KEY with %252B turned back into '+', because the received text holds the raw
     * hash. HASH_KEY must already have been set by sendMessageThroughVolley.
     */
    public String filterOTP(String message, Context mContext) {
        String toReturn = message.replace("<#> OTP for " + mContext.getResources().getString(R.string.app_name) + " app is ", "");
        toReturn = toReturn.replace(" and is valid for 30 minutes." + HASH_KEY.replace("%252B", "+"), "");
        return toReturn;
    }

    /**
     * Each send counts toward the block_chances limit, even if the request later fails.
     */
    private void SendSingleMessage(String phoneNo, String message) {
        block_chances++;
        sendMessageThroughVolley(phoneNo, message);
    }


    /**
     * Builds a new request queue for each send; each callback stops it.
     */
    private void sendMessageThroughVolley(final String phoneNo, String message) {
        final RequestQueue queue = Volley.newRequestQueue(SignUp__.this);
        String url;


        String MESSAGE_91_API_KEY = getResources().getString(R.string.message_91_api_key);
        try {
            // Form-encodes the text, turning spaces into '+' and "<#>" into percent escapes, so it
            // can sit in the query string.
            message = URLEncoder.encode(message, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(mContext);
        // Takes the first app signature hash. Each '+' in it is written as %252B: %25 decodes to
        // '%', leaving %2B, so the '+' survives decoding instead of becoming a space.
        HASH_KEY = appSignatureHelper.getAppSignatures().get(0);
        HASH_KEY = HASH_KEY.replace("+", "%252B");
        message = message.concat(HASH_KEY);
        // Every field, including the code and the API key, goes in the query string of a POST; the
        // base address can be replaced through the voiture.sms.root system property.
        url = System.getProperty("voiture.sms.root", "https://control.lanvemex.com/") + "api/sendotp.php?otp=" + previousOTP + "&authkey=" + MESSAGE_91_API_KEY + "&message=" + message + "&sender=OTPSMS" + "&mobile=" + phoneNo;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        String type = "";

                        JSONObject jsonObject;
                        try {
                            // The reply is JSON whose "type" field decides the outcome; a body
                            // that fails to parse shows a server error and stops here.
                            jsonObject = new JSONObject(response);
                            type = jsonObject.optString("type");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppLog.getInstance().printToast(mContext, "Something went wrong with server");
                            return;
                        }

                        // On "success" the previously started OTPValidationService, if any, is
                        // stopped and a new one is started.
                        if (type.equals("success")) {
                            if (service_intent != null)
                                stopService(service_intent);

                            startOTPvalidationService();

                            Toast.makeText(getApplicationContext(), "OTP sent successfully", Toast.LENGTH_LONG).show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (service_intent != null)
                                                    stopService(service_intent);

                                                startOTPvalidationService();
                                            }
                                        });
                                    } catch (Exception e) {
                                        Toast.makeText(getApplicationContext(), "Message Exception", Toast.LENGTH_LONG).show();
                                    }

                                }
                            }).start();

                        } else {
                            // Any other type is reported as an invalid phone number.
                            Toast.makeText(mContext, "Please use a valid phone number", Toast.LENGTH_SHORT).show();
                        }


                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                AppLog.getInstance().printToast(mContext, "Something went wrong with server");
            }
        });
        queue.add(stringRequest);
    }


    /**
     * Starts OTPValidationService and keeps its intent in service_intent so later sends can stop
     * it.
     */
    private void startOTPvalidationService() {
        service_intent = new Intent(mContext, OTPValidationService.class);
        service_intent.putExtra("KEY1", "Value to be used by the service");
        startService(service_intent);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; then, as with the back button, the user data is cleared
        // and number entry is opened.
        super.onBackPressed();
        mPref.clearUserPref("user_table");
        moveTo(UserValidationActivity.class, null);
    }

    /**
     * The GoogleApiClient callbacks required by the implemented interfaces have empty bodies.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


}
