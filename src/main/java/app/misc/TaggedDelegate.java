/*
 * One object serves many unrelated callback roles: each constructor records a numeric kind and a
 * target object, and each callback casts target to the type its role expects. Methods with several
 * roles switch on kind, for example runDispatch, zza(Throwable), onApplyWindowInsets and
 * zzb(Object), and send any unlisted kind to a default branch. Calling a method whose expected
 * target type does not match the stored one fails with a ClassCastException, so a caller must pick
 * the constructor that matches the interface it will use. The GCM region reads notification
 * parameters from a Bundle target, looking up each short "gcm.n." key under its longer
 * "gcm.notification." form as well.
 */
package app.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.l0_2;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaj;
import com.google.android.gms.ads.nonagon.signalgeneration.zzax;
import com.google.android.gms.ads.nonagon.signalgeneration.zzp;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.zzari;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzccn;
import com.google.android.gms.internal.ads.zzdhx;
import com.google.android.gms.internal.ads.zzdvh;
import com.google.android.gms.internal.ads.zzfsl;
import com.google.android.gms.internal.ads.zzgfp;
import com.google.android.gms.internal.consent_sdk.zzdq;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.components.ComponentDiscoveryService;

import androidx.core.content.ContextCompat;

import core.ChangeTree;
import core.ListenProvider;
import core.Path;
import core.StickerViewHolder;
import core.SyncTree;

import androidx.appcompat.view.menu.MenuBuilder;

import utilities.FontViewHolder;
import utilities.Scheduler;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;

import insets.DelayGate;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import accessibility.ResultCallback;

import snapshot.ChildKey;
import snapshot.IndexFilter;
import snapshot.IndexedNode;
import snapshot.NamedChild;
import snapshot.Node;
import snapshot.NodeConstants;
import snapshot.NodePriority;

import org.json.JSONArray;
import org.json.JSONException;

import events.Change;
import events.Event;
import events.Reference;
import persistence.CacheEntry;
import reports.Report;
import encoding.ReportWriter;
import encoding.WriterConfig;
import clients.ClientHolder;
import support.IntPool;
import providers.Provider;
import filters.Attributes;
import filters.Connector;
import androidx.core.util.ObjectsCompat;
import com.google.android.material.behavior.SwipeDismissState;
import com.google.android.material.internal.ScrimInsetsState;
import com.google.android.material.sidesheet.SideSheetState;
import navigation.NavigationPresenter;
import deferred.DeferredTask;
import androidx.core.graphics.Insets;

