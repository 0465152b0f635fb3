/*
 * Declares the sign-up dialog's binding: thirteen non-null view fields from signup_dialog,
 * covering the sign-up inputs and the OTP panel with its resend views, plus a SignupDialog
 * variable. Callers obtain it through the static inflate methods, which inflate that layout, or
 * through bind on a view already inflated from it. Each path delegates to ViewDataBinding with the
 * default component unless one is passed. The constructor only copies its arguments, so which view
 * fills which field depends on the argument order the subclass uses.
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

import in.voiture.android.R;
import in.voiture.android.views.OtpView;
import in.voiture.android.views.SignupDialog;

/**
 * Holds the signup_dialog views that have ids, plus the Category variable. A subclass supplies
 * setCategory and fills the views through the constructor.
 */
public abstract class SignupDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * email, password, phone and username are all EditText, so their constructor arguments can be
   * swapped without a compile error. The same holds for the four TextView fields.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final LinearLayout otpPanel;

  @NonNull
  public final TextView otpVerified;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView resendWaitingMsg;

  @NonNull
  public final Button signUp;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final EditText username;

  @Bindable
  protected SignupDialog mCategory;

  /**
   * Parameters are stored in the fields of the same name, in the ASCII order of the names. The
   * Impl passes the views positionally in this order.
   */
  protected SignupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText email, LinearLayout loginLinearLayout, LinearLayout otpPanel,
      TextView otpVerified, OtpView otpView, EditText password, EditText phone, TextView resendCode,
      TextView resendWaitingMsg, Button signUp, TextView txtSignIn, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.email = email;
    this.loginLinearLayout = loginLinearLayout;
    this.otpPanel = otpPanel;
    this.otpVerified = otpVerified;
    this.otpView = otpView;
    this.password = password;
    this.phone = phone;
    this.resendCode = resendCode;
    this.resendWaitingMsg = resendWaitingMsg;
    this.signUp = signUp;
    this.txtSignIn = txtSignIn;
    this.username = username;
  }

  public abstract void setCategory(@Nullable SignupDialog Category);

  /**
   * Returns null before any value is set.
   */
  @Nullable
  public SignupDialog getCategory() {
    return mCategory;
  }

  /**
   * With attachToRoot true, the view is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static SignupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignupDialogBinding>inflateInternal(inflater, R.layout.signup_dialog, root, attachToRoot, component);
  }

  /**
   * Passes null for the parent and false, so no container's layout parameters are applied.
   */
  @NonNull
  public static SignupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignupDialogBinding>inflateInternal(inflater, R.layout.signup_dialog, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  public static SignupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from signup_dialog, because the lookup is keyed on that
    // layout id.
    return (SignupDialogBinding)bind(component, view, R.layout.signup_dialog);
  }
}
