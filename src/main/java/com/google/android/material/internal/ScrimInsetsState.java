/*
 * Both getters return the view's own objects, and setInsets stores the caller's Rect by reference,
 * so later edits to either Rect change the view's state.
 */
package com.google.android.material.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The inset rectangle and scrim foreground ScrimInsetsFrameLayout keeps package-private. */
public final class ScrimInsetsState {
    public static Rect insets(ScrimInsetsFrameLayout view) {
        return view.insets;
    }

    public static void setInsets(ScrimInsetsFrameLayout view, Rect insets) {
        view.insets = insets;
    }

    public static Drawable foreground(ScrimInsetsFrameLayout view) {
        return view.insetForeground;
    }
}
