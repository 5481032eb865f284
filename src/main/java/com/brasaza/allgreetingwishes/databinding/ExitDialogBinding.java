/*
 * Binds the exit dialog layout. It keeps the cancel and exit buttons and the nativAd group that
 * holds the native ad, all under a LinearLayout root.
 */
package com.brasaza.allgreetingwishes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.brasaza.allgreetingwishes.R;
import com.google.android.material.button.MaterialButton;

public final class ExitDialogBinding {
  private final LinearLayout rootView;
  public final MaterialButton btnCancel;
  public final MaterialButton btnExit;
  public final LinearLayout nativAd;

  /**
   * Private, so instances come only through inflate or bind.
   */
  private ExitDialogBinding(LinearLayout rootView, MaterialButton btnCancel, MaterialButton btnExit, LinearLayout nativAd) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.nativAd = nativAd;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument stays false, so attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ExitDialogBinding bind(View rootView) {
    // Each field is found by its id under the root, and the root itself must be a LinearLayout or
    // the cast throws.
    return new ExitDialogBinding((LinearLayout) rootView, Views.find(rootView, R.id.btn_cancel), Views.find(rootView, R.id.btn_exit), Views.find(rootView, R.id.nativ_ad));
  }
}
