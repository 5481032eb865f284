// Stand-in for Firebase Storage's StorageReference: a path under the local storage folder; listings and downloads
// read that folder and answer through Tasks on the main looper. getLocalFile() gives Glide's model loader the file.
// A storage folder that is not there stands for a bucket that can't be reached: listings then fail.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) joined.append(joined.length() == 0 ? "" : "/").append(part);
        }
        return new StorageReference(root, joined.toString());
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    public File getLocalFile() {
        return new File(root, path);
    }

    public Task<ListResult> listAll() {
        return Tasks.call(() -> {
            if (!root.isDirectory()) throw new IOException("Storage is unreachable: " + root);
            List<StorageReference> items = new ArrayList<>();
            List<StorageReference> prefixes = new ArrayList<>();
            String[] names = getLocalFile().list();
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    StorageReference ref = child(name);
                    (ref.getLocalFile().isDirectory() ? prefixes : items).add(ref);
                }
            }
            return new ListResult(items, prefixes);
        });
    }

    /** Copies the file to destination; the result is the number of bytes copied. */
    public Task<Long> getFile(Uri destination) {
        // Gives a plain Task of the byte count, while Firebase returns a FileDownloadTask whose
        // snapshot carries that count.
        return Tasks.call(() -> {
            if (!getLocalFile().isFile()) throw new FileNotFoundException("Object does not exist at location " + getPath());
            Files.copy(getLocalFile().toPath(), new File(destination.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return getLocalFile().length();
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return getLocalFile().getAbsolutePath();
    }
}
