/*
 * Follows the main screen into the screens it opens. Each test taps an icon or menu item, builds
 * the activity that was asked for with next(), and checks what that screen shows or stores in the
 * Settings preferences. Pages are checked as the HTML text last loaded into a WebView, so colours,
 * wrapping and line numbers are found as substrings.
 */
package com.torratia.codeviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs 10 to 14: the screens reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {
    private static String page(WebView view) {
        // For a CodeView this is the page its apply() built from the code, the theme colours and
        // the wrap and line number flags.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void fullscreenShowsTheFileWithTheSavedSettingsAndNoActionBar() throws Exception {
        // Theme 3, with line numbers off and wrapping on, the opposites of the defaults for those
        // two flags.
        settings().edit().putInt("Theme", 3).putBoolean("ShowLineNumber", false).putBoolean("WrapLines", true).apply();
        MainActivity main = launch(file("a.java", "a < b\n")).get();
        main.findViewById(R.id.imageView).performClick();
        FullscreenActivity full = next(main, FullscreenActivity.class);
        assertFalse(full.getActionBar().isShowing());
        String page = page(full.findViewById(R.id.codeViewFull));
        // The < is escaped in the page, theme 3 puts #282A36 into it, and wrapping selects
        // pre-wrap.
        assertTrue(page, page.contains("a &lt; b") && page.contains("#282A36") && page.contains("pre-wrap"));
        assertFalse(page, page.contains(">1 <"));
    }

    @Test
    public void editorShowsColouredTextAndSavesItBack() throws Exception {
        settings().edit().putInt("FontSize", 20).apply();
        Uri a = file("a.java", "public class A {}\n");
        ActivityController<MainActivity> controller = launch(a);
        MainActivity main = controller.get();
        main.findViewById(R.id.imageView4).performClick();
        EditorActivity editor = next(main, EditorActivity.class);
        assertEquals("public class A {}\n", editor.codeView.getText().toString());
        // The stored FontSize 20 becomes the editor's text size.
        assertEquals(20f, editor.codeView.getTextSize(), 0.01f);
        // The first six characters, the keyword public, carry the colour R.color.monokia_pro_pink.
        ForegroundColorSpan[] spans = editor.codeView.getText().getSpans(0, 6, ForegroundColorSpan.class);
        assertEquals(editor.getColor(R.color.monokia_pro_pink), spans[0].getForegroundColor());

        editor.codeView.setText("changed\n");
        shadowOf(editor).clickMenuItem(R.id.saveOption);
        // A successful save closes the editor; coming back to the main screen then reloads the
        // saved text.
        assertTrue(editor.isFinishing());
        assertEquals("changed\n", read(a));
        controller.pause().stop().restart().start().resume();
        assertEquals("changed\n", main.pane1.getCode());
    }

    @Test
    public void aFailedSaveSaysSo() throws Exception {
        // Kept in its own folder so the test can delete that folder under the open editor.
        Uri a = file("gone/a.java", "x\n");
        MainActivity main = launch(a).get();
        main.findViewById(R.id.imageView4).performClick();
        EditorActivity editor = next(main, EditorActivity.class);
        new File(a.getPath()).delete();
        new File(a.getPath()).getParentFile().delete();
        // The wt write can recreate a deleted file but not a deleted folder, so this save fails,
        // shows a toast and keeps the editor open.
        shadowOf(editor).clickMenuItem(R.id.saveOption);
        assertEquals("Unable to write the file", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        new File(a.getPath()).getParentFile().mkdirs();
        // Once the folder is back, the same save goes through and writes the editor's unchanged
        // text.
        shadowOf(editor).clickMenuItem(R.id.saveOption);
        assertTrue(editor.isFinishing());
        assertEquals("x\n", read(a));
    }

    @Test
    public void filesOf400KbOrMoreAskBeforeTheEditorOpens() throws Exception {
        // 400 * 1024 - 1 = 409599 bytes, one under the limit, opens the editor without asking.
        MainActivity main = launch(file("small.txt", "x".repeat(400 * 1024 - 1))).get();
        main.findViewById(R.id.imageView4).performClick();
        assertEquals(EditorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 409600 bytes, exactly at the limit, must ask first.
        main = launch(file("big.txt", "x".repeat(400 * 1024))).get();
        // Drops earlier started intents so the null check below sees only what the tap starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.imageView4).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Large file", shadowOf(ask).getTitle().toString());
        // Declining starts nothing; asking again and accepting opens the editor.
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.imageView4).performClick();
        click(ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(EditorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void htmlPreviewIsOfferedForHtmlFilesOnly() throws Exception {
        MainActivity main = launch(file("a.java", "x\n")).get();
        assertEquals(View.GONE, main.previewIcon.getVisibility());
        // A % sign and quotes, which must reach the preview unchanged.
        String page = "<p style=\"color:#f00\">50% off</p>";
        pick(main, file("page.html", page));
        assertEquals(View.VISIBLE, main.previewIcon.getVisibility());
        main.previewIcon.performClick();
        TestHtmlActivity preview = next(main, TestHtmlActivity.class);
        assertEquals(page, page(preview.findViewById(R.id.testHtmlWebView)));
        assertEquals("page.html", preview.getActionBar().getSubtitle());
    }

    @Test
    public void settingsShowTheStoredValuesAndStoreChanges() throws Exception {
        settings().edit().putInt("Theme", 2).putBoolean("WrapLines", true).putInt("FontSize", 16).apply();
        MainActivity main = launch(null).get();
        shadowOf(main).clickMenuItem(R.id.settingsOption);
        SettingsActivity screen = next(main, SettingsActivity.class);
        Spinner spinner = screen.findViewById(R.id.spinner);
        Switch wrap = screen.findViewById(R.id.switch_wrap);
        Slider fontSize = screen.findViewById(R.id.seekBar);
        assertEquals(2, spinner.getSelectedItemPosition());
        assertTrue(wrap.isChecked());
        assertEquals(16f, fontSize.getValue(), 0);

        spinner.setSelection(3);
        // The spinner's selection callback is posted, so the looper is idled before the setting is
        // stored.
        shadowOf(Looper.getMainLooper()).idle();
        wrap.performClick();
        screen.findViewById(R.id.switch_pinchZoom).performClick();
        screen.findViewById(R.id.switch_showLine).performClick();
        fontSize.setValue(24);
        assertEquals(3, settings().getInt("Theme", 0));
        // Each switch flips its stored value: WrapLines from the true set above, PinchZoom and
        // ShowLineNumber from the true defaults written at start.
        assertFalse(settings().getBoolean("WrapLines", true));
        assertFalse(settings().getBoolean("PinchZoom", true));
        assertFalse(settings().getBoolean("ShowLineNumber", true));
        assertEquals(24, settings().getInt("FontSize", 0));

        // A freshly started main screen takes up the new values: theme 3's colour, no wrapping and
        // no line numbers.
        String page = page(launch(file("a.java", "x\n")).get().pane1);
        assertTrue(page, page.contains("#282A36") && page.contains("white-space:pre\""));
        assertFalse(page, page.contains(">1 <"));
    }

    @Test
    public void aboutListsTheLanguagesAndSendsFeedback() {
        MainActivity main = launch(null).get();
        shadowOf(main).clickMenuItem(R.id.aboutOption);
        AboutActivity about = next(main, AboutActivity.class);
        ListView languages = about.findViewById(R.id.languageListView);
        // One list entry fewer than Language has values, and no empty name among them.
        assertEquals(br.tiagohm.codeview.Language.values().length - 1, languages.getAdapter().getCount());
        assertFalse(about.languageNames.contains(""));

        about.findViewById(R.id.button).performClick();
        // An empty message stops at a toast and the screen stays.
        assertEquals("Please write a message", ShadowToast.getTextOfLatestToast());
        assertFalse(about.isFinishing());

        ((EditText) about.findViewById(R.id.editTextTextMultiLine)).setText("Nice");
        about.findViewById(R.id.button).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        // The mail intent travels inside a chooser, as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Nice", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("message/rfc822", mail.getType());
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackWithoutAMailAppSaysSo() {
        MainActivity main = launch(null).get();
        shadowOf(main).clickMenuItem(R.id.aboutOption);
        AboutActivity about = next(main, AboutActivity.class);
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent,
        // which is how a phone without a mail app behaves here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((EditText) about.findViewById(R.id.editTextTextMultiLine)).setText("Nice");
        about.findViewById(R.id.button).performClick();
        assertEquals("No mail app installed", ShadowToast.getTextOfLatestToast());
        assertFalse(about.isFinishing());
    }
}
