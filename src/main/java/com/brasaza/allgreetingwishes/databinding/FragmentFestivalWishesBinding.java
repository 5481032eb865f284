/*
 * Binds the festival wishes screen. It keeps the festival RecyclerView, a progress bar and an ad
 * container under a ConstraintLayout root.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brasaza.allgreetingwishes.R;

public final class FragmentFestivalWishesBinding {
  private final ConstraintLayout rootView;
  public final LinearLayout adContainer;
  public final ProgressBar progressBar;
  public final RecyclerView rvFestivals;

  /**
   * Private, so instances come only through inflate or bind.
   */
  private FragmentFestivalWishesBinding(ConstraintLayout rootView, LinearLayout adContainer, ProgressBar progressBar, RecyclerView rvFestivals) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressBar = progressBar;
    this.rvFestivals = rvFestivals;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFestivalWishesBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentFestivalWishesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only lends layout params. Attaching, when asked, follows as
    // a separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_festival_wishes, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentFestivalWishesBinding bind(View rootView) {
    // The root must be a ConstraintLayout or the cast throws. The ad container, progress bar and
    // list are each found by id under the root, in the constructor's argument order.
    return new FragmentFestivalWishesBinding((ConstraintLayout) rootView, Views.find(rootView, R.id.ad_container), Views.find(rootView, R.id.progress_bar), Views.find(rootView, R.id.rv_festivals));
  }
}
