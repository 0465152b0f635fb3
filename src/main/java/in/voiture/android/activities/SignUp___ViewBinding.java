/*
 * Connects the sign-in, submit and back views of SignUp__ to its onClick method and disconnects
 * them again in unbind. The views are looked up under one root view, which defaults to the
 * activity's decor view.
 */
package in.voiture.android.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.voiture.android.R;

public class SignUp___ViewBinding implements Unbinder {
  private SignUp__ target;

  private View viewTxtSignIn;

  private View viewSignUp;

  private View viewBack;

  @UiThread
  public SignUp___ViewBinding(SignUp__ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUp___ViewBinding(final SignUp__ target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the bound method in its
    // message. DebouncingOnClickListener drops clicks that arrive right after one it has handled,
    // so quick double taps do not act twice.
    view = Utils.findRequiredView(source, R.id.txtSignIn, "method 'onClick'");
    viewTxtSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.signUp, "method 'onClick'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    // A second unbind call fails; clearing the listeners and references lets the views drop the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtSignIn.setOnClickListener(null);
    viewTxtSignIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
