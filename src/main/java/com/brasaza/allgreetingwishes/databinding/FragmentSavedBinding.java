/*
 * Binds a layout with a ConstraintLayout root, an ad LinearLayout, a message TextView and a
 * RecyclerView. The one-argument inflate passes no parent, so the root's own layout params are
 * dropped until it is added somewhere. The three-argument inflate adds the root to the parent
 * itself when asked.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brasaza.allgreetingwishes.R;

public final class FragmentSavedBinding {
  private final ConstraintLayout rootView;
  public final LinearLayout adContainer;
  public final TextView msg;
  public final RecyclerView rvSaved;

  private FragmentSavedBinding(ConstraintLayout rootView, LinearLayout adContainer, TextView msg, RecyclerView rvSaved) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.msg = msg;
    this.rvSaved = rvSaved;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSavedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSavedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentSavedBinding bind(View rootView) {
    // The root must itself be a ConstraintLayout or the cast throws. Each id is searched for in
    // the root's whole subtree, and the first one missing aborts with NullPointerException.
    return new FragmentSavedBinding((ConstraintLayout) rootView, Views.find(rootView, R.id.ad_container), Views.find(rootView, R.id.msg), Views.find(rootView, R.id.rv_saved));
  }
}
