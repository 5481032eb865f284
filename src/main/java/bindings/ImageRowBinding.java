/*
 * Inflates the image row layout and keeps its card root and image view for a row holder.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.brasaza.allgreetingwishes.R;
import com.brasaza.allgreetingwishes.databinding.Views;
import com.google.android.material.card.MaterialCardView;

public final class ImageRowBinding {
  private final MaterialCardView rootView;
  public final ImageView image;

  /**
   * Private, so instances come only from inflate.
   */
  private ImageRowBinding(MaterialCardView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ImageRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflated without attaching, because RecyclerView adds the row itself; the parent only
    // supplies layout params.
    MaterialCardView root = (MaterialCardView) inflater.inflate(R.layout.image_row, parent, false);
    // The image is looked up once here, so holders never repeat the lookup.
    return new ImageRowBinding(root, Views.find(root, R.id.image));
  }
}
