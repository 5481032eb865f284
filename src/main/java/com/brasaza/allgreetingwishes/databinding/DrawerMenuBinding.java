/*
 * Binds the drawer menu layout and keeps its root and the tvVr group.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.brasaza.allgreetingwishes.R;

public final class DrawerMenuBinding {
  private final LinearLayout rootView;
  public final LinearLayout tvVr;

  /**
   * Private, so instances come only through inflate or bind.
   */
  private DrawerMenuBinding(LinearLayout rootView, LinearLayout tvVr) {
    this.rootView = rootView;
    this.tvVr = tvVr;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DrawerMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrawerMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is added after inflation only when asked, and a non-null parent is needed in that
    // case.
    View root = inflater.inflate(R.layout.drawer_menu, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DrawerMenuBinding bind(View rootView) {
    // bind also serves the menu already inside the main activity layout, which ActivityMainBinding
    // hands in as its drawer_menu child.
    return new DrawerMenuBinding((LinearLayout) rootView, Views.find(rootView, R.id.tv_vr));
  }
}
