// Stand-in for Firebase Realtime Database's FirebaseDatabase: the whole database is one JSON document read from the
// file named by the system property "database.file" (default stubs/sample/home.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Needs no initialized FirebaseApp here, while Firebase throws when the default app has not
     * been set up.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("database.file", "stubs/sample/home.json"));
    }
}
