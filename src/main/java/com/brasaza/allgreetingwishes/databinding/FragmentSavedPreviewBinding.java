/*
 * Binds a layout with a LinearLayout root, two MaterialButtons, an ad LinearLayout and a
 * ViewPager2. The constructor is private, so every instance comes from inflate or bind and has
 * passed all four lookups.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.brasaza.allgreetingwishes.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSavedPreviewBinding {
  private final LinearLayout rootView;
  public final MaterialButton btnDelete;
  public final MaterialButton btnShare;
  public final LinearLayout savedPreviewAd;
  public final ViewPager2 vpSavedItems;

  private FragmentSavedPreviewBinding(LinearLayout rootView, MaterialButton btnDelete, MaterialButton btnShare, LinearLayout savedPreviewAd, ViewPager2 vpSavedItems) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.savedPreviewAd = savedPreviewAd;
    this.vpSavedItems = vpSavedItems;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSavedPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSavedPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved_preview, parent, false);
    // Adding after inflation, rather than through the inflater, keeps the returned view as the
    // layout's own root. When attachToParent is true, parent must be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentSavedPreviewBinding bind(View rootView) {
    // Arguments are resolved left to right, so when several ids are absent, the error names the
    // first one in the order delete, share, ad, pager.
    return new FragmentSavedPreviewBinding((LinearLayout) rootView, Views.find(rootView, R.id.btn_delete), Views.find(rootView, R.id.btn_share), Views.find(rootView, R.id.saved_preview_ad), Views.find(rootView, R.id.vp_saved_items));
  }
}
