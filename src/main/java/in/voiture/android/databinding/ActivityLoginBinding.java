/*
 * Gives typed access to activity_login: the constructor sets each public field once, and mCategory
 * carries the Category variable. The static inflate overloads create the view tree from
 * activity_login through ViewDataBinding.inflateInternal, while bind wraps a tree already
 * inflated. The overloads that take no component pass DataBindingUtil.getDefaultComponent(). A
 * subclass supplies setCategory and decides which inflated view lands in which field.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.activities.Login;

/**
 * Holds the activity_login views that have ids, plus the Login variable. loginLinearLayout is the
 * root view itself.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button signIn;

  @NonNull
  public final LinearLayout skipLoginLayout;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Null until setCategory stores a value; getCategory hands it back unchanged.
   */
  @Bindable
  protected Login mCategory;

  /**
   * Views arrive by position in the ASCII order of the field names. password and phone are both
   * EditText, and loginLinearLayout and skipLoginLayout are both LinearLayout, so a swap there
   * compiles and crosses the fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginLinearLayout, EditText password, EditText phone, Button signIn,
      LinearLayout skipLoginLayout, TextView txtForgotPassword, TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLinearLayout = loginLinearLayout;
    this.password = password;
    this.phone = phone;
    this.signIn = signIn;
    this.skipLoginLayout = skipLoginLayout;
    this.txtForgotPassword = txtForgotPassword;
    this.txtSignUp = txtSignUp;
  }

  public abstract void setCategory(@Nullable Login Category);

  @Nullable
  public Login getCategory() {
    return mCategory;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // root and attachToParent go to inflateInternal as given; the result type rests on the
    // activity_login layout id, not on a check here.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToParent, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for a caller that adds the root itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
