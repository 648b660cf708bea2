/*
 * Checks the main screen end to end. Each test starts MainActivity with or without a handed-in
 * file, opens more through the picker, taps views and menu items, and reads back panes, info bar
 * texts, toasts, dialogs, the Settings preferences and started intents. Toasts and dialogs are
 * read as the latest one shown, so a check only sees what the step just before it produced.
 */
package com.torratia.codeviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 9: the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {
    /**
     * Three lines ending in a newline; the info bar also counts the empty piece after the last
     * newline, giving Lines: 4.
     */
    private static final String A = "class A {\n    // foo\n}\n";
    /**
     * 300 copies of a 10-byte line: 3000 bytes show as Size: 2 KB, since 3000 / 1024 is cut down
     * to 2, and 300 newlines give Lines: 301.
     */
    private static final String B = "x = 'FOO'\n".repeat(300);

    /**
     * The second file opened ends up in view, and opening it also raises the rate prompt that the
     * rating tests take as the latest dialog.
     */
    private MainActivity twoFiles() throws Exception {
        MainActivity activity = launch(null).get();
        pick(activity, file("a.java", A));
        pick(activity, file("b.py", B));
        return activity;
    }

    @Test
    public void startWritesDefaultsOnceAndAsksForStorage() {
        // Set before the first start; it must keep its value while the other keys get their
        // defaults.
        settings().edit().putInt("FontSize", 20).apply();
        MainActivity activity = launch(null).get();
        assertEquals(20, settings().getInt("FontSize", 0));
        assertEquals(1, settings().getInt("Theme", 0));
        assertTrue(settings().getBoolean("PinchZoom", false) && settings().getBoolean("ShowLineNumber", false));
        assertFalse(settings().getBoolean("WrapLines", true));
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void picksFilesIntoTheirOwnPanes() throws Exception {
        MainActivity activity = twoFiles();
        assertEquals(View.GONE, activity.placeholderText.getVisibility());
        // Only the pane of the file in view is shown: picking b.py hid a.java's pane.
        assertEquals(View.GONE, activity.pane1.getVisibility());
        assertEquals(View.VISIBLE, activity.pane2.getVisibility());
        assertEquals(A, activity.pane1.getCode());
        assertEquals(B, activity.pane2.getCode());
        assertEquals("a.java", activity.pickButton1.getText().toString());
        assertEquals("b.py", activity.pickButton2.getText().toString());
        assertEquals("b.py", activity.getActionBar().getSubtitle());
        assertEquals("Size: 2 KB", activity.fileSizeText.getText().toString());
        assertEquals("Lines: 301", activity.totalLinesText.getText().toString());
        assertEquals("Language: PY", activity.languageText.getText().toString());
    }

    @Test
    public void refusesListedExtensionsRepeatsAndCancelledPicks() throws Exception {
        MainActivity activity = launch(null).get();
        // An upper-case listed extension is still refused and nothing opens, so the placeholder
        // stays.
        pick(activity, file("notes.ZIP", "PK"));
        assertEquals("This file type is not supported", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.placeholderText.getVisibility());
        Uri a = file("a.java", A);
        pick(activity, a);
        // The same URI a second time is refused instead of filling a second pane.
        pick(activity, a);
        assertEquals("This file is already open", ShadowToast.getTextOfLatestToast());
        pick(activity, null);
        assertEquals("No file picked", ShadowToast.getTextOfLatestToast());
        // The refused type, the repeat and the cancelled pick added nothing: one file is open and
        // the second pick button is still hidden.
        assertEquals(1, activity.n);
        assertEquals(View.GONE, activity.pickButton2.getVisibility());
    }

    @Test
    public void opensTheFileAnotherAppHandsIn() throws Exception {
        // A file handed in with VIEW opens straight into the first pane without going through the
        // picker.
        MainActivity activity = launch(file("a.java", A)).get();
        assertEquals(View.VISIBLE, activity.pane1.getVisibility());
        assertEquals(A, activity.pane1.getCode());
        assertEquals("a.java", activity.getActionBar().getSubtitle());
    }

    @Test
    public void pickButtonsSwitchTheVisibleFile() throws Exception {
        MainActivity activity = twoFiles();
        activity.pickButton1.performClick();
        assertEquals(View.VISIBLE, activity.pane1.getVisibility());
        assertEquals(View.GONE, activity.pane2.getVisibility());
        assertEquals("a.java", activity.currentFileName);
        assertEquals("Language: JAVA", activity.languageText.getText().toString());
        assertEquals("Lines: 4", activity.totalLinesText.getText().toString());
    }

    @Test
    public void copiesTheVisibleCode() throws Exception {
        MainActivity activity = twoFiles();
        activity.pickButton1.performClick();
        // The copy icon copies the code of the pane in view, here a.java after the switch.
        activity.findViewById(R.id.imageView2).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(A, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());
    }

    private void search(MainActivity activity, String keyword) {
        activity.findViewById(R.id.imageView3).performClick();
        // The search icon opens a dialog; the newest dialog is taken as that one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextSearch)).setText(keyword);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void searchCountsMatchesAndIgnoresAnEmptyKeyword() throws Exception {
        MainActivity activity = launch(file("f.txt", "foo bar\nFoo\n")).get();
        // An empty keyword must give no toast at all; foo then matches both foo and Foo, so the
        // count is case-insensitive.
        search(activity, "");
        assertNull(ShadowToast.getLatestToast());
        search(activity, "foo");
        assertEquals("Total matches: 2", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each call starts a new main screen with two files, so the prompt appears again unless RateD
     * was stored.
     */
    private AlertDialog ratePrompt() throws Exception {
        twoFiles();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void ratePromptOnTheSecondFile() throws Exception {
        AlertDialog prompt = ratePrompt();
        assertEquals("Rate the app", shadowOf(prompt).getTitle().toString());
        // The negative button stores nothing, so the prompt comes back on the next call.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(settings().contains("RateD"));

        click(ratePrompt(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(settings().getBoolean("RateD", false));
        // With RateD stored no new prompt appears, so the latest dialog is the one already
        // answered, which is no longer showing.
        assertFalse(ratePrompt().isShowing());
    }

    @Test
    public void ratingOpensTheStorePage() throws Exception {
        MainActivity activity = twoFiles();
        click(ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torratia.codeviewer", store.getDataString());
        assertTrue(settings().getBoolean("RateD", false));
    }

    @Test
    public void optionsMenuOpensAboutAndSettings() {
        MainActivity activity = launch(null).get();
        shadowOf(activity).clickMenuItem(R.id.aboutOption);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.settingsOption);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackReloadsTheFileAndWarnsOnLowMemory() throws Exception {
        Uri a = file("a.java", A);
        ActivityController<MainActivity> controller = launch(a);
        MainActivity activity = controller.get();
        assertFalse(activity.loadingDialog.isShowing());
        // Rewrites the file behind the same URI while the activity stays open.
        file("a.java", "changed\n");
        ActivityManager.MemoryInfo low = new ActivityManager.MemoryInfo();
        low.lowMemory = true;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(low);
        // Going to the background and back with low memory reported must both reload the file and
        // show the low memory toast.
        controller.pause().stop().restart().start().resume();
        assertEquals("changed\n", activity.pane1.getCode());
        // The new text is one line plus the empty piece after its newline, hence Lines: 2.
        assertEquals("Lines: 2", activity.totalLinesText.getText().toString());
        assertEquals("Memory is low", ShadowToast.getTextOfLatestToast());
    }
}
