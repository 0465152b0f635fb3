/*
 * Declares typed references to the order screen's views plus one bindable MyOrderFragment variable
 * whose setter a subclass supplies. The views include an error panel, two progress bars and a
 * recycler view. Callers get an instance by inflating my_order_fragment with an inflate overload
 * or by attaching to an existing view with bind. Both paths go through ViewDataBinding and cast
 * the result to this type. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads that take it.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.voiture.android.R;
import in.voiture.android.fragments.MyOrderFragment;
import in.voiture.android.views.Internet_error_panel;

public abstract class MyOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button continueShopping;

  @NonNull
  public final LinearLayout emptyOrdersLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final RecyclerView myOrdersRecyclerView;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView searchedDataPanel;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Stored only through the subclass's setCategory; getCategory hands back that reference, which
   * is null until one is set.
   */
  @Bindable
  protected MyOrderFragment mCategory;

  /**
   * All view fields are final and set here once. Parameters are positional and several types
   * repeat (two Buttons, two LinearLayouts and two ProgressBars), so a swapped pair would compile
   * yet bind the wrong views; _localFieldCount goes straight to the base class.
   */
  protected MyOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueShopping, LinearLayout emptyOrdersLayout, LinearLayout loginLayout,
      Button loginNow, RecyclerView myOrdersRecyclerView, Internet_error_panel noInternetFoundPanel,
      ProgressBar progress, ProgressBar progressBar, NestedScrollView searchedDataPanel,
      TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueShopping = continueShopping;
    this.emptyOrdersLayout = emptyOrdersLayout;
    this.loginLayout = loginLayout;
    this.loginNow = loginNow;
    this.myOrdersRecyclerView = myOrdersRecyclerView;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.progress = progress;
    this.progressBar = progressBar;
    this.searchedDataPanel = searchedDataPanel;
    this.txtSignUp = txtSignUp;
  }

  public abstract void setCategory(@Nullable MyOrderFragment Category);

  @Nullable
  public MyOrderFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static MyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated view is added to root; a null root leaves it
    // unattached.
    return ViewDataBinding.<MyOrderFragmentBinding>inflateInternal(inflater, R.layout.my_order_fragment, root, attachToParent, component);
  }

  @NonNull
  public static MyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the returned binding's root view has no parent
    // until the caller adds it.
    return ViewDataBinding.<MyOrderFragmentBinding>inflateInternal(inflater, R.layout.my_order_fragment, null, false, component);
  }

  public static MyOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from my_order_fragment; the result is cast to this type.
    return (MyOrderFragmentBinding)bind(component, view, R.layout.my_order_fragment);
  }
}
