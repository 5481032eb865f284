/*
 * Binds the main activity layout. It keeps the drawer root, the included app bar and the drawer
 * menu, and wraps each include in its own binding.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.drawerlayout.widget.DrawerLayout;
import com.brasaza.allgreetingwishes.R;

public final class ActivityMainBinding {
  /**
   * rootView and drawer are the same object, because the root view is the drawer.
   */
  private final DrawerLayout rootView;
  public final AppBarMainBinding appBar;
  public final DrawerLayout drawer;
  public final DrawerMenuBinding drawerMenu;

  private ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBar, DrawerLayout drawer, DrawerMenuBinding drawerMenu) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawer = drawer;
    this.drawerMenu = drawerMenu;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so a parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // The nested bindings are built from the included views found by id, so their own fields are
    // filled at the same time.
    return new ActivityMainBinding((DrawerLayout) rootView, AppBarMainBinding.bind(Views.find(rootView, R.id.app_bar)), (DrawerLayout) rootView, DrawerMenuBinding.bind(Views.find(rootView, R.id.drawer_menu)));
  }
}
