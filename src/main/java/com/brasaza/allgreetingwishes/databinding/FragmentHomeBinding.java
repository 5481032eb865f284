/*
 * Binds the home fragment's layout to typed fields: a ConstraintLayout root, an ad container, a
 * progress bar and a RecyclerView. Both inflate overloads end in bind, which casts the root and
 * looks up each child through Views.find, so a layout missing any of them fails at binding time
 * rather than on first use.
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

public final class FragmentHomeBinding {
  private final ConstraintLayout rootView;
  public final LinearLayout adContainer;
  public final ProgressBar progressBar;
  public final RecyclerView rvHome;

  private FragmentHomeBinding(ConstraintLayout rootView, LinearLayout adContainer, ProgressBar progressBar, RecyclerView rvHome) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressBar = progressBar;
    this.rvHome = rvHome;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent, which is what
    // bind needs, while a given parent still supplies layout params. Attaching is then done by
    // hand, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    return new FragmentHomeBinding((ConstraintLayout) rootView, Views.find(rootView, R.id.ad_container), Views.find(rootView, R.id.progress_bar), Views.find(rootView, R.id.rv_home));
  }
}
