/*
 * Provides a panel whose add-to-cart button, once bookMyService has been called, opens a
 * ViewVehicleFragment for the service held in ServiceDetailFragment's static serviceid and
 * servicename. All three constructors call setup, which reads preferences, builds the API client
 * with the stored user token and finds the two child views, so the other methods depend on
 * construction having finished. A logged-out user is sent through a login dialog first, and the
 * dialog's success path builds the same fragment as the logged-in path.
 */
package in.voiture.android.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.callbacks.OnLoginCallbackListener;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.fragments.ServiceDetailFragment;
import in.voiture.android.fragments.ViewVehicleFragment;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;
import in.voiture.android.utils.AppLog;

public class Add_To_cart_Panel extends LinearLayout {

    private TextView  addToCart;
    private Context context;
    private ImageView addToWishList_tv;
    ServiceDetailFragment productDetail;
    private ProgressBar wishlist_progressbar;
    String productId;
    private final String WISHLIST_FLAG = "wishlist";
    private final String BUYNOW_FLAG = "buynow";
    private View view;
    private Button buy_now;
    private LinearLayout add_cart_progress;
    protected ApiInterface2 apiInterface;
    protected MainActivity mActivity;
    protected GlobalConstant mConstant;
    private UserPreferences mPref;

    public Add_To_cart_Panel(Context context) {
        super(context);
        this.context = context;

        setup();
    }

    public Add_To_cart_Panel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setup();
    }

    public Add_To_cart_Panel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setup();
    }


    private void setup() {

        mPref = new UserPreferences();
        mPref.preferencesInitialize(context);
        mConstant = new GlobalConstant();
        // The token is read once, at construction, and the client built here keeps it for the
        // panel's lifetime.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout to the panel, so view is the panel
        // itself and the lookups below search its inflated children.
        view = inflater.inflate(R.layout.add_to_cart_panel, this);
        addToCart = view.findViewById(R.id.addToCart);
        add_cart_progress = view.findViewById(R.id.add_cart_progress);

    }

    /**
     * Takes View visibility constants, so (View.VISIBLE, View.GONE) shows the progress row and
     * hides the button, and the reverse pair swaps them back.
     */
    public void setCartProgressVisibility(int progressVisibility, int addToCartVisibility){
        add_cart_progress.setVisibility(progressVisibility);
        addToCart.setVisibility(addToCartVisibility);
    }


    /**
     * Only installs the click listener, so a tap does nothing until this runs; calling it again
     * replaces the listener and the fragment manager it holds.
     */
    public void bookMyService(FragmentManager fragmentManager) {

        addToCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A logged-out tap shows the login dialog and a toast, and navigation then happens
                // only from the dialog's onSuccess.
                if(!mPref.isUserLoggedin()){
                    loginUser(fragmentManager);
                    AppLog.getInstance().printToast(context, "please login to continue");
                } else {
                    // The cast below requires the panel's context to be a MainActivity; any other
                    // context throws ClassCastException.
                    Fragment frag = new ViewVehicleFragment();
                    Bundle args = new Bundle();
                    // Concatenating with "" turns the static values into strings, so a null field
                    // arrives as the text null.
                    args.putString("id", "" + ServiceDetailFragment.serviceid);
                    args.putString("name", "" + ServiceDetailFragment.servicename);
                    frag.setArguments(args);
                    ((MainActivity) context).loadFragment(frag, true);
                }
            }
        });
    }

    private void loginUser(FragmentManager fragmentManager) {
        // The dialog is shown through the manager passed to bookMyService under the tag "dialog".
        UserValidationDialog.getInstance(context, "", new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                AppLog.getInstance().printToast(context, "Login Cancelled");
            }

            @Override
            public void onSuccess() {
                // The service id and name are read when login succeeds, not when the button was
                // tapped.
                Fragment frag = new ViewVehicleFragment();
                Bundle args = new Bundle();
                args.putString("id", "" + ServiceDetailFragment.serviceid);
                args.putString("name", "" + ServiceDetailFragment.servicename);
                frag.setArguments(args);
                ((MainActivity) context).loadFragment(frag, true);
            }
        }).show(fragmentManager, "dialog");
    }



}
