package in.voiture.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.voiture.android.R;

/**
 * Butter Knife binder. It routes taps on loginNow, txtSignUp and changePassword to target.onClick.
 */
public class MyVehicleFragment_ViewBinding implements Unbinder {
  private MyVehicleFragment target;

  /**
   * The bound views are kept so that unbind can detach their listeners.
   */
  private View view7f0800e7;

  private View view7f0801bc;

  private View view7f080073;

  @UiThread
  public MyVehicleFragment_ViewBinding(final MyVehicleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginNow, "method 'onClick'");
    view7f0800e7 = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSignUp, "method 'onClick'");
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onClick'");
    view7f080073 = view;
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
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
  }
}
