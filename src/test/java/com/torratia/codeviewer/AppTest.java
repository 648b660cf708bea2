/*
 * Shared base of the Robolectric tests. Files are written into a temporary folder and reach
 * MainActivity as DocsProvider content URIs, either in the launch intent or as the result of the
 * document picker the activity starts. After each simulated tap the helpers idle the main looper,
 * so work the app posts, such as loading a picked file, is done before the test checks the screen.
 */
package com.torratia.codeviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Runs the app as a user does: files come from DocsProvider, as the picker or another app hands them in. */
public abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void registerProvider() {
        // Runs before every test, since each test gets a fresh application; without it no provider
        // would answer the URIs from file().
        Robolectric.setupContentProvider(DocsProvider.class, DocsProvider.AUTHORITY);
    }

    public SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
    }

    public Uri file(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        // Makes folders for names such as gone/a.java; calling again with the same name overwrites
        // the file behind a URI that is already open.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return DocsProvider.uri(file);
    }

    public static String read(Uri uri) throws IOException {
        return new String(Files.readAllBytes(new File(uri.getPath()).toPath()), StandardCharsets.UTF_8);
    }

    public static ActivityController<MainActivity> launch(Uri handedIn) {
        // A null URI starts the app as the launcher does, else as another app handing in a file
        // with VIEW; setup() then creates, starts and resumes the activity.
        Intent intent = handedIn == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, handedIn);
        return Robolectric.buildActivity(MainActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /** Taps the + icon, or the placeholder before any file is open, and picks the file; null cancels. */
    public static void pick(MainActivity activity, Uri uri) {
        (activity.n == 0 ? activity.placeholderText : activity.addFileIcon).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // A null URI is sent back as a cancelled pick with no data.
        shadow.receiveResult(picker, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app asked for next, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
