/*
 * Binds a layout whose root is itself the MaterialToolbar; with no children to resolve, binding is
 * only a cast.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.brasaza.allgreetingwishes.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolBarBinding {
  private final MaterialToolbar rootView;

  private ToolBarBinding(MaterialToolbar rootView) {
    this.rootView = rootView;
  }

  public MaterialToolbar getRoot() {
    return rootView;
  }

  public static ToolBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ToolBarBinding bind(View rootView) {
    // A tool_bar layout with any other root type throws ClassCastException here. Nothing can fail
    // through Views.find.
    return new ToolBarBinding((MaterialToolbar) rootView);
  }
}
