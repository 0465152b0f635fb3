/*
 * Connects the four clickable views of Login's layout to Login.onClick and later detaches them.
 * The constructor looks each view up under the given root and keeps a reference to it. unbind
 * removes the listeners and drops every reference, including the target, so the views stop holding
 * the activity.
 */
package in.voiture.android.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.voiture.android.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View viewTxtSignUp;

  private View viewTxtForgotPassword;

  private View viewSkipLoginLayout;

  private View viewSignIn;

  @UiThread
  public Login_ViewBinding(Login target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming "method 'onClick'" if the layout lacks this id,
    // so a renamed view breaks binding when the screen opens.
    view = Utils.findRequiredView(source, R.id.txtSignUp, "method 'onClick'");
    viewTxtSignUp = view;
    // The debouncing listener drops a repeated click until the first one has been handled on the
    // main thread, so a double tap on sign-in does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgotPassword, "method 'onClick'");
    viewTxtForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipLoginLayout, "method 'onClick'");
    viewSkipLoginLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signIn, "method 'onClick'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtSignUp.setOnClickListener(null);
    viewTxtSignUp = null;
    viewTxtForgotPassword.setOnClickListener(null);
    viewTxtForgotPassword = null;
    viewSkipLoginLayout.setOnClickListener(null);
    viewSkipLoginLayout = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
  }
}
