/*
 * Keeps the app's Firebase instance-ID token in step with the backend. When the platform reports a
 * new token, onTokenRefresh fetches it, writes it to a private preference file, and then sends it
 * to the server through ApiInterface2. The server call is asynchronous. Only a 202 reply copies
 * the token into the user_table preferences as device_token, so that copy holds what the server
 * accepted, while the ah_firebase copy always holds the latest token.
 */
package in.voiture.android.FCM;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.model.AddVehicleResponse;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 1. when fcm token is  refreshed either becouse its expire or uninstall and install again etc.
 * 2. then it will call onTokenRefresh method
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{

    /**
     * Used only as the log tag in sendRegistrationToServer.
     */
    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();
    private GlobalConstant mConstant;

    /**
     * The Api interface 2.
     */
    protected ApiInterface2 apiInterface;

    /**
     * The Context.
     */
    protected Context mContext;

    /**
     * The user preferences.
     */
    protected UserPreferences mPref;

    /**
     * Firebase calls this when the token changes. The token is saved locally before the network
     * call, so it is kept even if the upload fails.
     */
    @Override
    public void onTokenRefresh()
    {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        storeRegIdInPref(refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Creates a fresh preferences helper and Retrofit client on every call, and passes the
     * user_token saved under user_table to Api.getClient. It posts the token without waiting for
     * the result.
     */
    private void sendRegistrationToServer(final String device_token)
    {
        mConstant = new GlobalConstant();
        Log.e(TAG, "sendRegistrationToServer");
        mPref = new UserPreferences();
        // Initialized with the application context before the read below; onResponse later writes
        // through this same mPref field.
        mPref.preferencesInitialize(getApplicationContext());
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        // enqueue returns at once and the callbacks run later, so device_token is saved only after
        // onTokenRefresh has returned.
        apiInterface.sendDeviceToken(device_token).enqueue(new Callback<AddVehicleResponse>() {
            @Override
            public void onResponse(Call<AddVehicleResponse> call, Response<AddVehicleResponse> response) {
                // Only status 202 counts as accepted. Any other code, 200 included, leaves the
                // stored device_token unchanged.
                if(response.code() == 202){
                    mPref.setDataInPref("user_table", "device_token",device_token);
                }
            }

            // Network and processing failures are dropped, so device_token keeps its previous
            // value.
            @Override
            public void onFailure(Call<AddVehicleResponse> call, Throwable t) {

            }
        });
    }

    // Stores the FCM token in the local shared preferences.
    private void storeRegIdInPref(String token)
    {
        // MODE_PRIVATE limits the ah_firebase file to this app. The regId key is overwritten on
        // each refresh.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        // commit writes to disk synchronously, so the token is stored before
        // sendRegistrationToServer starts.
        editor.commit();
    }
}
