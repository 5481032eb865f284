/*
 * Exposes only the add-text dialog's root and its EditText. The other views its constructor
 * receives are not kept, so code that needs them must find them through the root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AddTextDialogBinding {
  private final ConstraintLayout rootView;
  public final EditText editFont;

  public AddTextDialogBinding(ConstraintLayout rootView, View adContainer, View backBtn, View btn1, View btn2, View btn3, View btn4, View btn5, View btn6, EditText editFont, View imgColorPicker, View rv1, View textSave) {
    this.rootView = rootView;
    this.editFont = editFont;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
