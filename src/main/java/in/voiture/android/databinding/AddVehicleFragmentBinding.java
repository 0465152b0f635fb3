/*
 * Gives typed access to eleven views of add_vehicle_fragment that have ids: nine EditTexts, a
 * Button and an ImageView, each stored once by the constructor. mCategory carries the
 * AddvehicleFragment value bound as Category. The static inflate overloads create the tree from
 * add_vehicle_fragment through ViewDataBinding.inflateInternal, and bind wraps a tree already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The root
 * view has no field here.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.fragments.AddvehicleFragment;

/**
 * Holds the add_vehicle_fragment views that have ids, plus the Category variable. A subclass
 * supplies setCategory and fills the views through the constructor.
 */
public abstract class AddVehicleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText addaddress;

  @NonNull
  public final Button addvehicle;

  @NonNull
  public final EditText carbikecolor;

  @NonNull
  public final EditText carbikenumber;

  @NonNull
  public final EditText fueltype;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final EditText parkinglotnumber;

  @NonNull
  public final EditText searchbrand;

  @NonNull
  public final EditText searchcarbike;

  @NonNull
  public final EditText selectparkingarea;

  @NonNull
  public final EditText timeslot;

  /**
   * Null until setCategory stores a value; getCategory returns it as is.
   */
  @Bindable
  protected AddvehicleFragment mCategory;

  /**
   * Parameters are stored in the fields of the same name, in the ASCII order of the names. The
   * Impl passes the views positionally in this order.
   */
  protected AddVehicleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addaddress, Button addvehicle, EditText carbikecolor, EditText carbikenumber,
      EditText fueltype, ImageView imgSearch, EditText parkinglotnumber, EditText searchbrand,
      EditText searchcarbike, EditText selectparkingarea, EditText timeslot) {
    super(_bindingComponent, _root, _localFieldCount);
    // With nine EditTexts in the list, swapping two arguments still compiles and crosses the
    // fields; only the positional order keeps each one right.
    this.addaddress = addaddress;
    this.addvehicle = addvehicle;
    this.carbikecolor = carbikecolor;
    this.carbikenumber = carbikenumber;
    this.fueltype = fueltype;
    this.imgSearch = imgSearch;
    this.parkinglotnumber = parkinglotnumber;
    this.searchbrand = searchbrand;
    this.searchcarbike = searchcarbike;
    this.selectparkingarea = selectparkingarea;
    this.timeslot = timeslot;
  }

  /**
   * The Impl in this package only assigns mCategory, with no dirty bit or rebind.
   */
  public abstract void setCategory(@Nullable AddvehicleFragment Category);

  @Nullable
  public AddvehicleFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static AddVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal as given, and the cast type rests on the
    // add_vehicle_fragment layout id.
    return ViewDataBinding.<AddVehicleFragmentBinding>inflateInternal(inflater, R.layout.add_vehicle_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for a caller that adds the root itself.
    return ViewDataBinding.<AddVehicleFragmentBinding>inflateInternal(inflater, R.layout.add_vehicle_fragment, null, false, component);
  }

  public static AddVehicleFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the overload below does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddVehicleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from add_vehicle_fragment, because the lookup is keyed on
    // that layout id.
    return (AddVehicleFragmentBinding)bind(component, view, R.layout.add_vehicle_fragment);
  }
}
