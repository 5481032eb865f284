// Stand-in for Play services' LifecycleDelegate: the object a dynamic fragment or view forwards its lifecycle to.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
}
