/*
 * Moves a picked document's whole text between its content URI and a String as UTF-8. readFile
 * turns any failure into null, while writeFile lets IOException reach the caller.
 */
package storage;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** FileAccess reads and writes a picked file's text through the ContentResolver. */
public abstract class FileAccess {

    // The whole text as UTF-8, or null when the file can't be read.
    public static String readFile(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            // Decodes only once all bytes are in, so a multi-byte character split across two 8 KB
            // reads stays whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // Replaces the file's content with the text.
    public static void writeFile(Context context, Uri uri, String text) throws IOException {
        // Mode wt truncates first, so a shorter text leaves no tail of the old content.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri, "wt")) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
