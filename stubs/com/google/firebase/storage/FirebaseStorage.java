// Stand-in for Firebase Storage's FirebaseStorage: the bucket is the local folder named by the system property
// "storage.root" (default stubs/sample/storage).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("storage.root", "stubs/sample/storage")), "");
    }
}
