/*
 * Base class for the app's fragments. It sets up the shared context, the host MainActivity,
 * constants, preferences and a Retrofit ApiInterface2. The client is built with the user_token
 * stored under user_table, and rebuilt on each onResume and through updateParentObjects so later
 * requests pick up a token stored after creation. onStart hides MainActivity's static notification
 * and search views; subclasses call super.onStart and then set their own toolbar state.
 */
package in.voiture.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.voiture.android.activities.MainActivity;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;

public class ParentFragment extends Fragment {

    protected GlobalConstant mConstant;
    protected UserPreferences mPref;
    protected ApiInterface2 apiInterface;
    protected Context mContext;
    protected MainActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException.
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        // preferencesInitialize must run before getPrefData, which the next line calls.
        mPref.preferencesInitialize(mContext);
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        MainActivity.notification.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    /**
     * Called after a login, for example from MyVehicleFragment, so calls made before the next
     * onResume use the new token.
     */
    protected void updateParentObjects() {
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }
}
