/*
 * Connects the login, sign-up and change-password views of a MyOrderFragment layout to its onClick
 * method, and removes those connections on unbind. The constructor keeps each view it finds so
 * that unbind can clear that view's listener and drop the reference.
 */
package in.voiture.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.voiture.android.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  private View loginNowView;

  private View txtSignUpView;

  private View changePasswordView;

  /**
   * Utils.findRequiredView throws an exception naming onClick if an id is missing from source.
   * Each DebouncingOnClickListener ignores a click that arrives before the previous one has been
   * released.
   */
  @UiThread
  public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginNow, "method 'onClick'");
    loginNowView = view;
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
    // target serves as the bound flag, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginNowView.setOnClickListener(null);
    loginNowView = null;
    txtSignUpView.setOnClickListener(null);
    txtSignUpView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
