/*
 * Declares the home screen's binding: thirteen non-null view fields taken from fragment_home, plus
 * a Home variable that the data binding runtime can set. Callers create it through the static
 * inflate methods, which inflate R.layout.fragment_home, or through bind on a view already
 * inflated from that layout. Both paths go through ViewDataBinding and return the binding cast to
 * this type. The constructor only stores the views it receives, and the abstract setCategory
 * leaves the variable's handling to the subclass.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import in.voiture.android.R;
import in.voiture.android.fragments.Home;
import in.voiture.android.views.Internet_error_panel;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the fragment_home views that have ids, plus the Home variable. FragmentHomeBindingImpl
 * fills the views through the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout categorieslayout;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final ViewPager pager;

  /**
   * progress and progressBar are both ProgressBar, and contentFrame and upperlayout are both
   * RelativeLayout, so their constructor arguments can be swapped without a compile error.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout simpleSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout upperlayout;

  @Bindable
  protected Home mCategory;

  /**
   * Views are stored in parameter order, which is alphabetical by field name. _localFieldCount
   * goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout categorieslayout, RecyclerView categoryRv,
      RelativeLayout contentFrame, FrameLayout frameLayout, CircleIndicator indicator,
      NestedScrollView nestedScrollView, Internet_error_panel noInternetFoundPanel, ViewPager pager,
      ProgressBar progress, ProgressBar progressBar, SwipeRefreshLayout simpleSwipeRefreshLayout,
      RelativeLayout upperlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categorieslayout = categorieslayout;
    this.categoryRv = categoryRv;
    this.contentFrame = contentFrame;
    this.frameLayout = frameLayout;
    this.indicator = indicator;
    this.nestedScrollView = nestedScrollView;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.pager = pager;
    this.progress = progress;
    this.progressBar = progressBar;
    this.simpleSwipeRefreshLayout = simpleSwipeRefreshLayout;
    this.upperlayout = upperlayout;
  }

  public abstract void setCategory(@Nullable Home Category);

  @Nullable
  public Home getCategory() {
    return mCategory;
  }

  /**
   * With attachToParent true, the inflated view is added to root; with false, root only supplies
   * layout parameters. The default component may be null when none was set.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_home, since the lookup uses that layout id, and the result
    // is cast to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
