/*
 * Holds the frame editor's views under a ConstraintLayout root: five MaterialCardView buttons, the
 * main and frames cards, two ImageViews and a RecyclerView. It has no inflate or bind, so every
 * view comes from the caller and is stored without checks.
 */
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

public final class FramePreviewBinding {
  private final ConstraintLayout rootView;
  public final MaterialCardView btnAddPhoto;
  public final MaterialCardView btnAddText;
  public final MaterialCardView btnFrame;
  public final MaterialCardView btnShare;
  public final MaterialCardView btnSticker;
  public final MaterialCardView cardMain;
  public final MaterialCardView crdFrames;
  public final ImageView imgFramePreview;
  public final ImageView imgGallery;
  public final RecyclerView rvFrames;

  /**
   * Parameters map one to one onto fields in declaration order. Since most of them are
   * MaterialCardViews, swapping two arguments still compiles and binds the wrong button.
   */
  public FramePreviewBinding(ConstraintLayout rootView, MaterialCardView btnAddPhoto, MaterialCardView btnAddText, MaterialCardView btnFrame, MaterialCardView btnShare, MaterialCardView btnSticker, MaterialCardView cardMain, MaterialCardView crdFrames, ImageView imgFramePreview, ImageView imgGallery, RecyclerView rvFrames) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnAddText = btnAddText;
    this.btnFrame = btnFrame;
    this.btnShare = btnShare;
    this.btnSticker = btnSticker;
    this.cardMain = cardMain;
    this.crdFrames = crdFrames;
    this.imgFramePreview = imgFramePreview;
    this.imgGallery = imgGallery;
    this.rvFrames = rvFrames;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
