/*
 * Binds the card preview screen. It keeps a ViewPager2 of cards, save and share buttons, a
 * progress bar and an ad container, all under a LinearLayout root.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewpager2.widget.ViewPager2;
import com.brasaza.allgreetingwishes.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCardPreviewBinding {
  private final LinearLayout rootView;
  public final LinearLayout adContainer;
  public final MaterialButton btnSaved;
  public final MaterialButton btnShare;
  public final ProgressBar progressBar;
  public final ViewPager2 vpCardPreview;

  /**
   * Private, so instances come only through inflate or bind.
   */
  private FragmentCardPreviewBinding(LinearLayout rootView, LinearLayout adContainer, MaterialButton btnSaved, MaterialButton btnShare, ProgressBar progressBar, ViewPager2 vpCardPreview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnSaved = btnSaved;
    this.btnShare = btnShare;
    this.progressBar = progressBar;
    this.vpCardPreview = vpCardPreview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCardPreviewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentCardPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the addView below, and only when
    // asked, so a parent must be given in that case.
    View root = inflater.inflate(R.layout.fragment_card_preview, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentCardPreviewBinding bind(View rootView) {
    // The root is cast to LinearLayout and the other five views are found by id under it. The
    // arguments must follow the constructor's order, because both buttons share one type and
    // swapping them would still compile.
    return new FragmentCardPreviewBinding((LinearLayout) rootView, Views.find(rootView, R.id.ad_container), Views.find(rootView, R.id.btn_saved), Views.find(rootView, R.id.btn_share), Views.find(rootView, R.id.progress_bar), Views.find(rootView, R.id.vp_card_preview));
  }
}
