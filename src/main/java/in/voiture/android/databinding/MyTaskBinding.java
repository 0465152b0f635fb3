/*
 * Declares the view fields of the my_task layout and the static entry points that produce a
 * binding for it. A binding comes either from inflating R.layout.my_task or from attaching to a
 * view already inflated from it. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. The concrete subclass fills the fields through the protected
 * constructor and implements setCategory.
 */
package in.voiture.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import in.voiture.android.views.MyTaskDialog;

public abstract class MyTaskBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final LinearLayout closepanel;

  @NonNull
  public final TextView errormsg;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout upperpanel;

  /**
   * This is the one bindable variable. It is written by the subclass's setCategory, read back by
   * getCategory, and null until set.
   */
  @Bindable
  protected MyTaskDialog mCategory;

  /**
   * Arguments arrive in the order the subclass casts them from its bindings array. Swapping two
   * arguments of the same type, such as the two RelativeLayouts, would compile but point a field
   * at the wrong view.
   */
  protected MyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, RecyclerView addressRv, ImageView closeDialog,
      LinearLayout closepanel, TextView errormsg, RelativeLayout layout, ProgressBar progressbar,
      TextView type, LinearLayout upperpanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.addressRv = addressRv;
    this.closeDialog = closeDialog;
    this.closepanel = closepanel;
    this.errormsg = errormsg;
    this.layout = layout;
    this.progressbar = progressbar;
    this.type = type;
    this.upperpanel = upperpanel;
  }

  public abstract void setCategory(@Nullable MyTaskDialog Category);

  @Nullable
  public MyTaskDialog getCategory() {
    return mCategory;
  }

  @NonNull
  public static MyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and attachToRoot is passed through to say whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyTaskBinding>inflateInternal(inflater, R.layout.my_task, root, attachToRoot, component);
  }

  @NonNull
  public static MyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching the result anywhere.
    return ViewDataBinding.<MyTaskBinding>inflateInternal(inflater, R.layout.my_task, null, false, component);
  }

  public static MyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a my_task layout, and the result is cast to this type.
    return (MyTaskBinding)bind(component, view, R.layout.my_task);
  }
}
