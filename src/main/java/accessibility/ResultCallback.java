/*
 * A one-method callback that takes the view and answers with a boolean.
 */
package accessibility;

import android.view.View;

/** The accessibility dismiss action of a swipe-dismissable view. */
public interface ResultCallback {
    boolean dismissView(View view);
}
