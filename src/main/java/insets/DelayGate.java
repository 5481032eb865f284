/*
 * viewTags holds its keys weakly, so an entry alone does not keep a view alive, though its value
 * is held strongly. The method passes its arguments straight to ViewCompat.
 */
package insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/** ViewCompat's view tag table and insets dispatch. */
public final class DelayGate {
    public static final WeakHashMap<View, Object> viewTags = new WeakHashMap<>();

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}
