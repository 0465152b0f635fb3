package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.voiture.android.R;
import in.voiture.android.views.ChooseBrandDialog;

/**
 * Holds the choose_brand_dialog views that have ids, plus the Category variable. The brand dialog
 * and the cars-by-brand dialog both inflate this layout.
 */
public abstract class ChooseBrandDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView errormsg;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar progressbar;

  @Bindable
  protected ChooseBrandDialog mCategory;

  /**
   * Parameters are stored in the fields of the same name, in the ASCII order of the names. The
   * Impl passes the views positionally in this order.
   */
  protected ChooseBrandDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, RecyclerView addressRv, ImageView closeDialog, TextView errormsg,
      RelativeLayout layout, ProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.addressRv = addressRv;
    this.closeDialog = closeDialog;
    this.errormsg = errormsg;
    this.layout = layout;
    this.progressbar = progressbar;
  }

  public abstract void setCategory(@Nullable ChooseBrandDialog Category);

  @Nullable
  public ChooseBrandDialog getCategory() {
    return mCategory;
  }

  @NonNull
  public static ChooseBrandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseBrandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseBrandDialogBinding>inflateInternal(inflater, R.layout.choose_brand_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseBrandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseBrandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseBrandDialogBinding>inflateInternal(inflater, R.layout.choose_brand_dialog, null, false, component);
  }

  public static ChooseBrandDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseBrandDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from choose_brand_dialog, because the lookup is keyed on
    // that layout id.
    return (ChooseBrandDialogBinding)bind(component, view, R.layout.choose_brand_dialog);
  }
}
