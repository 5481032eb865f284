/*
 * Holds a list screen's ConstraintLayout root with an ad LinearLayout, a ProgressBar and a
 * RecyclerView. Nothing is inflated or looked up here: the caller supplies every view, and the
 * fields keep exactly what was passed, null included.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListFragmentBinding {
  private final ConstraintLayout rootView;
  public final LinearLayout adContainer;
  public final ProgressBar prgBar;
  public final RecyclerView recyclerView;

  public ListFragmentBinding(ConstraintLayout rootView, LinearLayout adContainer, ProgressBar prgBar, RecyclerView recyclerView, int kind) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.prgBar = prgBar;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
