/*
 * Keeps the delete pop-up's root and its cancel and OK buttons. The message view passed to the
 * constructor is not stored, so changing its text has to go through the root.
 */
package dialogs;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

public final class DeletePopUpBinding {
  private final ConstraintLayout rootView;
  public final MaterialButton btnCancel;
  public final MaterialButton btnOk;

  public DeletePopUpBinding(ConstraintLayout rootView, MaterialButton btnCancel, MaterialButton btnOk, View tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
