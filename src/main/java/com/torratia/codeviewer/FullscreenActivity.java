/*
 * Displays a file read-only in the br.tiagohm CodeView. The intent's "fileUri" extra is read
 * through FileAccess, stored both raw and HTML-escaped, and combined with the "Settings"
 * preferences for line numbers, theme, pinch zoom and line wrapping before apply() is called.
 * While highlighting runs, the start callback opens a blocking progress dialog and the finish
 * callback dismisses it; the other listener callbacks do nothing.
 */
package com.torratia.codeviewer;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import br.tiagohm.codeview.CodeView;
import br.tiagohm.codeview.Language;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import storage.FileAccess;
import theme.CodeTheme;

/**
 * Shows the file read-only and receives CodeView.OnHighlightListener callbacks.
 */
public class FullscreenActivity extends AppCompatActivity implements CodeView.OnHighlightListener {

    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen);

        // Hide the action bar
        Objects.requireNonNull(getSupportActionBar()).hide();

        SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);

        CodeView codeViewFull = findViewById(R.id.codeViewFull);
        codeViewFull.setOnHighlightListener(this);


        Uri uri = Uri.parse(getIntent().getExtras().getString("fileUri"));

        String code = FileAccess.readFile(this, uri);

        // readFile may return null, so an empty string is substituted to give escapeHtml a
        // non-null argument.
        if(code==null){
            code="";
        }
        codeViewFull.code = code;
        // escapeCode gets an HTML-escaped copy, e.g. "a<b" becomes "a&lt;b".
        codeViewFull.escapeCode = Html.escapeHtml(code);

        codeViewFull.showLineNumber = settings.getBoolean("ShowLineNumber", true);

        // Language is auto detected.
        codeViewFull.language = Language.AUTO;
        // The stored setting is an index into CodeTheme.themes and defaults to 1 when unset.
        codeViewFull.theme = CodeTheme.themes.get(settings.getInt("Theme", 1));

        codeViewFull.setStartLineNumber(1);
        codeViewFull.zoomEnabled = settings.getBoolean("PinchZoom", true);
        codeViewFull.wrapLine = settings.getBoolean("WrapLines", false);
        // apply() is called last, once every field above has been assigned.
        codeViewFull.apply();
    }


    @Override
    public void onStartCodeHighlight() {
        // The dialog is indeterminate and not cancelable (the last two arguments), so the user
        // waits until onFinishCodeHighlight dismisses it.
        loadingDialog = ProgressDialog.show(this, getString(R.string.loading), null, true, false);
    }

    @Override
    public void onFinishCodeHighlight() {
        // loadingDialog stays null until onStartCodeHighlight has run.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onLineClicked(int lineNumber, String content) {

    }

    @Override
    public void onFontSizeChanged(int sizeInPx) {

    }

    @Override
    public void onLanguageDetected(Language language, int relevance) {

    }

}
