/*
 * Connects ChangePasswordFragment to its layout. The constructor finds the required changePassword
 * view and gives it a click listener that calls target.onViewClicked. unbind drops both references
 * and refuses a second call.
 */
package in.voiture.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.voiture.android.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View changePasswordButton;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;
    // findRequiredView throws if the id is absent; the string names the method for that error
    // message.
    changePasswordButton = Utils.findRequiredView(source, R.id.changePassword, "method 'onViewClicked'");
    // A debouncing listener drops repeated taps in quick succession, so one press starts one
    // request.
    changePasswordButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
  }
}
