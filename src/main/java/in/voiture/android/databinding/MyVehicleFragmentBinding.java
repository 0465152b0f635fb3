/*
 * Declares the view fields of the my_vehicle_fragment layout and the static ways to obtain its
 * binding. A binding comes either from inflating R.layout.my_vehicle_fragment or from binding a
 * view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand the layout
 * id to ViewDataBinding. The protected constructor fills the fields once, from the concrete
 * subclass. The MyVehicleFragment variable lives in mCategory, set by the subclass's setCategory
 * and read by getCategory.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.voiture.android.R;
import in.voiture.android.fragments.MyVehicleFragment;
import in.voiture.android.views.Internet_error_panel;

public abstract class MyVehicleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  /**
   * addVehicle and addvehicle differ only in letter case and hold two distinct views, from
   * R.id.addVehicle and R.id.addvehicle. Using the wrong one still compiles.
   */
  @NonNull
  public final TextView addVehicle;

  @NonNull
  public final TextView addvehicle;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final TextView noAddress;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final CardView userAddressInfo;

  @NonNull
  public final RecyclerView viewvehiclerv;

  /**
   * This is null until setCategory is called.
   */
  @Bindable
  protected MyVehicleFragment mCategory;

  /**
   * The parameter order is the contract with the subclass's casts. Several neighbouring parameters
   * share a type (TextView, LinearLayout, Button), so a swap compiles but binds the wrong view.
   */
  protected MyVehicleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, TextView addVehicle, TextView addvehicle, Button btnAddAddress,
      LinearLayout layout, LinearLayout loginLayout, Button loginNow, TextView noAddress,
      Internet_error_panel noInternetFoundPanel, ProgressBar progressbar, ScrollView scrollView,
      TextView txtSignUp, CardView userAddressInfo, RecyclerView viewvehiclerv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.addVehicle = addVehicle;
    this.addvehicle = addvehicle;
    this.btnAddAddress = btnAddAddress;
    this.layout = layout;
    this.loginLayout = loginLayout;
    this.loginNow = loginNow;
    this.noAddress = noAddress;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.progressbar = progressbar;
    this.scrollView = scrollView;
    this.txtSignUp = txtSignUp;
    this.userAddressInfo = userAddressInfo;
    this.viewvehiclerv = viewvehiclerv;
  }

  public abstract void setCategory(@Nullable MyVehicleFragment Category);

  @Nullable
  public MyVehicleFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static MyVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root may be null, and attachToRoot says whether the
    // new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyVehicleFragmentBinding>inflateInternal(inflater, R.layout.my_vehicle_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<MyVehicleFragmentBinding>inflateInternal(inflater, R.layout.my_vehicle_fragment, null, false, component);
  }

  public static MyVehicleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyVehicleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a my_vehicle_fragment layout, and the result is cast to this
    // type.
    return (MyVehicleFragmentBinding)bind(component, view, R.layout.my_vehicle_fragment);
  }
}
