// Stand-in for AdColony's file store: write and read text (utf8, else ISO-8859-1), delete files and folders, and
// count finished commands.
package storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FileSystem {
    public int finished;

    private static Charset charset(boolean utf8) {
        return utf8 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1;
    }

    public static void write(String path, String data, boolean utf8) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data.getBytes(charset(utf8)));
        }
    }

    public static StringBuilder read(String path, boolean utf8) throws IOException {
        StringBuilder text = new StringBuilder();
        try (Reader in = new InputStreamReader(new FileInputStream(path), charset(utf8))) {
            char[] buffer = new char[1024];
            for (int n; (n = in.read(buffer)) > 0; ) text.append(buffer, 0, n);
        }
        return text;
    }

    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }

    public static void finish(Object fileSystem) {
        if (fileSystem instanceof FileSystem) ((FileSystem) fileSystem).finished++;
    }
}
