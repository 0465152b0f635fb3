/*
 * Declares the views of the service_by_category_fragment layout as public fields and offers static
 * ways to get a binding for it. A binding comes either from inflating
 * R.layout.service_by_category_fragment or from binding a view already inflated from it. Overloads
 * without a component take DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads, which give the layout id to ViewDataBinding. A subclass supplies the views through
 * the protected constructor and implements setCategory for the ServiceByCategoryFragment held in
 * mCategory.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import in.voiture.android.fragments.ServiceByCategoryFragment;
import in.voiture.android.views.Internet_error_panel;

public abstract class ServiceByCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView errormsg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final LinearLayout productsPanel;

  /**
   * progress and progressBar are two separate ProgressBar views, and each field holds its own.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final LinearLayout titlePanel;

  @NonNull
  public final TextView titleTv;

  /**
   * This is null until set, and getCategory returns it unchanged.
   */
  @Bindable
  protected ServiceByCategoryFragment mCategory;

  /**
   * The subclass must pass views in exactly this order. progress and progressBar share a type, as
   * do titlePanel and productsPanel, so a swap still compiles but binds the wrong view.
   */
  protected ServiceByCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errormsg, NestedScrollView nestedScrollView,
      Internet_error_panel noInternetFoundPanel, LinearLayout productsPanel, ProgressBar progress,
      ProgressBar progressBar, RecyclerView rvProducts, LinearLayout titlePanel, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errormsg = errormsg;
    this.nestedScrollView = nestedScrollView;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.productsPanel = productsPanel;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
    this.titlePanel = titlePanel;
    this.titleTv = titleTv;
  }

  public abstract void setCategory(@Nullable ServiceByCategoryFragment Category);

  @Nullable
  public ServiceByCategoryFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static ServiceByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceByCategoryFragmentBinding>inflateInternal(inflater, R.layout.service_by_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<ServiceByCategoryFragmentBinding>inflateInternal(inflater, R.layout.service_by_category_fragment, null, false, component);
  }

  public static ServiceByCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceByCategoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a service_by_category_fragment layout, and the result is cast
    // to this type.
    return (ServiceByCategoryFragmentBinding)bind(component, view, R.layout.service_by_category_fragment);
  }
}
