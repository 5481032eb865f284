/*
 * Holds a layout rooted in a ScrollView: an ad LinearLayout, two MaterialCardView buttons, a
 * ProgressBar and a ViewPager2. The passed views are stored without lookup or checks.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;

public final class PreviewLayoutBinding {
  private final ScrollView rootView;
  public final LinearLayout adContainer;
  public final MaterialCardView btnSaved;
  public final MaterialCardView btnShare;
  public final ProgressBar prgBar;
  public final ViewPager2 vpQuotesPreview;

  /**
   * btnSaved and btnShare have the same type, so swapping them at the call site compiles and binds
   * each field to the other's view.
   */
  public PreviewLayoutBinding(ScrollView rootView, LinearLayout adContainer, MaterialCardView btnSaved, MaterialCardView btnShare, ProgressBar prgBar, ViewPager2 vpQuotesPreview, int kind) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnSaved = btnSaved;
    this.btnShare = btnShare;
    this.prgBar = prgBar;
    this.vpQuotesPreview = vpQuotesPreview;
  }

  public ScrollView getRoot() {
    return rootView;
  }
}
