/*
 * Lets rows built from different layouts share one holder type by exposing a root and two child
 * views.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.brasaza.allgreetingwishes.R;
import com.brasaza.allgreetingwishes.databinding.Views;

// The app's shared binding of layouts with a root and two views: splash (d image, f ad container), preview
// page and saved page (d card, f image), quote page (d card, f text), sticker tab (d text, f line).
public final class TwoViewBinding {
  private final ViewGroup a;
  public final View d;
  public final View f;

  public TwoViewBinding(ViewGroup root, View d, View f, int kind, int unused) {
    this.a = root;
    this.d = d;
    this.f = f;
  }

  public ViewGroup getRoot() {
    return a;
  }

  public static TwoViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.saved_preview_row, parent, false);
    // inflate only ever builds the saved-preview row, resolving card into d and iv into f. Rows of
    // other layouts come through the constructor, whose callers resolve the views themselves.
    return new TwoViewBinding((ViewGroup) root, Views.find(root, R.id.card), Views.find(root, R.id.iv), 16, 0);
  }
}
