// Stand-in for Firebase Realtime Database's SyncPoint: the query views at one location, and the complete one.
package core;

import java.util.ArrayList;
import java.util.List;

import events.Change;

public class ChangeTree {
    public final ArrayList<Change> views = new ArrayList<>();
    public Change completeView;

    public boolean hasCompleteView() {
        return completeView != null;
    }

    public List<Change> getQueryViews() {
        return views;
    }

    public Change getCompleteView() {
        return completeView;
    }
}
