/*
 * Holds a saved item's card and its image so callers reach them by field; the card also serves as
 * the root view.
 */
package app.saved.binding;

import android.widget.ImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemBinding {
  public final MaterialCardView button;
  public final ImageView savedImage;

  public ItemBinding(MaterialCardView button, ImageView savedImage, int kind) {
    this.button = button;
    this.savedImage = savedImage;
  }

  public MaterialCardView getRoot() {
    return button;
  }
}
