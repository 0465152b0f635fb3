/*
 * Gives typed access to the user_validation_activity layout: the back ImageView and the phone
 * EditText, plus the UserValidationActivity stored as the Category variable. Every inflate and
 * bind overload ends in a ViewDataBinding call keyed on R.layout.user_validation_activity. The
 * library answers with the concrete subclass, which passes the views it found into the protected
 * constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.activities.UserValidationActivity;

/**
 * Holds the user_validation_activity views that have ids, plus the UserValidationActivity
 * variable. The Continue and Skip controls call the activity through android:onClick.
 */
public abstract class UserValidationActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText phone;

  @Bindable
  protected UserValidationActivity mCategory;

  /**
   * _localFieldCount counts the observable fields the subclass watches; the subclass shown passes
   * 0.
   */
  protected UserValidationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.phone = phone;
  }

  /**
   * Left abstract so the subclass decides what storing the variable triggers; the subclass here
   * only assigns mCategory.
   */
  public abstract void setCategory(@Nullable UserValidationActivity Category);

  @Nullable
  public UserValidationActivity getCategory() {
    return mCategory;
  }

  @NonNull
  public static UserValidationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserValidationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<UserValidationActivityBinding>inflateInternal(inflater, R.layout.user_validation_activity, root, attachToParent, component);
  }

  @NonNull
  public static UserValidationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserValidationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserValidationActivityBinding>inflateInternal(inflater, R.layout.user_validation_activity, null, false, component);
  }

  public static UserValidationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserValidationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from user_validation_activity, since the lookup is keyed on that layout
    // id.
    return (UserValidationActivityBinding)bind(component, view, R.layout.user_validation_activity);
  }
}
