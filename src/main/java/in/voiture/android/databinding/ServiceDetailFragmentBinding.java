/*
 * Declares the service detail screen's binding: twelve non-null view fields from
 * service_detail_fragment, plus a ServiceDetailFragment variable. The static inflate methods
 * inflate that layout, and bind wraps a view already inflated from it. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the overload that takes one, which
 * then calls into ViewDataBinding. The constructor only copies its arguments into the fields, and
 * the getter returns whatever the subclass's setCategory last stored.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import in.voiture.android.R;
import in.voiture.android.fragments.ServiceDetailFragment;
import in.voiture.android.views.Add_To_cart_Panel;
import in.voiture.android.views.Internet_error_panel;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the service_detail_fragment views that have ids, plus the Category variable. A subclass
 * supplies setCategory and fills the views through the constructor.
 */
public abstract class ServiceDetailFragmentBinding extends ViewDataBinding {
  /**
   * Sorts first among the fields because uppercase 'P' (0x50) comes before lowercase 'b' (0x62) in
   * ASCII, so it is the first view argument.
   */
  @NonNull
  public final RecyclerView Productsrv;

  /**
   * bottomCardView and optBottomCardView share the type Add_To_cart_Panel, so mixing up their
   * arguments compiles without error.
   */
  @NonNull
  public final Add_To_cart_Panel bottomCardView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final Add_To_cart_Panel optBottomCardView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final WebView postDescWebView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout similarProductsPanel;

  @Bindable
  protected ServiceDetailFragment mCategory;

  /**
   * Parameters are stored in the fields of the same name, in the ASCII order of the names. The
   * Impl passes the views positionally in this order.
   */
  protected ServiceDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView Productsrv, Add_To_cart_Panel bottomCardView, CardView cardView,
      CircleIndicator indicator, NestedScrollView nestedScrollView,
      Internet_error_panel noInternetFoundPanel, Add_To_cart_Panel optBottomCardView,
      ViewPager pager, WebView postDescWebView, TextView productName, ProgressBar progressBar,
      LinearLayout similarProductsPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Productsrv = Productsrv;
    this.bottomCardView = bottomCardView;
    this.cardView = cardView;
    this.indicator = indicator;
    this.nestedScrollView = nestedScrollView;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.optBottomCardView = optBottomCardView;
    this.pager = pager;
    this.postDescWebView = postDescWebView;
    this.productName = productName;
    this.progressBar = progressBar;
    this.similarProductsPanel = similarProductsPanel;
  }

  public abstract void setCategory(@Nullable ServiceDetailFragment Category);

  /**
   * Returns null before any setCategory call.
   */
  @Nullable
  public ServiceDetailFragment getCategory() {
    return mCategory;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ServiceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceDetailFragmentBinding>inflateInternal(inflater, R.layout.service_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root view is created without a container's layout
   * parameters.
   */
  @NonNull
  public static ServiceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceDetailFragmentBinding>inflateInternal(inflater, R.layout.service_detail_fragment, null, false, component);
  }

  /**
   * Uses the default component, which is null unless one was set through DataBindingUtil.
   */
  public static ServiceDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from service_detail_fragment, because the lookup is keyed on
    // that layout id.
    return (ServiceDetailFragmentBinding)bind(component, view, R.layout.service_detail_fragment);
  }
}
