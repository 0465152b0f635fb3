/*
 * Turns an inflated root view and its layout resource id into the matching typed binding object,
 * and answers the reverse lookups the binding framework asks for. getDataBinder first maps the
 * resource id to a dense local code through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root
 * view's tag to equal the one string expected for that layout before constructing the binding.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString turns a
 * bindable property id back into its name. All three tables are filled once in static initializers
 * and only read afterwards, so the layout entries in the tables and the switch cases must be
 * edited together.
 */
package in.voiture.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.databinding.ActivityLoginBindingImpl;
import in.voiture.android.databinding.ActivitySignupBindingImpl;
import in.voiture.android.databinding.AddVehicleFragmentBindingImpl;
import in.voiture.android.databinding.ChangePaaswordFragmentBindingImpl;
import in.voiture.android.databinding.ChooseBrandDialogBindingImpl;
import in.voiture.android.databinding.FragmentHomeBindingImpl;
import in.voiture.android.databinding.LoginDialogBindingImpl;
import in.voiture.android.databinding.MyOrderFragmentBindingImpl;
import in.voiture.android.databinding.MyProfileFragmentBindingImpl;
import in.voiture.android.databinding.MyTaskBindingImpl;
import in.voiture.android.databinding.MyVehicleFragmentBindingImpl;
import in.voiture.android.databinding.ServiceByCategoryFragmentBindingImpl;
import in.voiture.android.databinding.ServiceDetailFragmentBindingImpl;
import in.voiture.android.databinding.SignupDialogBindingImpl;
import in.voiture.android.databinding.UserValidationActivityBindingImpl;
import in.voiture.android.databinding.UserValidationDialogBindingImpl;
import in.voiture.android.databinding.ViewOrderDetailFragmentBindingImpl;
import in.voiture.android.databinding.ViewVehicleFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run densely from 1 to 18, one per layout; they must stay positive because 0 is
   * what the lookup returns for an unknown resource id.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYSIGNUP = 2;

  private static final int LAYOUT_ADDVEHICLEFRAGMENT = 3;

  private static final int LAYOUT_CHANGEPAASWORDFRAGMENT = 4;

  private static final int LAYOUT_CHOOSEBRANDDIALOG = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_LOGINDIALOG = 7;

  private static final int LAYOUT_MYORDERFRAGMENT = 8;

  private static final int LAYOUT_MYPROFILEFRAGMENT = 9;

  private static final int LAYOUT_MYTASK = 10;

  private static final int LAYOUT_MYVEHICLEFRAGMENT = 11;

  private static final int LAYOUT_SERVICEBYCATEGORYFRAGMENT = 12;

  private static final int LAYOUT_SERVICEDETAILFRAGMENT = 13;

  private static final int LAYOUT_SIGNUPDIALOG = 14;

  private static final int LAYOUT_USERVALIDATIONACTIVITY = 15;

  private static final int LAYOUT_USERVALIDATIONDIALOG = 16;

  private static final int LAYOUT_VIEWORDERDETAILFRAGMENT = 17;

  private static final int LAYOUT_VIEWVEHICLEFRAGMENT = 18;

  /**
   * Maps R.layout resource ids to the local codes above; the capacity of 18 matches the number of
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // A layout left out of this table makes getDataBinder return null for it even if a switch case
    // exists, since the lookup then yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_vehicle_fragment, LAYOUT_ADDVEHICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_paasword_fragment, LAYOUT_CHANGEPAASWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_brand_dialog, LAYOUT_CHOOSEBRANDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog, LAYOUT_LOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_fragment, LAYOUT_MYORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_fragment, LAYOUT_MYPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_task, LAYOUT_MYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_vehicle_fragment, LAYOUT_MYVEHICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_by_category_fragment, LAYOUT_SERVICEBYCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_detail_fragment, LAYOUT_SERVICEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_dialog, LAYOUT_SIGNUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_validation_activity, LAYOUT_USERVALIDATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_validation_dialog, LAYOUT_USERVALIDATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_fragment, LAYOUT_VIEWORDERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vehicle_fragment, LAYOUT_VIEWVEHICLEFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id gives null, a known one with
   * no tag throws RuntimeException, and a tag that differs from the expected string throws
   * IllegalArgumentException. Example: R.layout.my_task maps to code 10, the tag must be
   * "layout/my_task_0", and a MyTaskBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which the positive check below treats
    // as not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that a missing tag fails the same way for every
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so no case falls through into the next; all 18 codes
      // in the table have a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // equals is called on the literal, so a tag of another type, such as an Integer, just
          // fails the comparison and reaches the exception rather than a ClassCastException.
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDVEHICLEFRAGMENT: {
          if("layout/add_vehicle_fragment_0".equals(tag)) {
            return new AddVehicleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_vehicle_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPAASWORDFRAGMENT: {
          if("layout/change_paasword_fragment_0".equals(tag)) {
            return new ChangePaaswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_paasword_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEBRANDDIALOG: {
          if("layout/choose_brand_dialog_0".equals(tag)) {
            return new ChooseBrandDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_brand_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDIALOG: {
          if("layout/login_dialog_0".equals(tag)) {
            return new LoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDERFRAGMENT: {
          if("layout/my_order_fragment_0".equals(tag)) {
            return new MyOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPROFILEFRAGMENT: {
          if("layout/my_profile_fragment_0".equals(tag)) {
            return new MyProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
        }
        // Same pattern as every case: the string is "layout/" plus the layout name plus "_0",
        // matching the key used in InnerLayoutIdLookup.
        case  LAYOUT_MYTASK: {
          if("layout/my_task_0".equals(tag)) {
            return new MyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_task is invalid. Received: " + tag);
        }
        case  LAYOUT_MYVEHICLEFRAGMENT: {
          if("layout/my_vehicle_fragment_0".equals(tag)) {
            return new MyVehicleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_vehicle_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEBYCATEGORYFRAGMENT: {
          if("layout/service_by_category_fragment_0".equals(tag)) {
            return new ServiceByCategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_by_category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEDETAILFRAGMENT: {
          if("layout/service_detail_fragment_0".equals(tag)) {
            return new ServiceDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPDIALOG: {
          if("layout/signup_dialog_0".equals(tag)) {
            return new SignupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVALIDATIONACTIVITY: {
          if("layout/user_validation_activity_0".equals(tag)) {
            return new UserValidationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_validation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVALIDATIONDIALOG: {
          if("layout/user_validation_dialog_0".equals(tag)) {
            return new UserValidationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_validation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILFRAGMENT: {
          if("layout/view_order_detail_fragment_0".equals(tag)) {
            return new ViewOrderDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_fragment is invalid. Received: " + tag);
        }
        // Last of the 18 cases; adding a layout means a new constant, a lookup entry, a case here
        // and a tag entry below.
        case  LAYOUT_VIEWVEHICLEFRAGMENT: {
          if("layout/view_vehicle_fragment_0".equals(tag)) {
            return new ViewVehicleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vehicle_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array gives null at once.
   * With no cases in the switch, every call ends in null, except that a known layout whose first
   * view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/login_dialog_0" yields
   * R.layout.login_dialog, while a null or unrecognised tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; returning tmpVal directly for an unknown tag would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable property name for an id, for example 1 gives "category". For any id other
   * than 0, 1 or 2, SparseArray.get returns null, which is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh single-element list on every call, holding a new instance of the base adapters
   * library's mapper next to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the table is built only when the class is first used, which
   * happens on the first convertBrIdToString call. Its three keys mirror the constants in BR and
   * must change with them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "object");
    }
  }

  /**
   * Built lazily on the first getLayoutId call. Keys are the same tag strings compared in
   * getDataBinder and values are resource ids, so each entry here should match one entry in
   * INTERNAL_LAYOUT_ID_LOOKUP and one switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // A duplicate tag key here would silently replace the earlier entry, so each tag must name
      // exactly one layout.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/add_vehicle_fragment_0", R.layout.add_vehicle_fragment);
      sKeys.put("layout/change_paasword_fragment_0", R.layout.change_paasword_fragment);
      sKeys.put("layout/choose_brand_dialog_0", R.layout.choose_brand_dialog);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/login_dialog_0", R.layout.login_dialog);
      sKeys.put("layout/my_order_fragment_0", R.layout.my_order_fragment);
      sKeys.put("layout/my_profile_fragment_0", R.layout.my_profile_fragment);
      sKeys.put("layout/my_task_0", R.layout.my_task);
      sKeys.put("layout/my_vehicle_fragment_0", R.layout.my_vehicle_fragment);
      sKeys.put("layout/service_by_category_fragment_0", R.layout.service_by_category_fragment);
      sKeys.put("layout/service_detail_fragment_0", R.layout.service_detail_fragment);
      sKeys.put("layout/signup_dialog_0", R.layout.signup_dialog);
      sKeys.put("layout/user_validation_activity_0", R.layout.user_validation_activity);
      sKeys.put("layout/user_validation_dialog_0", R.layout.user_validation_dialog);
      sKeys.put("layout/view_order_detail_fragment_0", R.layout.view_order_detail_fragment);
      sKeys.put("layout/view_vehicle_fragment_0", R.layout.view_vehicle_fragment);
    }
  }
}
