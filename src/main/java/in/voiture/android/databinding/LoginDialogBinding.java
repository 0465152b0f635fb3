/*
 * Declares typed references to the login dialog's views plus one bindable LoginDialog variable,
 * leaving the storing of that variable to a subclass. Instances come either from inflating the
 * login_dialog layout with one of the inflate methods or from attaching to an existing view with
 * bind. Each path calls into ViewDataBinding and casts the result to this type. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.voiture.android.R;
import in.voiture.android.views.LoginDialog;

public abstract class LoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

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

  @NonNull
  public final TextView txtSkipLogin;

  /**
   * Written only by a subclass's setCategory; getCategory returns the last value stored, or null
   * if none was set.
   */
  @Bindable
  protected LoginDialog mCategory;

  /**
   * The view arguments are stored in final fields, so each public field refers to the same view
   * for this binding's lifetime. Callers must pass views in parameter order, since pairs such as
   * the two EditTexts, the two ImageViews or the two TextInputLayouts would still compile if
   * swapped.
   */
  protected LoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, ImageView closeDialog, TextInputLayout emailLayout,
      LinearLayout loginLinearLayout, EditText password, TextInputLayout passwordLayout,
      EditText phone, Button signIn, LinearLayout skipLoginLayout, TextView txtForgotPassword,
      TextView txtSignUp, TextView txtSkipLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.closeDialog = closeDialog;
    this.emailLayout = emailLayout;
    this.loginLinearLayout = loginLinearLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.phone = phone;
    this.signIn = signIn;
    this.skipLoginLayout = skipLoginLayout;
    this.txtForgotPassword = txtForgotPassword;
    this.txtSignUp = txtSignUp;
    this.txtSkipLogin = txtSkipLogin;
  }

  public abstract void setCategory(@Nullable LoginDialog Category);

  @Nullable
  public LoginDialog getCategory() {
    return mCategory;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new view is added to root; with a null root it is left without
    // a parent.
    return ViewDataBinding.<LoginDialogBinding>inflateInternal(inflater, R.layout.login_dialog, root, attachToParent, component);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginDialogBinding>inflateInternal(inflater, R.layout.login_dialog, null, false, component);
  }

  public static LoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from login_dialog; the cast relies on that
    // layout id.
    return (LoginDialogBinding)bind(component, view, R.layout.login_dialog);
  }
}
