/*
 * Wires MainActivity's layout to the activity. The constructor fills the navigationView field and
 * attaches click listeners on menu, back, cart, search and home, and each listener forwards to
 * MainActivity.onClick. unbind reverses this by clearing the field and the listeners and releasing
 * the activity; a second call throws.
 */
package in.voiture.android.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import in.voiture.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewMenu;

  private View viewBack;

  private View viewCart;

  private View viewSearch;

  private View viewHome;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The field is filled with a type check, so a missing view or one that is not a NavigationView
    // fails here with the given description.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    viewMenu = view;
    // Debouncing drops a repeat click until the first has been handled, so one quick double tap on
    // back pops only one fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "method 'onClick'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
    viewHome = view;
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
    // The target is copied to a local first so its navigationView field can still be cleared after
    // this.target is set to null.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;

    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
