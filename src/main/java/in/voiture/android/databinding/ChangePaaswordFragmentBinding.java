/*
 * Gives typed access to three views of change_paasword_fragment that have ids, a Button and two
 * EditTexts, each stored once by the constructor. mCategory carries the ChangePasswordFragment
 * value bound as Category. The static inflate overloads create the tree from that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass supplies setCategory.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.fragments.ChangePasswordFragment;

/**
 * Holds the change_paasword_fragment views that have ids, plus the ChangePasswordFragment
 * variable.
 */
public abstract class ChangePaaswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button changePassword;

  @NonNull
  public final EditText newpassword;

  @NonNull
  public final EditText oldpassword;

  /**
   * Null until setCategory stores a value; getCategory returns it as is.
   */
  @Bindable
  protected ChangePasswordFragment mCategory;

  /**
   * Views arrive by position in the ASCII order of the names, so newpassword precedes oldpassword.
   * Both are EditText, so swapping them compiles and crosses the fields.
   */
  protected ChangePaaswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePassword, EditText newpassword, EditText oldpassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.newpassword = newpassword;
    this.oldpassword = oldpassword;
  }

  public abstract void setCategory(@Nullable ChangePasswordFragment Category);

  @Nullable
  public ChangePasswordFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static ChangePaaswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePaaswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    // root and attachToParent go to inflateInternal as given, and the cast type rests on the
    // layout id.
    return ViewDataBinding.<ChangePaaswordFragmentBinding>inflateInternal(inflater, R.layout.change_paasword_fragment, root, attachToParent, component);
  }

  @NonNull
  public static ChangePaaswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePaaswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for a caller that adds the root itself.
    return ViewDataBinding.<ChangePaaswordFragmentBinding>inflateInternal(inflater, R.layout.change_paasword_fragment, null, false, component);
  }

  public static ChangePaaswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePaaswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the change_paasword_fragment layout id and casts the result.
    return (ChangePaaswordFragmentBinding)bind(component, view, R.layout.change_paasword_fragment);
  }
}
