// Stand-in for the B4A runtime's File: files in folders, in the assets (DirAssets) and behind content URIs (ContentDir).
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Turns a folder and file name into a stream: the assets folder name opens the app's assets,
 * ContentDir treats the file name as a content URI, and any other folder is a file path. Exists
 * checks assets by opening and closing the file, while writing, deleting and making folders work
 * only on file paths.
 */
public class File {
    public static final String ContentDir = "ContentDir";
    private static final String AssetsDir = "AssetsDir";

    public static String getDirAssets() {
        return AssetsDir;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (dir.equals(AssetsDir)) {
            try {
                OpenInput(dir, fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (dir.equals(AssetsDir))
            return BA.applicationContext.getAssets().open(fileName);
        if (dir.equals(ContentDir))
            return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
        return new java.io.FileInputStream(new java.io.File(dir, fileName));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper o = new OutputStreamWrapper();
        o.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return o;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = OpenInput(dirSource, fileSource);
        OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0;)
            out.write(b, 0, n);
        in.close();
        out.close();
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
        public void Initialize(OutputStream out) {
            setObject(new OutputStreamWriter(out, java.nio.charset.StandardCharsets.UTF_8));
        }

        public void WriteLine(String line) throws IOException {
            getObject().write(line + "\n");
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
