/*
 * Connects MyVehicleFragment.onClick to the loginNow, txtSignUp and changePassword views found
 * under source. The constructor looks up each view, keeps a reference to it, and gives it a
 * debouncing click listener that forwards the click to the target. unbind removes the listeners
 * and drops every reference, and calling it twice throws.
 */
package in.voiture.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.voiture.android.R;

public class MyVehicleFragment_ViewBinding implements Unbinder {
  private MyVehicleFragment target;

  private View loginNowView;

  private View txtSignUpView;

  private View changePasswordView;

  @UiThread
  public MyVehicleFragment_ViewBinding(final MyVehicleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.loginNow, "method 'onClick'");
    loginNowView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSignUp, "method 'onClick'");
    txtSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings as already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases their references to the fragment along with the views.
    loginNowView.setOnClickListener(null);
    loginNowView = null;
    txtSignUpView.setOnClickListener(null);
    txtSignUpView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