public final class TaggedDelegate implements
        zzari, zzfsl, zzgfp, zaj, OnDelegateCreatedListener, zzdq, OnApplyWindowInsetsListener, ResultCallback, Provider, MenuBuilder.Callback, Scheduler, Connector {
    /**
     * Selects the branch in methods that switch on it; constructors set it, for example 18 for a
     * side sheet, 28 for a Bundle and 29 for preferences.
     */
    public int kind;
    /**
     * The object every callback casts and acts on; it stays null for kind 9 and for any int-built
     * kind other than 22.
     */
    public Object target;
    /**
     * Used only by the kind-10 insets branch, to skip relayout when the same insets arrive again;
     * it starts null.
     */
    private WindowInsetsCompat lastInsets;

    public TaggedDelegate(SideSheetBehavior sideSheetBehavior) {
        this.kind = 18;
        this.target = sideSheetBehavior;
    }

    /**
     * Sets kind 9 and leaves target null; the argument is not stored.
     */
    public TaggedDelegate(Object owner) {
        this.kind = 9;
    }

    public TaggedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 22 gets a target, the default node index that getFilter and the child-change
     * methods later cast to IndexFilter; kind 0 from ConfigHolder leaves target null.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        if (kind != 22) {
            this.target = null;
            return;
        }
        this.target = NodeConstants.DEFAULT_INDEX;
    }

    /**
     * Opens the preferences in mode 0 (private), then uses a marker file in the no-backup
     * directory to detect a restore: that directory is excluded from backup, so preferences that
     * hold data while the marker is absent came from a restored backup.
     */
    public TaggedDelegate(Context context) {
        this.kind = 29;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later constructions leave the stored state alone, so clearing
        // happens at most once per marker.
        if (file.exists()) {
            return;
        }
        try {
            // When createNewFile returns false because the file appeared meanwhile, nothing is
            // cleared.
            if (file.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        ((SharedPreferences) this.target).edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            // Level 3 is Log.DEBUG; a failure to create the marker is only logged and does not
            // stop construction.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    public TaggedDelegate(Bundle bundle) {
        this.kind = 28;
        // Copies the bundle's mappings so that later changes to the caller's bundle do not alter
        // the parameters read by the GCM methods.
        this.target = new Bundle(bundle);
    }

    public TaggedDelegate() {
        this(ComponentDiscoveryService.class, 20);
    }

    public TaggedDelegate(MaterialButtonToggleGroup group) {
        this(group, 12);
    }

    public TaggedDelegate(SwipeDismissBehavior behavior) {
        this.kind = 19;
        this.target = behavior;
        // Each clamp keeps the value in 0 to 1; 0.1 and 0.6 are already in range, so the fade
        // starts at a tenth and ends at six tenths of the swipe distance.
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
        // Direction 0 is one of the cases dismissView checks when it chooses which way to slide
        // the view off.
        behavior.setSwipeDirection(0);
    }


    /**
     * Passes the elapsed time since value, not value itself; a value taken 1500 ms earlier is
     * reported as 1500.
     */
    @Override
    public final void zzb(int eventId, long value, String valueStr) {
        ((zzj) this.target).i.zze(eventId, System.currentTimeMillis() - value, valueStr);
    }

    @Override
    public final Object zza() {
        // A new IntPool is built on each call from the holder's client and 28.
        return new IntPool(((ClientHolder) this.target).client, 28);
    }

    /**
     * Same elapsed-time rule as the three-argument zzb, with no string attached.
     */
    @Override
    public final void zza(int eventId, long value) {
        ((zzj) this.target).i.zzd(eventId, System.currentTimeMillis() - value);
    }

    @Override
    public final TaggedDelegate asSelf() {
        return this;
    }

    @Override
    public final boolean canDismiss() {
        // Always false, whatever the kind.
        return false;
    }

    @Override
    public final Object runDispatch(Path path, Object reportTemplate, Object nextKey) {
        switch (this.kind) {
            case 23: {
                ChangeTree changeTree = (ChangeTree) reportTemplate;
                Void voidChangeTree = (Void) nextKey;
                // With an empty path or no complete view, every query view stops listening;
                // otherwise only the complete view does, since it covers the others.
                if (path.isEmpty() || !changeTree.hasCompleteView()) {
                    Iterator<Change> it = ((ArrayList<Change>) changeTree.getQueryViews()).iterator();
                    while (it.hasNext()) {
                        Reference reference = it.next().reference;
                        StickerViewHolder stickerViewHolder = ((SyncTree) this.target).listenProvider;
                        // The listen reference and the tag lookup are computed before
                        // stopListening; the tag result is discarded.
                        Reference listenReference = SyncTree.queryForListening(reference);
                        ((SyncTree) this.target).tagForQuery(reference);
                        ((ListenProvider) stickerViewHolder).stopListening(listenReference);
                    }
                    return null;
                }
                Reference completeReference = changeTree.getCompleteView().reference;
                StickerViewHolder stickerViewHolder2 = ((SyncTree) this.target).listenProvider;
                Reference listenReference2 = SyncTree.queryForListening(completeReference);
                ((SyncTree) this.target).tagForQuery(completeReference);
                ((ListenProvider) stickerViewHolder2).stopListening(listenReference2);
                return null;
            }
            default: {
                // Kind other than 23: target is a tracked-query store, and the map holds cache
                // entries keyed by string.
                Map report = (Map) reportTemplate;
                Void voidReport = (Void) nextKey;
                Iterator it = report.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, CacheEntry> entry = (Map.Entry) it.next();
                    CacheEntry metric = (CacheEntry) entry.getValue();
                    // Entries already complete are skipped; the rest are passed to E as copies
                    // with complete set to true and id, spec, lastUse and active kept, and the map
                    // itself is left unchanged.
                    if (!metric.complete) {
                        CacheEntry metric2 = new CacheEntry(
                                metric.id, metric.spec, metric.lastUse, true, metric.active);
                        ((persistence.TrackedQueries) this.target).E(metric2);
                    }
                }
                return null;
            }
        }
    }

    @Override
    public final boolean dismissView(View view) {
        // Returns false without moving the view when the behavior cannot dismiss it.
        if (!((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
            return false;
        }
        WeakHashMap weakHashMap = DelayGate.viewTags;
        // Layout direction 1 is right-to-left, so z is true for RTL views.
        boolean z = ViewCompat.getLayoutDirection(view) == 1;
        int i = SwipeDismissState.direction((SwipeDismissBehavior) this.target);
        // Direction 0 under RTL, or 1 under LTR, slides the view a full width to the left; every other
        // combination slides it right.
        if ((i == 0 && z) || (i == 1 && !z)) {
            // Offsetting by the full width moves the view out of its own bounds; a view 300 wide
            // moves by -300 or +300.
            view.offsetLeftAndRight(-view.getWidth());
        } else {
            view.offsetLeftAndRight(view.getWidth());
        }
        // Alpha 0 hides the view even where the offset leaves part of it inside its parent.
        view.setAlpha(0.0f);
        ((SwipeDismissBehavior) this.target).getClass();
        return true;
    }

    @Override
    public final void zza(Throwable e) {
        switch (this.kind) {
            case 3: {
                // Kind 3 reports the failed webview start, with the current retry count in the
                // "sgi_rn" pair, before deciding whether to retry.
                zzu.zzo().zzw(e, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
                zzaj signalGenerator = (zzaj) this.target;
                zzp.zzd(signalGenerator.m, null, "sgf", new Pair("sgf_reason", e.getMessage()),
                        new Pair("se", "query_g"),
                        new Pair("ad_format", AdFormat.BANNER.name()),
                        new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"),
                        new Pair("sgi_rn", Integer.toString(signalGenerator.E.get())));
                zzm.zzh("Failed to initialize webview for loading SDKCore. ", e);
                // Stops with no retry when the zzjI flag is off, or when D is already true, which
                // zzb sets after a successful start.
                if (!((Boolean) zzba.zzc().zza(zzbep.zzjI)).booleanValue() || signalGenerator.D.get()) {
                    return;
                }
                // getAndIncrement compares the count before it is raised; with a limit of 3,
                // counts 0, 1 and 2 retry through e() and the fourth failure stops.
                if (signalGenerator.E.getAndIncrement() < ((Integer) zzba.zzc().zza(zzbep.zzjJ)).intValue()) {
                    signalGenerator.e();
                    return;
                }
                return;
            }
            default:
                ((zzdhx) this.target).zzb(e.getMessage());
                return;
        }
    }

    @Override
    public final void zza(zzarn request) {
        ((zzccn) this.target).zzd(request);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            case 10: {
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                appBarLayout.getClass();
                WeakHashMap weakHashMap = DelayGate.viewTags;
                // Before the bar has been laid out, the insets are treated as null so the bar does
                // not act on them yet.
                WindowInsetsCompat windowInsets2 = ViewCompat.isLaidOut(appBarLayout) ? windowInsets : null;
                // Relayout runs only when the insets differ from the last stored ones, which
                // avoids a layout loop on repeated identical insets.
                if (!ObjectsCompat.equals(this.lastInsets, windowInsets2)) {
                    this.lastInsets = windowInsets2;
                    // Drawing is enabled only with a status bar foreground and a positive top
                    // inset, for example a top inset of 24.
                    appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && windowInsets2 != null && windowInsets2.getSystemWindowInsetTop() > 0));
                    appBarLayout.requestLayout();
                }
                // The kind-10 branch returns the insets unconsumed, so other views still receive
                // them.
                return windowInsets;
            }
            default: {
                NavigationView drawerView = (NavigationView) this.target;
                // The inset rectangle is created once and then updated in place on each call.
                if (ScrimInsetsState.insets(drawerView) == null) {
                    ScrimInsetsState.setInsets(drawerView, new Rect());
                }
                ScrimInsetsState.insets(drawerView).set(
                        windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                        windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                NavigationPresenter presenter = new NavigationPresenter(drawerView);
                presenter.getClass();
                int topInset = windowInsets.getSystemWindowInsetTop();
                if (presenter.topPadding != topInset) {
                    presenter.topPadding = topInset;
                    // The menu takes the top inset as padding only when the header has no children
                    // and useTopInset is set; a top inset of 24 with an empty header gives padding
                    // 24, and with a header child it gives 0.
                    int paddingTop = presenter.headerLayout.getChildCount() == 0 && presenter.useTopInset ? presenter.topPadding : 0;
                    View menuView = presenter.menuView;
                    menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
                }
                View menuView = presenter.menuView;
                // The bottom inset always becomes the menu's bottom padding, keeping its last
                // items clear of the navigation bar.
                menuView.setPadding(0, menuView.getPaddingTop(), 0, windowInsets.getSystemWindowInsetBottom());
                // Passes the same insets to the header layout, which can apply them itself.
                DelayGate.dispatchApplyWindowInsets(presenter.headerLayout, windowInsets);
                NavigationView drawerView2 = (NavigationView) this.target;
                WindowInsetsCompat insetsHolder = windowInsets;
                drawerView2.setWillNotDraw(
                        !(!insetsHolder.getSystemWindowInsets().equals(Insets.NONE) && ScrimInsetsState.foreground(drawerView2) != null));
                ViewCompat.postInvalidateOnAnimation(drawerView2);
                // Consuming the insets keeps children from applying them a second time.
                return insetsHolder.consumeSystemWindowInsets();
            }
        }
    }

    public final Bundle filterExtras() {
        // Changes go to a copy while the original's keys are iterated, so the key set being walked
        // is never modified.
        Bundle bundle = new Bundle((Bundle) this.target);
        Iterator<String> it = ((Bundle) this.target).keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Only keys with the "google.c.a." prefix and the key "from" survive; "google.c.a.e"
            // stays, while "gcm.n.title" is removed.
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    @Override
    public final IndexedNode applyChildChange(IndexedNode nodeWithIndex, ChildKey childKey, Node newChildNode, Path path, Attributes serverClock, l0_2 affectedTree) {
        IndexFilter index = (IndexFilter) this.target;
        // The node must carry the very index this filter holds; the check compares identity, not
        // equality.
        FontViewHolder.check("The index must match the filter", nodeWithIndex.index == index);
        Node node = nodeWithIndex.node;
        Node child = node.getImmediateChild(childKey);
        // Equal hashes and equal emptiness mean nothing changed, so the same node comes back and
        // no event is raised.
        if (!child.getHash(path).equals(newChildNode.getHash(path)) || child.isEmpty() != newChildNode.isEmpty()) {
            if (affectedTree != null) {
                boolean newChildEmpty = newChildNode.isEmpty();
                NodePriority priority = NodePriority.DEFAULT;
                // Event type 1 marks a removal, 2 an addition and 4 a change that carries both the
                // new and the old child.
                if (newChildEmpty) {
                    if (node.hasChild(childKey)) {
                        IndexedNode removedChild = new IndexedNode(child, priority);
                        affectedTree.c(new Event(1, removedChild, childKey, null));
                    } else {
                        // An empty new child for a key the node lacks is accepted only on a leaf
                        // node.
                        FontViewHolder.check("A child remove without an old child only makes sense on a leaf node", node.isLeaf());
                    }
                } else if (child.isEmpty()) {
                    IndexedNode addedChild = new IndexedNode(newChildNode, priority);
                    affectedTree.c(new Event(2, addedChild, childKey, null));
                } else {
                    IndexedNode newChild = new IndexedNode(newChildNode, priority);
                    IndexedNode oldChild = new IndexedNode(child, priority);
                    affectedTree.c(new Event(4, newChild, childKey, oldChild));
                }
            }
            // Removing a child from a leaf keeps the node as it is; every other case returns a
            // node with that child replaced.
            return (node.isLeaf() && newChildNode.isEmpty()) ? nodeWithIndex : nodeWithIndex.updateChild(childKey, newChildNode);
        }
        return nodeWithIndex;
    }

    @Override
    public final IndexedNode replaceChild(IndexedNode nodeWithIndex, Node childNode) {
        Node node = nodeWithIndex.node;
        // An empty node comes back unchanged; otherwise the new node keeps the old index and
        // priority.
        return !node.isEmpty() ? new IndexedNode(node.updatePriority(childNode), nodeWithIndex.index, nodeWithIndex.priority) : nodeWithIndex;
    }

    @Override
    public final IndexedNode mergeIndexedNode(IndexedNode left, IndexedNode right, l0_2 affectedTree) {
        IndexFilter index = (IndexFilter) this.target;
        // Only the right node's index is checked, because the right node is the one returned.
        FontViewHolder.check("Can't use IndexedNode that doesn't have filter's index", right.index == index);
        if (affectedTree != null) {
            // First pass: each child of the left node that the right node lacks becomes a removal
            // event.
            Iterator<NamedChild> it = left.node.iterator();
            while (it.hasNext()) {
                NamedChild indexStrNode = it.next();
                Node node2 = right.node;
                if (!node2.hasChild(indexStrNode.name)) {
                    IndexedNode removedChild = new IndexedNode(indexStrNode.node, NodePriority.DEFAULT);
                    affectedTree.c(new Event(1, removedChild, indexStrNode.name, null));
                }
            }
            // A leaf right node has no children to compare, so only removals are reported for it.
            if (!right.node.isLeaf()) {
                for (NamedChild indexStrNode2 : (Iterable<NamedChild>) right.node) {
                    ChildKey name = indexStrNode2.name;
                    Node node3 = left.node;
                    boolean hasChild = node3.hasChild(name);
                    Node node4 = indexStrNode2.node;
                    if (hasChild) {
                        Node immediateChild = node3.getImmediateChild(name);
                        // Children present on both sides raise a change event only when they
                        // differ; equal children raise nothing.
                        if (!immediateChild.equals(node4)) {
                            IndexedNode newChild = new IndexedNode(node4, NodePriority.DEFAULT);
                            IndexedNode oldChild = new IndexedNode(immediateChild, NodePriority.DEFAULT);
                            affectedTree.c(new Event(4, newChild, name, oldChild));
                        }
                    } else {
                        IndexedNode addedChild = new IndexedNode(node4, NodePriority.DEFAULT);
                        affectedTree.c(new Event(2, addedChild, name, null));
                    }
                }
                // Whatever events were raised, right is the result, and it is returned unchanged
                // even when affectedTree is null.
                return right;
            }
            return right;
        }
        return right;
    }

    @Override
    public final boolean isConnected() {
        return ((zabe) this.target).isConnected();
    }

    @Override
    public final IndexFilter getFilter() {
        return (IndexFilter) this.target;
    }

    public final void writeToStream(Report report, BufferedWriter writer) throws IOException {
        // Indent, newline, depth and key sorting all come from the WriterConfig target, so each
        // call writes with the same settings.
        ReportWriter reportWriter = new ReportWriter(writer, ((WriterConfig)this.target).indent, ((WriterConfig)this.target).newline, ((WriterConfig)this.target).depth, ((WriterConfig)this.target).sortKeys);
        reportWriter.write(report);
        reportWriter.finish();
        // Flushing the underlying writer pushes buffered text out; the writer is not closed and
        // stays with the caller.
        reportWriter.out.flush();
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        NavigationView navigationView = (NavigationView) this.target;
        navigationView.getClass();
        // Returns false, so the menu item is reported as not handled here.
        return false;
    }

    @Override
    public final void zzb(Object obj) {
        switch (this.kind) {
            case 3: {
                zzax signals = (zzax) obj;
                zzm.zze("Initialized webview successfully for SDKCore.");
                // With the zzjI flag off, success is only logged, and D stays false.
                if (((Boolean) zzba.zzc().zza(zzbep.zzjI)).booleanValue()) {
                    zzaj signalGenerator = (zzaj) this.target;
                    zzdvh reporter = signalGenerator.m;
                    zzp.zzd(reporter, null, "sgs", new Pair("se", "query_g"),
                            new Pair("ad_format", AdFormat.BANNER.name()),
                            new Pair("rtype", Integer.toString(6)),
                            new Pair("scar", "true"),
                            new Pair("sgi_rn", Integer.toString(signalGenerator.E.get())));
                    // Setting D makes any later failure callback in zza skip its retry.
                    signalGenerator.D.set(true);
                    return;
                }
                return;
            }
            default:
                ((zzdhx) this.target).zza((zzax) obj);
                return;
        }
    }


    public final int getContentWidth() {
        // For example, a parent 400 wide with a child 16 wide and a margin of 24 gives 360; more than the
        // parent width gives 0 rather than a negative width.
        return ((SideSheetBehavior) this.target).getExpandedOffset();
    }
    public final int getMaxWidth() {
        // The width of the side sheet's parent, read through SideSheetState.
        return SideSheetState.parentWidth((SideSheetBehavior) this.target);
    }


    @Override
    public final void onDelegateCreated(LifecycleDelegate delegate) {
        DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper) this.target;
        // The delegate is stored before the queue runs, because each task reads it back from the
        // helper.
        deferredLifecycleHelper.a = delegate;
        Iterator it = ((LinkedList) deferredLifecycleHelper.c).iterator();
        while (it.hasNext()) {
            DeferredTask task = (DeferredTask) it.next();
            LifecycleDelegate currentDelegate = ((DeferredLifecycleHelper) this.target).a;
            // Queued tasks run in queue order, each with the new delegate.
            task.zab(currentDelegate);
        }
        ((DeferredLifecycleHelper) this.target).c.clear();
        ((DeferredLifecycleHelper) this.target).b = null;
    }


    //region GCM
    public static boolean hasGcmFlag(Bundle bundle) {
        // "1" under either the short key or its long form "gcm.notification.e" counts as set; any
        // other value or a missing key gives false.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripNotificationPrefix(String str) {
        // The prefix "gcm.n." is 6 characters, so "gcm.n.title" becomes "title"; other keys come
        // back unchanged.
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    public final JSONArray getJsonArrayParam(String key) {
        String stringParam = getStringParam(key);
        // A missing or empty value gives null with no log; malformed JSON also gives null, with a
        // warning.
        if (TextUtils.isEmpty(stringParam)) {
            return null;
        }
        try {
            return new JSONArray(stringParam);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + stringParam + ", falling back to default");
            return null;
        }
    }

    /**
     * A literal value wins; otherwise key plus "_loc_key" names a string resource, optionally
     * filled from a JSON array under key plus "_loc_args".
     */
    public final String getLocalizedParam(String packageName, Resources resources, String key) {
        String string = getStringParam(key);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        String stringParam = getStringParam(key.concat("_loc_key"));
        if (TextUtils.isEmpty(stringParam)) {
            return null;
        }
        int identifier = resources.getIdentifier(stringParam, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name, so the caller falls back
        // to a default.
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArrayParam = getJsonArrayParam(key.concat("_loc_args"));
        // Without an args array, the resource is returned as written with no formatting.
        String[] strArr = jsonArrayParam == null ? null : new String[jsonArrayParam.length()];
        if (strArr == null) {
            return resources.getString(identifier);
        }
        for (int i = 0; i < strArr.length; i++) {
            // optString turns a missing or null entry into an empty string, so every slot holds a
            // string.
            strArr[i] = jsonArrayParam.optString(i);
        }
        try {
            // With the resource "Level %1$s" and args ["5"], the result is "Level 5"; fewer args
            // than placeholders gives null.
            return resources.getString(identifier, (Object[]) strArr);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    public final Integer getIntParam(String key) {
        String stringParam = getStringParam(key);
        // "12" gives 12; an empty value gives null silently, and "abc" gives null with a warning.
        if (!TextUtils.isEmpty(stringParam)) {
            try {
                return Integer.valueOf(Integer.parseInt(stringParam));
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + stringParam + ") into an int");
            }
        }
        return null;
    }

    public final String getStringParam(String key) {
        // The long form is used only when the short key is absent and the long key is present;
        // "gcm.n.body" falls back to "gcm.notification.body".
        if (!((Bundle) this.target).containsKey(key) && key.startsWith("gcm.n.")) {
            String str = key.replace("gcm.n.", "gcm.notification.");
            if (((Bundle) this.target).containsKey(str)) {
                key = str;
            }
        }
        return ((Bundle) this.target).getString(key);
    }

    public final boolean getBooleanParam(String key) {
        String stringParam = getStringParam(key);
        // "1" counts as true, and so does "true" in any letter case; a missing key gives false.
        return "1".equals(stringParam) || Boolean.parseBoolean(stringParam);
    }
    //endregion
}
