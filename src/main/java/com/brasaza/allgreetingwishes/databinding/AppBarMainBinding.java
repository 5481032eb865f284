/*
 * Binds the app bar layout. It keeps the toolbar include, wrapped in its own binding, and the
 * container view that hosts the navigation fragments.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import com.brasaza.allgreetingwishes.R;

public final class AppBarMainBinding {
  private final LinearLayout rootView;
  public final ToolBarBinding includedToolBar;
  public final FragmentContainerView navHostFragment;

  /**
   * Private, so instances come only through inflate or bind.
   */
  private AppBarMainBinding(LinearLayout rootView, ToolBarBinding includedToolBar, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.includedToolBar = includedToolBar;
    this.navHostFragment = navHostFragment;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppBarMainBinding inflate(LayoutInflater inflater) {
    // No parent, so the root takes its params from the layout alone and is not attached.
    return inflate(inflater, null, false);
  }

  public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, attaching is a separate addView after inflation and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static AppBarMainBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast throws. The toolbar include is bound
    // recursively, so includedToolBar's fields are ready when this returns.
    return new AppBarMainBinding((LinearLayout) rootView, ToolBarBinding.bind(Views.find(rootView, R.id.included_tool_bar)), Views.find(rootView, R.id.nav_host_fragment));
  }
}
