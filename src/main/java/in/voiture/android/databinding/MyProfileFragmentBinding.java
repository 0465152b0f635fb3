/*
 * Declares typed references to the profile screen's views, twenty-three in all, plus one bindable
 * MyProfileFragment variable whose setter is left to a subclass. Instances come from inflating
 * my_profile_fragment through an inflate overload or from attaching to an existing view with bind.
 * Each path calls into ViewDataBinding and casts the result to this type. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads that take it
 * explicitly.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.voiture.android.R;
import in.voiture.android.fragments.MyProfileFragment;
import in.voiture.android.views.Internet_error_panel;

public abstract class MyProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appNameImg;

  @NonNull
  public final RelativeLayout cardView2;

  @NonNull
  public final LinearLayout cardView3;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final ImageView closeEdit;

  @NonNull
  public final ImageView edtprofile;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText fullNameEdt;

  /**
   * Typed as a plain TextView, unlike the EditText fullNameEdt, so only TextView methods are
   * reachable through this field without a cast.
   */
  @NonNull
  public final TextView fullNameEdt1;

  @NonNull
  public final TextInputLayout fullname;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final LinearLayout logout;

  /**
   * Typed as a TextView, not an EditText, so only TextView methods are reachable through this
   * field.
   */
  @NonNull
  public final TextView mobEditText;

  @NonNull
  public final RelativeLayout mobchangelayout;

  /**
   * Same Internet_error_panel view type as the order screen's field of this name, so code handling
   * one panel type serves both screens.
   */
  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView test1;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Stored only by the subclass's setCategory; getCategory returns it, or null until one is set.
   */
  @Bindable
  protected MyProfileFragment mCategory;

  /**
   * Each view is stored once in a final field. Parameters are positional and types repeat heavily
   * (seven TextViews, four LinearLayouts, three ImageViews, two RelativeLayouts and two
   * EditTexts), so a swapped pair compiles but binds the wrong view.
   */
  protected MyProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appNameImg, RelativeLayout cardView2, LinearLayout cardView3,
      TextView changePassword, ImageView closeEdit, ImageView edtprofile, EditText emailEditText,
      EditText fullNameEdt, TextView fullNameEdt1, TextInputLayout fullname,
      LinearLayout loginLayout, Button loginNow, LinearLayout logout, TextView mobEditText,
      RelativeLayout mobchangelayout, Internet_error_panel noInternetFoundPanel,
      LinearLayout profileLayout, ProgressBar progressBar, ScrollView scrollView,
      TextView submitBtn, TextView test, TextView test1, TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameImg = appNameImg;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.changePassword = changePassword;
    this.closeEdit = closeEdit;
    this.edtprofile = edtprofile;
    this.emailEditText = emailEditText;
    this.fullNameEdt = fullNameEdt;
    this.fullNameEdt1 = fullNameEdt1;
    this.fullname = fullname;
    this.loginLayout = loginLayout;
    this.loginNow = loginNow;
    this.logout = logout;
    this.mobEditText = mobEditText;
    this.mobchangelayout = mobchangelayout;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.profileLayout = profileLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
    this.test = test;
    this.test1 = test1;
    this.txtSignUp = txtSignUp;
  }

  /**
   * Abstract, so each subclass decides how a new fragment reference is stored and whether it
   * triggers a rebind.
   */
  public abstract void setCategory(@Nullable MyProfileFragment Category);

  @Nullable
  public MyProfileFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated view is added to root; a null root leaves it
    // unattached.
    return ViewDataBinding.<MyProfileFragmentBinding>inflateInternal(inflater, R.layout.my_profile_fragment, root, attachToParent, component);
  }

  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<MyProfileFragmentBinding>inflateInternal(inflater, R.layout.my_profile_fragment, null, false, component);
  }

  public static MyProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from my_profile_fragment; the result is cast to this type.
    return (MyProfileFragmentBinding)bind(component, view, R.layout.my_profile_fragment);
  }
}
