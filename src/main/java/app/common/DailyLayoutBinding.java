/*
 * Inflates daily_layout and holds its root card and three child views, each looked up once by id.
 * The root must be a MaterialCardView, or the cast in inflate throws ClassCastException. inflate
 * is the only way to create one, since the constructor is private.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.brasaza.allgreetingwishes.R;
import com.brasaza.allgreetingwishes.databinding.Views;
import com.google.android.material.card.MaterialCardView;

public final class DailyLayoutBinding {
  public final MaterialCardView cardView;
  public final ImageView iconImage;
  public final MaterialCardView innerCard;
  public final TextView titleText;

  private DailyLayoutBinding(MaterialCardView cardView, ImageView iconImage, MaterialCardView innerCard, TextView titleText) {
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.innerCard = innerCard;
    this.titleText = titleText;
  }

  public MaterialCardView getRoot() {
    return cardView;
  }

  public static DailyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false: parent only supplies the layout params, and the caller adds the root
    // itself.
    MaterialCardView root = (MaterialCardView) inflater.inflate(R.layout.daily_layout, parent, false);
    return new DailyLayoutBinding(root, Views.find(root, R.id.icon_image), Views.find(root, R.id.inner_card), Views.find(root, R.id.title_text));
  }
}
