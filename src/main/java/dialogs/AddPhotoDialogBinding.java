/*
 * Keeps the add-photo dialog's FrameLayout root, the camera and gallery cards and the close text.
 * The image views its constructor receives are not stored, so they can be reached only through the
 * root.
 */
package dialogs;

import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AddPhotoDialogBinding {
  private final FrameLayout rootView;
  public final MaterialCardView btnCamera;
  public final MaterialCardView btnGallery;
  public final MaterialTextView tvClose;

  public AddPhotoDialogBinding(FrameLayout rootView, View btnAddTextImg, MaterialCardView btnCamera, View btnCameraImg, MaterialCardView btnGallery, MaterialTextView tvClose) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.tvClose = tvClose;
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
