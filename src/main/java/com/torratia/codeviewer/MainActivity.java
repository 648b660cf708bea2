/*
 * Shows up to ten source files picked by the user, each in its own highlighted CodeView pane with
 * a button labelled with the file name. A file arrives as an Intent data Uri, either from the
 * launching intent or from onActivityResult. addPickedFile checks the file's extension and whether
 * it was already picked, then assigns it to the next free pane. loadCode renders it with the saved
 * settings, and showFileInfo fills the info bar. The counter n, the list pickedUris and the pair
 * currentUri/currentPane are the shared state: the n-th accepted file lives in pane n and at index
 * n-1, and currentUri/currentPane name the file shown last. The highlight and find callbacks open
 * and close the loading and search progress dialogs.
 */
package com.torratia.codeviewer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import br.tiagohm.codeview.CodeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import theme.CodeTheme;

import app.viewer.RateDialogListener;
import app.viewer.SimpleDialogListener;
import app.viewer.ConditionalDialogListener;
import app.viewer.MenuClickListener;
import app.viewer.SearchCancelListener;

import storage.FileAccess;

/**
 * Lint's API-level check is switched off for the whole class, so calls such as getDrawable(int)
 * and requestPermissions depend on the explicit SDK_INT checks in onCreate and onStart.
 */
