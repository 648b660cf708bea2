/*
 * Starts the app once, either as a launcher would or with files named in the files system
 * property. It prints what the main screen shows and draws the whole window into a PNG. Its
 * assertions hold for any start: the title always, and the empty screen only when no file was
 * given.
 */
package com.torratia.codeviewer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app as the launcher starts it. With -Dfiles=a,b,... the first file is handed in as another
 * app would (VIEW), the rest are picked; what the screen shows is printed and saved as
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void start() throws Exception {
        // With the property unset, split gives one empty string, so first stays null;
        // -Dfiles=a.java,b.py gives two names, the first handed in and the second picked.
        String[] files = System.getProperty("files", "").split(",");
        // Relative names become absolute against the working directory, as DocsProvider.uri uses
        // the absolute path.
        Uri first = files[0].isEmpty() ? null : DocsProvider.uri(new File(files[0]));
        MainActivity activity = launch(first).get();
        for (int i = 1; i < files.length; i++) {
            pick(activity, DocsProvider.uri(new File(files[i])));
        }

        System.out.println("Title:    " + activity.getActionBar().getTitle());
        System.out.println("Subtitle: " + activity.getActionBar().getSubtitle());
        if (activity.placeholderText.getVisibility() == View.VISIBLE) {
            System.out.println("Shows:    " + activity.placeholderText.getText());
        } else {
            System.out.println("Info bar: " + activity.fileSizeText.getText() + " | " + activity.totalLinesText.getText()
                    + " | " + activity.languageText.getText());
            for (Button button : new Button[]{activity.pickButton1, activity.pickButton2, activity.pickButton3,
                    activity.pickButton4, activity.pickButton5, activity.pickButton6, activity.pickButton7,
                    activity.pickButton8, activity.pickButton9, activity.pickButton10}) {
                // Prints only the visible pick buttons, which match the open files.
                if (button.getVisibility() == View.VISIBLE) System.out.println("Button:   " + button.getText());
            }
        }
        View screen = activity.getWindow().getDecorView();
        // Drawing yields real pixels because the class runs in NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals("Code Viewer", activity.getActionBar().getTitle());
        if (first == null) {
            assertEquals("Pick a file", activity.getActionBar().getSubtitle());
            assertEquals(View.VISIBLE, activity.placeholderText.getVisibility());
            assertEquals(View.GONE, activity.infoLayout.getVisibility());
        }
    }
}
