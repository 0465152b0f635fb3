/*
 * Gives typed access to the user_validation_dialog layout: closeDialog, phone and submit, plus the
 * UserValidationDialog stored as Category. The inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.user_validation_dialog. The library builds the concrete subclass,
 * which hands the three views to the protected constructor in its parameter order.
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
import in.voiture.android.views.UserValidationDialog;

/**
 * Holds the user_validation_dialog views that have ids, plus the UserValidationDialog variable.
 */
public abstract class UserValidationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button submit;

  @Bindable
  protected UserValidationDialog mCategory;

  /**
   * Views arrive in the order closeDialog, phone, submit, and the subclass fills them from binding
   * slots 1, 2 and 3 in that order.
   */
  protected UserValidationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDialog, EditText phone, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.phone = phone;
    this.submit = submit;
  }

  /**
   * The subclass implements this as a plain assignment, so a change is not pushed to any view.
   */
  public abstract void setCategory(@Nullable UserValidationDialog Category);

  @Nullable
  public UserValidationDialog getCategory() {
    return mCategory;
  }

  @NonNull
  public static UserValidationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserValidationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<UserValidationDialogBinding>inflateInternal(inflater, R.layout.user_validation_dialog, root, attachToParent, component);
  }

  @NonNull
  public static UserValidationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserValidationDialogBinding>inflateInternal(inflater, R.layout.user_validation_dialog, null, false, component);
  }

  public static UserValidationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserValidationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from user_validation_dialog, as the lookup uses that layout
    // id.
    return (UserValidationDialogBinding)bind(component, view, R.layout.user_validation_dialog);
  }
}
