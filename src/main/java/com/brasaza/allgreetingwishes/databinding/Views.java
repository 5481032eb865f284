/*
 * Generic lookup that the bind methods use for every child view.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.View;

// The required-view lookup of the binding classes: a missing view fails as a generated binding does.
public final class Views {
  private Views() {}

  @SuppressWarnings("unchecked")
  public static <T extends View> T find(View root, int id) {
    View v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    // The cast is unchecked, so a view of the wrong type throws ClassCastException at the caller's
    // assignment, not here.
    return (T) v;
  }
}
