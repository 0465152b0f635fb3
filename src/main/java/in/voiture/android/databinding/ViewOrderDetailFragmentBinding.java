/*
 * Gives typed access to the eight views with ids in the view_order_detail_fragment layout, plus
 * the ViewOrderDetailFragment stored as Category. The views are a NestedScrollView, a ProgressBar,
 * a RecyclerView, four TextViews and an ImageView. Each inflate and bind overload ends in a
 * ViewDataBinding call keyed on R.layout.view_order_detail_fragment, and the library builds the
 * subclass, which maps layout slots onto the constructor's parameters. The fields are final and
 * set once, so they keep pointing at the views of the tree that was inflated.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import in.voiture.android.fragments.ViewOrderDetailFragment;

/**
 * Holds the view_order_detail_fragment views that have ids, plus the Category variable. A
 * subclass supplies setCategory and fills the views through the constructor.
 */
public abstract class ViewOrderDetailFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 7 of the subclass's array; it is the first parameter because its name sorts
   * first.
   */
  @NonNull
  public final RecyclerView myOrderdetailRecyclerView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView productImage1;

  @NonNull
  public final TextView productName1;

  @NonNull
  public final TextView productstatus;

  /**
   * Layout id progress_bar becomes this camel-case field, and the subclass fills it from slot 8.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Comes from layout id searched_data_panel in slot 1, but is passed seventh because s sorts
   * after p.
   */
  @NonNull
  public final NestedScrollView searchedDataPanel;

  @NonNull
  public final TextView viewOrderId;

  @Bindable
  protected ViewOrderDetailFragment mCategory;

  /**
   * Parameters are stored in the fields of the same name, in the ASCII order of the names. The
   * Impl passes the views positionally in this order.
   */
  protected ViewOrderDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myOrderdetailRecyclerView, TextView phone, ImageView productImage1,
      TextView productName1, TextView productstatus, ProgressBar progressBar,
      NestedScrollView searchedDataPanel, TextView viewOrderId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myOrderdetailRecyclerView = myOrderdetailRecyclerView;
    this.phone = phone;
    this.productImage1 = productImage1;
    this.productName1 = productName1;
    this.productstatus = productstatus;
    this.progressBar = progressBar;
    this.searchedDataPanel = searchedDataPanel;
    this.viewOrderId = viewOrderId;
  }

  /**
   * The subclass implements this as a plain assignment, so setting it updates no view.
   */
  public abstract void setCategory(@Nullable ViewOrderDetailFragment Category);

  @Nullable
  public ViewOrderDetailFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static ViewOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds getRoot() to
    // the tree itself.
    return ViewDataBinding.<ViewOrderDetailFragmentBinding>inflateInternal(inflater, R.layout.view_order_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from one.
    return ViewDataBinding.<ViewOrderDetailFragmentBinding>inflateInternal(inflater, R.layout.view_order_detail_fragment, null, false, component);
  }

  public static ViewOrderDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_order_detail_fragment, because the lookup is keyed
    // on that layout id.
    return (ViewOrderDetailFragmentBinding)bind(component, view, R.layout.view_order_detail_fragment);
  }
}
