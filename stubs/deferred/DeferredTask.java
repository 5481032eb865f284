// Stand-in for Play services' DeferredLifecycleHelper task (zah): runs once against the created delegate.
package deferred;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface DeferredTask {
    void zab(LifecycleDelegate delegate);
}
