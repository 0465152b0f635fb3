package in.voiture.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import in.voiture.android.callbacks.OnActivityTransferCallback;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;

/**
 * Base for the app's activities outside MainActivity. It creates the preferences, the constants and
 * an API client that carries the saved user token, and moves on to the next screen.
 */
public abstract class ParentActivity extends AppCompatActivity implements OnActivityTransferCallback {

    protected GlobalConstant mConstant;
    protected UserPreferences mPref;
    protected ApiInterface2 apiInterface;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the subclass body runs, so subclasses can use these fields right after
        // super.onCreate.
        mContext = this;
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    /**
     * Starts the target activity, a non-null bundle travelling as the "BUNDLE" extra, then calls
     * onActivityTransfer. Called off the main thread (the splash timer), the work is posted to it;
     * on the main thread it runs at once.
     */
    protected void moveTo(final Class<?> target, @Nullable final Bundle extras) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, target);
                if (extras != null) {
                    intent.putExtra(mConstant.BUNDLE, extras);
                }
                startActivity(intent);
                onActivityTransfer();
            }
        });
    }
}
