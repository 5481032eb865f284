/*
 * Binds the category screen. It keeps a tab row and a ViewPager2 under a ConstraintLayout root.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.brasaza.allgreetingwishes.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCategoryBinding {
  private final ConstraintLayout rootView;
  public final TabLayout categoryTab;
  public final ViewPager2 vpCategoryTab;

  /**
   * Private, so instances come only through inflate or bind.
   */
  private FragmentCategoryBinding(ConstraintLayout rootView, TabLayout categoryTab, ViewPager2 vpCategoryTab) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.vpCategoryTab = vpCategoryTab;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the addView below, and only when
    // asked, so a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentCategoryBinding bind(View rootView) {
    // The root must be a ConstraintLayout or the cast throws, and the tab row and pager are found
    // by their ids under it.
    return new FragmentCategoryBinding((ConstraintLayout) rootView, Views.find(rootView, R.id.category_tab), Views.find(rootView, R.id.vp_category_tab));
  }
}
