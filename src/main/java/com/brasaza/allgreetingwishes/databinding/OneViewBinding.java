/*
 * Lets rows built from different layouts share one holder type by exposing only a root and one
 * child view.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.brasaza.allgreetingwishes.R;

// The app's shared binding of layouts with a root and one view: font row (d text), sticker row (d image),
// native-ad row (d the LinearLayout that takes the ad).
public final class OneViewBinding {
  private final ViewGroup root;
  public final View d;

  public OneViewBinding(int kind, ViewGroup root, View d) {
    this.root = root;
    this.d = d;
  }

  public ViewGroup getRoot() {
    return root;
  }

  public static OneViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.ad_row, parent, false);
    // inflate always builds the ad row, using its root as both root and d, so the ad goes straight
    // into that ViewGroup. Other rows are built through the constructor.
    return new OneViewBinding(11, root, root);
  }
}