@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity implements CodeView.OnHighlightListener, WebView.FindListener {
    /**
     * Ten fixed pane slots, of which addPickedFile keeps one visible at a time; currentPane points
     * at the pane whose file info is on screen and stays null until showFileInfo first runs.
     */
    public CodeView pane1, pane2, pane3, pane4, pane5, pane6, pane7, pane8, pane9, pane10, currentPane;
    /**
     * Button K carries the name of the file in pane K and is made visible when that slot is first
     * filled.
     */
    public Button pickButton1, pickButton2, pickButton3, pickButton4, pickButton5, pickButton6, pickButton7, pickButton8, pickButton9, pickButton10;
    public TextView placeholderText, fileSizeText, totalLinesText, languageText;
    public ImageView addFileIcon, previewIcon;
    /**
     * Holds the dialog from the most recent onStartCodeHighlight; it is null until the first
     * highlight starts, hence the null check in onFinishCodeHighlight.
     */
    public ProgressDialog loadingDialog;
    public ConstraintLayout infoLayout;
    public HorizontalScrollView paneScroll;
    public SharedPreferences settings;
    /**
     * Only created while still null, so at most one search dialog is ever built by
     * onFindResultReceived.
     */
    public ProgressDialog searchDialog;
    public String currentFileName;
    public static final int defaultIndex = 0;
    /**
     * Size of the file last passed to showFileInfo in whole KB, rounded down by integer division,
     * e.g. 3000 bytes gives 2.
     */
    public long fileSizeKb;
    /**
     * Uri of the file shown last; onStart reloads it and openEditor passes it on, and it is null
     * until a file has been accepted.
     */
    public Uri currentUri;
    /**
     * Accepted files in pick order, with no repeats; index i holds the file of pane i+1.
     */
    public final ArrayList<Uri> pickedUris = new ArrayList<>();
    /**
     * onStart checks both entries; if either is denied, both are requested together.
     */
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Extensions that addPickedFile rejects. Every entry is lowercase because the extension is
     * lowercased before the lookup. Repeated entries do no harm, since the list is only searched
     * with contains().
     */
    public final List unsupportedExtensions = Arrays.asList(
            "zip", "mp3", "aif", "cda", "mid", "mpa", "midi", "ogg", "wav", "wma", "wpl", "7z", "arj", "deb", "pkg",
            "rar", "rpm", "tar", "tar.gz", "z", "bin", "dmg", "iso", "toast", "vcd", "sav", "b", "email", "eml",
            "emlx", "msg", "oft", "ost", "pst", "vcf", "apk", "bat", "bin", "exe", "gadget", "jar", "msi", "fnt", "fon",
            "otf", "ttf", "ai", "bmp", "gif", "ico", "jepg", "jpg", "png", "ps", "psd", "svg", "tif", "tiff", "cer", "key",
            "odp", "pps", "ppt", "pptx", "ods", "xls", "xlsm", "xlsx", "bak", "cab", "cpl", "cur", "dll", "ink", "tmp", "3g2",
            "3gp", "avi", "flv", "h264", "m4v", "mkv", "mov", "mp4", "mpg", "mpeg", "rm", "swf", "vob", "wmv", "doc", "docx",
            "pdf", "wpd", "aab");
    /**
     * Count of accepted files, which also picks the pane slot for the next file; it is raised only
     * right after a Uri is added to pickedUris, so the two stay in step.
     */
    public int n = 0;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // requireNonNull makes a missing action bar fail here at once rather than at a later call.
        Objects.requireNonNull(getSupportActionBar()).setElevation(8.0F);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.app_name));
        Objects.requireNonNull(getSupportActionBar()).setSubtitle(getString(R.string.pickAFile));

        // Context.getDrawable(int) needs API 21, which is exactly the versions above KITKAT_WATCH
        // (API 20).
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH){
            getSupportActionBar().setBackgroundDrawable(getDrawable(R.drawable.elevation_bg));
        }

        pane1 = findViewById(R.id.codeView1);
        pane2 = findViewById(R.id.codeView2);
        pane3 = findViewById(R.id.codeView3);
        pane4 = findViewById(R.id.codeView4);
        pane5 = findViewById(R.id.codeView5);
        pane6 = findViewById(R.id.codeView6);
        pane7 = findViewById(R.id.codeView7);
        pane8 = findViewById(R.id.codeView8);
        pane9 = findViewById(R.id.codeView9);
        pane10 = findViewById(R.id.codeView10);
        pickButton1 = findViewById(R.id.btn1);
        pickButton2 = findViewById(R.id.btn2);
        pickButton3 = findViewById(R.id.btn3);
        pickButton4 = findViewById(R.id.btn4);
        pickButton5 = findViewById(R.id.btn5);
        pickButton6 = findViewById(R.id.btn6);
        pickButton7 = findViewById(R.id.btn7);
        pickButton8 = findViewById(R.id.btn8);
        pickButton9 = findViewById(R.id.btn9);
        pickButton10 = findViewById(R.id.btn10);
        addFileIcon = findViewById(R.id.addFile);
        ImageView editIcon = findViewById(R.id.imageView4);
        ImageView copyIcon = findViewById(R.id.imageView2);
        ImageView fullscreenIcon = findViewById(R.id.imageView);
        ImageView searchIcon = findViewById(R.id.imageView3);
        previewIcon = findViewById(R.id.imageView5);
        placeholderText = findViewById(R.id.textView1);
        fileSizeText = findViewById(R.id.fileSize);
        totalLinesText = findViewById(R.id.totalLines);
        languageText = findViewById(R.id.languageTextView);
        infoLayout = findViewById(R.id.infoLinear);
        paneScroll = findViewById(R.id.scrollView);
        // Same file name and mode as in SettingsActivity, so values saved there are read here.
        settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);


        // Every control gets its own MenuClickListener, told apart by the integer passed in:
        // pickButton1 uses 0, pickButtons 2 to 10 use 8 to 16, and the icons and placeholder text
        // use 1 to 7.
        pickButton1.setOnClickListener(new MenuClickListener(MainActivity.this, 0));
        pickButton2.setOnClickListener(new MenuClickListener(MainActivity.this, 8));
        pickButton3.setOnClickListener(new MenuClickListener(MainActivity.this, 9));
        pickButton4.setOnClickListener(new MenuClickListener(MainActivity.this, 10));
        pickButton5.setOnClickListener(new MenuClickListener(MainActivity.this, 11));
        pickButton6.setOnClickListener(new MenuClickListener(MainActivity.this, 12));
        pickButton7.setOnClickListener(new MenuClickListener(MainActivity.this, 13));
        pickButton8.setOnClickListener(new MenuClickListener(MainActivity.this, 14));
        pickButton9.setOnClickListener(new MenuClickListener(MainActivity.this, 15));
        pickButton10.setOnClickListener(new MenuClickListener(MainActivity.this, 16));
        copyIcon.setOnClickListener(new MenuClickListener(MainActivity.this, 1));
        fullscreenIcon.setOnClickListener(new MenuClickListener(MainActivity.this, 2));
        editIcon.setOnClickListener(new MenuClickListener(MainActivity.this, 3));
        previewIcon.setOnClickListener(new MenuClickListener(MainActivity.this, 4));
        addFileIcon.setOnClickListener(new MenuClickListener(MainActivity.this, 5));
        placeholderText.setOnClickListener(new MenuClickListener(MainActivity.this, 6));
        searchIcon.setOnClickListener(new MenuClickListener(MainActivity.this, 7));

        // A default is written only for a key that is missing, so the first launch seeds the file
        // and later launches keep the user's choices. The reads of these keys in loadCode and
        // SettingsActivity pass the same defaults.
        SharedPreferences.Editor editor = settings.edit();
        if(!settings.contains("Theme")){
            editor.putInt("Theme", 1);
            editor.apply();
        }
        if(!settings.contains("WrapLines")){
            editor.putBoolean("WrapLines", false);
            editor.apply();
        }
        if(!settings.contains("PinchZoom")) {
            editor.putBoolean("PinchZoom", true);
            editor.apply();
        }
        if(!settings.contains("ShowLineNumber")){
            editor.putBoolean("ShowLineNumber", true);
            editor.apply();
        }
        if (!settings.contains("FontSize")) {
            editor.putInt("FontSize", 12);
            editor.apply();
        }
        if(!settings.contains("Rate")){
            editor.putBoolean("Rate", true);
            editor.apply();
        }
        // A launch that carries a data Uri goes through the same path as a file picked later,
        // including the extension and duplicate checks.
        Intent intent = getIntent();
        if (intent.getData() != null){
            addPickedFile(intent);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onStart() {
        // Runtime permission requests exist only from API 23 (M), so on older versions nothing is
        // asked here.
        if((ContextCompat.checkSelfPermission(this, storagePermissions[0]) == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(this, storagePermissions[1]) == PackageManager.PERMISSION_DENIED)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(storagePermissions, 7);
            }
        }

        // currentUri and currentPane are set together in showFileInfo, so a non-null Uri means the
        // pane is set too. The file is read again on every start, so the pane shows its present
        // content when the activity returns to the foreground.
        if (currentUri != null){
            String file = FileAccess.readFile(this , currentUri);
            loadCode(file, currentPane);
            Cursor mCursor = this.getContentResolver().query(currentUri,null,null,null,null);
            int sizeIndex = mCursor.getColumnIndex(OpenableColumns.SIZE);
            mCursor.moveToFirst();
            // Whole KB by integer division, so a 900-byte file shows 0 KB.
            long fileSize = mCursor.getLong(sizeIndex) / 1024;
            mCursor.close();
            fileSizeText.setText(getString(R.string.FileSize) + fileSize + " KB");
            totalLinesText.setText(getString(R.string.TotalLines) + currentPane.getLineCount());
        }
        // Checks the system-wide low-memory flag on each start and only warns; nothing is
        // unloaded.
        ActivityManager actManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        if (memInfo.lowMemory) {
            Toast.makeText(MainActivity.this, getString(R.string.lowMemWarning), Toast.LENGTH_LONG).show();
        }

        super.onStart();
    }

    /**
     * Renders file in pane with the view options saved in settings; a null file shows as an empty
     * pane. An OutOfMemoryError while escaping or applying a large file is caught and reported in
     * an error dialog rather than ending the activity.
     */
    public final void loadCode(String file, CodeView pane){
        try {
            // The listener is set first, so any highlight callback the pane raises while applying
            // reaches this activity and drives the loading dialog.
            pane.setOnHighlightListener(this);
            if (file == null) {
                file = "";
            }
            // raw code and its HTML-escaped form, then the view options from the saved settings
            pane.code = file;
            pane.escapeCode = Html.escapeHtml(file);
            pane.showLineNumber = settings.getBoolean("ShowLineNumber", true);
            // The language is always left to automatic detection; the file extension is used only
            // for the label in showFileInfo.
            pane.language = br.tiagohm.codeview.Language.AUTO;
            // The stored Theme value is a spinner position from SettingsActivity, whose entries
            // follow the order of CodeTheme.themes, so it can index that list directly.
            pane.theme = CodeTheme.themes.get(settings.getInt("Theme", 1));
            pane.setStartLineNumber(1);
            pane.zoomEnabled = settings.getBoolean("PinchZoom", true);
            pane.wrapLine = settings.getBoolean("WrapLines", false);
            pane.apply();
            // Search results for this pane then arrive in onFindResultReceived.
            pane.setFindListener(MainActivity.this);
        }
        catch (OutOfMemoryError e) {
            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
            alert.create();
            alert.setTitle(getString(R.string.error));
            alert.setMessage(getString(R.string.oomMessage));
            alert.setPositiveButton("OK", SimpleDialogListener.MODE_ZERO);
            alert.show();
        }
    }


    @Override
    public void onLineClicked(int lineNumber, String content) {

    }

    @Override
    public void onFinishCodeHighlight() {
        // Null when no highlight has started yet; otherwise the latest loading dialog is closed.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onFontSizeChanged(int sizeInPx) {

    }

    /**
     * Non-cancelable, so it stays until onFinishCodeHighlight() dismisses it. Only the latest dialog is kept in
     * loadingDialog.
     */
    @Override
    public void onStartCodeHighlight() {
        loadingDialog = ProgressDialog.show(MainActivity.this, getString(R.string.Loading), null, true, false, null);
    }

    @Override
    public void onLanguageDetected(br.tiagohm.codeview.Language language, int relevance) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is reported as a cancelled pick, whatever the request
        // code; addPickedFile still guards against null data.
        if(resultCode == Activity.RESULT_OK) {
            addPickedFile(data);
        }
        else {
            Toast.makeText(MainActivity.this, getString(R.string.FilePickCancel), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.context_menus, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        // Partial results arrive repeatedly while counting; the null check keeps them from
        // stacking dialogs. The dialog is indeterminate and not cancelable by the user, with
        // SearchCancelListener as its cancel listener.
        if (!isDoneCounting && searchDialog == null){
            searchDialog = ProgressDialog.show(MainActivity.this, null, getString(R.string.Searching), true, false, new SearchCancelListener(MainActivity.this));
        }
        // The final count is shown even when no dialog was opened, e.g. when the first callback
        // already has isDoneCounting set to true.
        if (isDoneCounting) {
            if (searchDialog != null){
                searchDialog.dismiss();
            }
            Toast.makeText(MainActivity.this, getString(R.string.totalMatches) + " " + numberOfMatches, Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both options open a separate screen; any other item falls through to the default
        // handling.
        switch (item.getItemId()){
            case R.id.aboutOption:
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                return true;
            case R.id.settingsOption:
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies the pane's full code as plain text to the clipboard. Any exception along the way ends
     * in the failure toast instead of propagating.
     */
    public final void copyCode(CodeView pane){
        try{
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Source Code", pane.getCode());
            clipboard.setPrimaryClip(clipData);
            Toast.makeText(MainActivity.this, getString(R.string.CopySuccess), Toast.LENGTH_LONG).show();
        } catch (Exception e){
            Toast.makeText(MainActivity.this, getString(R.string.CopyUnsuccess), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs a file to be shown first, because currentUri.toString() is called without a null
     * check. The Uri travels as a string under "fileUri", with the name under "fileName", the same
     * keys TestHtmlActivity reads back.
     */
    public final void openEditor(){
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("fileUri", currentUri.toString());
        intent.putExtra("fileName", currentFileName);
        startActivity(intent);
    }

    /**
     * Returns the text after the last dot. "App.java" gives "java", "archive.tar.gz" gives "gz",
     * and a name with no dot, such as "Makefile", comes back whole.
     */
    public final String fileExtension(String file){
        String[] stringArray = file.split("\\.");
        return stringArray[stringArray.length-1];
    }

    /**
     * Accepts one file Uri from data and shows it in the next free pane. The steps in order: read
     * the provider's display name, lowercase its extension and reject it if listed, reject a Uri
     * already picked, then record it, raise n and fill pane n.
     */
    public final void addPickedFile(Intent data){
        if (data != null) {
            // The extension comes from the provider's display name, not from the Uri path, which
            // may carry no name at all.
            Cursor mCursor = this.getContentResolver().query(data.getData(),null,null,null,null);
            int nameIndex = mCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            mCursor.moveToFirst();
            // Lowercasing lets "IMG.PNG" match the entry "png" and be rejected.
            String fileExtension = fileExtension(mCursor.getString(nameIndex)).toLowerCase();
            mCursor.close();
            if (!unsupportedExtensions.contains(fileExtension)) {
                // Duplicates are found by Uri equality, so the same file reached through two
                // different Uris counts as two files.
                if (!pickedUris.contains(data.getData())) {
                    pickedUris.add(data.getData());
                    n++;
                    // The first accepted file swaps the placeholder text for the viewer layout,
                    // the info bar and the add-file icon.
                    if(n == 1) {
                        placeholderText.setVisibility(View.GONE);
                        infoLayout.setVisibility(View.VISIBLE);
                        paneScroll.setVisibility(View.VISIBLE);
                        addFileIcon.setVisibility(View.VISIBLE);
                        pane1.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(0));
                        loadCode(file, pane1);
                        showFileInfo(pane1, pickButton1, pickedUris.get(0));
                        pickButton1.setVisibility(View.VISIBLE);
                    }
                    // Each later slot hides the previous pane and shows the new one; pane 3
                    // through pane 10 repeat these same steps with their own index.
                    if(n==2) {
                        pane1.setVisibility(View.GONE);
                        pane2.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(1));
                        loadCode(file, pane2);
                        showFileInfo(pane2, pickButton2, pickedUris.get(1));
                        pickButton2.setVisibility(View.VISIBLE);
                        // The rate prompt comes with the second file unless "RateD" is already
                        // true; the default false means it shows until something stores that flag.
                        if(!settings.getBoolean("RateD", false)) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                            alert.create();
                            // Not cancelable, so the dialog stays until one of its three buttons
                            // is pressed.
                            alert.setCancelable(false);
                            alert.setTitle(getString(R.string.rateTitle));
                            alert.setMessage(getString(R.string.rateMessage));
                            alert.setPositiveButton("OK", new RateDialogListener(MainActivity.this, 0));
                            alert.setNegativeButton("Not Now", ConditionalDialogListener.MODE_ZERO);
                            alert.setNeutralButton("Never", new RateDialogListener(MainActivity.this, 1));
                            alert.show();
                        }
                    }
                    if(n == 3){
                        pane2.setVisibility(View.GONE);
                        pane3.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(2));
                        loadCode(file, pane3);
                        showFileInfo(pane3, pickButton3, pickedUris.get(2));
                        pickButton3.setVisibility(View.VISIBLE);
                    }
                    if(n == 4){
                        pane3.setVisibility(View.GONE);
                        pane4.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(3));
                        loadCode(file, pane4);
                        showFileInfo(pane4, pickButton4, pickedUris.get(3));
                        pickButton4.setVisibility(View.VISIBLE);
                    }
                    if(n == 5){
                        pane4.setVisibility(View.GONE);
                        pane5.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(4));
                        loadCode(file, pane5);
                        showFileInfo(pane5, pickButton5, pickedUris.get(4));
                        pickButton5.setVisibility(View.VISIBLE);
                    }
                    if(n == 6){
                        pane5.setVisibility(View.GONE);
                        pane6.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(5));
                        loadCode(file, pane6);
                        showFileInfo(pane6, pickButton6, pickedUris.get(5));
                        pickButton6.setVisibility(View.VISIBLE);
                    }
                    if(n == 7){
                        pane6.setVisibility(View.GONE);
                        pane7.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(6));
                        loadCode(file, pane7);
                        showFileInfo(pane7, pickButton7, pickedUris.get(6));
                        pickButton7.setVisibility(View.VISIBLE);
                    }
                    if(n == 8){
                        pane7.setVisibility(View.GONE);
                        pane8.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(7));
                        loadCode(file, pane8);
                        showFileInfo(pane8, pickButton8, pickedUris.get(7));
                        pickButton8.setVisibility(View.VISIBLE);
                    }
                    if(n == 9){
                        pane8.setVisibility(View.GONE);
                        pane9.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(8));
                        loadCode(file, pane9);
                        showFileInfo(pane9, pickButton9, pickedUris.get(8));
                        pickButton9.setVisibility(View.VISIBLE);
                    }
                    if(n == 10){
                        pane9.setVisibility(View.GONE);
                        pane10.setVisibility(View.VISIBLE);
                        String file = FileAccess.readFile(this, pickedUris.get(9));
                        loadCode(file, pane10);
                        showFileInfo(pane10, pickButton10, pickedUris.get(9));
                        pickButton10.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    Toast.makeText(MainActivity.this, getString(R.string.fileAlreadyPicked), Toast.LENGTH_LONG).show();
                }
            }
            else {
                Toast.makeText(MainActivity.this, getString(R.string.UnsupportedFile), Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showFileInfo(CodeView pane, Button button, Uri uri){
        Cursor mCursor = this.getContentResolver().query(uri,null,null,null,null);
        int nameIndex = mCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = mCursor.getColumnIndex(OpenableColumns.SIZE);
        mCursor.moveToFirst();
        fileSizeKb = mCursor.getLong(sizeIndex) / 1024;
        fileSizeText.setText(getString(R.string.FileSize) + fileSizeKb + " KB");
        // The display name is read from the cursor several times, and every read comes before the
        // cursor is closed below.
        button.setText(mCursor.getString(nameIndex));
        Objects.requireNonNull(getSupportActionBar()).setSubtitle(mCursor.getString(nameIndex));
        totalLinesText.setText(getString(R.string.TotalLines) +pane.getLineCount());
        languageText.setText(getString(R.string.Language) + fileExtension(mCursor.getString(nameIndex)).toUpperCase());
        currentUri = uri;
        currentFileName = mCursor.getString(nameIndex);
        mCursor.close();
        // currentPane is set together with currentUri, which is what the null check in onStart
        // relies on.
        currentPane = pane;
        // The extension is compared as it is, without lowercasing, so only "html" or "htm" in
        // lowercase shows the preview icon.
        if(fileExtension(currentFileName).equals("html") || fileExtension(currentFileName).equals("htm"))
            previewIcon.setVisibility(View.VISIBLE);
        else
            previewIcon.setVisibility(View.GONE);
    }
}
