/*
 * Gives typed access to the eight views with ids in view_vehicle_fragment, including the custom
 * Internet_error_panel, plus the ViewVehicleFragment stored as Category. The inflate and bind
 * overloads resolve through ViewDataBinding with R.layout.view_vehicle_fragment. The library
 * builds the subclass, which casts layout slots to these types and passes them to the constructor.
 * The final fields are set once from that tree and never reassigned.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.voiture.android.R;
import in.voiture.android.fragments.ViewVehicleFragment;
import in.voiture.android.views.Internet_error_panel;

/**
 * Holds the view_vehicle_fragment views that have ids, plus the Category variable. A subclass
 * supplies setCategory and fills the views through the constructor.
 */
public abstract class ViewVehicleFragmentBinding extends ViewDataBinding {
  /**
   * Comes from slot 1, a RelativeLayout separate from the root in slot 0.
   */
  @NonNull
  public final RelativeLayout activityMain;

  /**
   * addVehicle and addvehicle are two TextViews told apart only by case. addVehicle comes first in
   * the parameters because V (86) sorts before v (118); it comes from slot 6, and addvehicle from
   * slot 2.
   */
  @NonNull
  public final TextView addVehicle;

  @NonNull
  public final TextView addvehicle;

  /**
   * Layout id btn_addAddress becomes this field, and the subclass fills it from slot 4.
   */
  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final LinearLayout layout;

  /**
   * Typed as the app's own Internet_error_panel, so the subclass's cast of slot 8 fails if the
   * layout uses another class there.
   */
  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView viewvehiclerv;

  @Bindable
  protected ViewVehicleFragment mCategory;

  /**
   * Parameters are stored in the fields of the same name, in the ASCII order of the names. The
   * Impl passes the views positionally in this order.
   */
  protected ViewVehicleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, TextView addVehicle, TextView addvehicle, Button btnAddAddress,
      LinearLayout layout, Internet_error_panel noInternetFoundPanel, ProgressBar progressbar,
      RecyclerView viewvehiclerv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.addVehicle = addVehicle;
    this.addvehicle = addvehicle;
    this.btnAddAddress = btnAddAddress;
    this.layout = layout;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.progressbar = progressbar;
    this.viewvehiclerv = viewvehiclerv;
  }

  public abstract void setCategory(@Nullable ViewVehicleFragment Category);

  @Nullable
  public ViewVehicleFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static ViewVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller then attaches
    // getRoot() itself.
    return ViewDataBinding.<ViewVehicleFragmentBinding>inflateInternal(inflater, R.layout.view_vehicle_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ViewVehicleFragmentBinding>inflateInternal(inflater, R.layout.view_vehicle_fragment, null, false, component);
  }

  public static ViewVehicleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVehicleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_vehicle_fragment, because the lookup is keyed on
    // that layout id.
    return (ViewVehicleFragmentBinding)bind(component, view, R.layout.view_vehicle_fragment);
  }
}
