// Stand-in for Firebase Realtime Database's DatabaseReference (root only): each listener gets one snapshot of the JSON
// file, read and delivered asynchronously on the main looper; an unreadable file reports onCancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;

public class DatabaseReference {
    private final String file;

    DatabaseReference(String file) {
        this.file = file;
    }

    /**
     * Delivers one snapshot only in this stub, unlike Firebase, which calls onDataChange again on
     * each later change until the listener is removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String json;
            try {
                json = new String(Files.readAllBytes(new File(file).toPath()), "UTF-8");
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            listener.onDataChange(new DataSnapshot(json));
        });
    }
}
