/*
 * Sits in the behavior's package, which is what lets it read that field.
 */
package com.google.android.material.behavior;

/** The swipe direction SwipeDismissBehavior keeps package-private. */
public final class SwipeDismissState {
    public static int direction(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
