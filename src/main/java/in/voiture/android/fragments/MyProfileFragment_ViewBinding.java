/*
 * Connects five views of a MyProfileFragment layout to its two click handlers, and removes those
 * connections on unbind. Close and submit go to onViewClicked, login and sign-up go to onClick,
 * and change-password calls both. Each view found is kept in a field so that unbind can clear its
 * listener and drop the reference.
 */
package in.voiture.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.voiture.android.R;

public class MyProfileFragment_ViewBinding implements Unbinder {
  private MyProfileFragment target;

  private View closeEditView;

  private View submitBtnView;

  private View changePasswordView;

  private View loginNowView;

  private View txtSignUpView;

  /**
   * Utils.findRequiredView throws if an id is missing from source, and its message names the
   * methods bound to that view. Each DebouncingOnClickListener ignores a click that arrives before
   * the previous one has been released.
   */
  @UiThread
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeEdit, "method 'onViewClicked'");
    closeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A view can have only one click listener, so both handlers share this one. onViewClicked runs
    // first and loads ChangePasswordFragment, then onClick runs, and its case for this id does
    // nothing.
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onViewClicked' and method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
        target.onClick(clicked);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // target serves as the bound flag, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeEditView.setOnClickListener(null);
    closeEditView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
    txtSignUpView.setOnClickListener(null);
    txtSignUpView = null;
  }
}
