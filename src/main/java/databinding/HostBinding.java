/*
 * Holds a TabLayout and a ViewPager2 under a ConstraintLayout root. All three come from the caller
 * already resolved, with no lookup or check here.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public final class HostBinding {
  private final ConstraintLayout rootView;
  public final TabLayout homeTab;
  public final ViewPager2 vpHomeTab;

  public HostBinding(ConstraintLayout rootView, TabLayout homeTab, ViewPager2 vpHomeTab, int kind) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.vpHomeTab = vpHomeTab;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
