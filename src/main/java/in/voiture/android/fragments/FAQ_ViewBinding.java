/*
 * Binds the FAQ fragment's WebView and ProgressBar from its inflated root and clears them again.
 * The constructor looks up each view by id and type, so a missing or mistyped view fails when
 * binding rather than later in the fragment.
 */
package in.voiture.android.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.voiture.android.R;

/**
 * Fills FAQ.faq and FAQ.progress_bar from the fragment_faq layout.
 */
public class FAQ_ViewBinding implements Unbinder {
  private FAQ target;

  @UiThread
  public FAQ_ViewBinding(FAQ target, View source) {
    this.target = target;

    target.faq = Utils.findRequiredViewAsType(source, R.id.faq, "field 'faq'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQ target = this.target;
    // unbind may run only once per binding; a second call throws instead of nulling fields that
    // may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faq = null;
    target.progress_bar = null;
  }
}
