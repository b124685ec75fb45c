// Stand-in for the JpegUtils library's ExifUtils: the EXIF tags of a JPEG file.
package anywheresoftware.b4a.agraham.jpegutils;

import android.media.ExifInterface;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class ExifUtils {
    private ExifInterface exif;

    public void Initialize(String dir, String fileName) throws IOException {
        InputStream in = File.OpenInput(dir, fileName);
        try {
            exif = new ExifInterface(in);
        } finally {
            in.close();
        }
    }

    /** The tag's value as text, or null when the file does not have it. */
    public Object getAttribute(String tag) {
        return exif.getAttribute(tag);
    }
}
