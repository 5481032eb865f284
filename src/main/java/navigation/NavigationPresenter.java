/*
 * Reads three values from a NavigationView once, at construction. Only topPadding changes
 * afterwards, so later header or inset-scrim changes are not reflected.
 */
package navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * A NavigationView's menu presenter seen through public API: the menu list (its first child), the header layout,
 * whether the top inset pads the menu, and the top padding last applied (-1: none yet).
 */
public final class NavigationPresenter {
    public final View menuView;
    public final ViewGroup headerLayout;
    public final boolean useTopInset;
    public int topPadding = -1;

    public NavigationPresenter(NavigationView view) {
        menuView = view.getChildAt(0);
        // Without a header, a new FrameLayout that is not attached to the view fills the field, so
        // it is never null.
        headerLayout = view.getHeaderCount() > 0 ? (ViewGroup) view.getHeaderView(0).getParent() : new FrameLayout(view.getContext());
        useTopInset = view.isTopInsetScrimEnabled();
    }
}
