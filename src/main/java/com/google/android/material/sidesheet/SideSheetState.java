/*
 * Shares the behavior's package so that it can call getParentWidth and pass the result back
 * unchanged.
 */
package com.google.android.material.sidesheet;

/** The parent width SideSheetBehavior keeps package-private. */
public final class SideSheetState {
    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }
}
