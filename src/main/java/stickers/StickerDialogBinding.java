/*
 * Holds the sticker dialog's root layout, ad container, progress bar and sticker list in fields
 * set once by the constructor. Callers read the public fields directly, and getRoot returns the
 * root.
 */
package stickers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class StickerDialogBinding {
  private final ConstraintLayout rootView;
  public final LinearLayout adContainer;
  public final ProgressBar prgBar;
  public final RecyclerView rvSticker;

  public StickerDialogBinding(ConstraintLayout rootView, LinearLayout adContainer, View backBtn, ProgressBar prgBar, RecyclerView rvSticker, View rvStickerButtons, View textSave, View toolbar, View tvHeader) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.prgBar = prgBar;
    this.rvSticker = rvSticker;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
