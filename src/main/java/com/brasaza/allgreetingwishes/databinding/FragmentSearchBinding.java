/*
 * Groups a search screen's views under a ConstraintLayout root: a RecyclerView, an ad
 * LinearLayout, a SearchView and a not-found TextView. It has no inflate or bind, so the views
 * arrive already resolved and nothing here checks that they exist.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSearchBinding {
  private final ConstraintLayout rootView;
  public final RecyclerView rvSearch;
  public final LinearLayout searchAdContainer;
  public final SearchView searchView;
  public final TextView tvSearchNotFound;

  public FragmentSearchBinding(ConstraintLayout rootView, RecyclerView rvSearch, LinearLayout searchAdContainer, SearchView searchView, TextView tvSearchNotFound, int kind) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.searchAdContainer = searchAdContainer;
    this.searchView = searchView;
    this.tvSearchNotFound = tvSearchNotFound;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
