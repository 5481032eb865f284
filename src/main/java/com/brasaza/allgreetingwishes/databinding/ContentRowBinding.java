/*
 * Pairs a row's root group with its one content view. Unlike the other bindings it inflates
 * nothing, so the caller supplies both views.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.View;
import android.view.ViewGroup;

// The app's shared binding of quotes_row (c text) and frame_row (c image).
public final class ContentRowBinding {
  private final ViewGroup root;
  public final View c;

  public ContentRowBinding(ViewGroup root, View c) {
    this.root = root;
    this.c = c;
  }

  public ViewGroup getRoot() {
    return root;
  }
}
