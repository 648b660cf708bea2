package com.torratia.codeviewer;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import br.tiagohm.codeview.CodeView;
import br.tiagohm.codeview.a_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import storage.FileAccess;
import x0.b_2;

/**
 * Shows the file read-only and receives CodeView.b_2 callbacks.
 */
public class FullscreenActivity extends AppCompatActivity implements CodeView.b_2 {

    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen);

        // Hide the action bar
        Objects.requireNonNull(getSupportActionBar()).hide();

        SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);

        CodeView codeViewFull = findViewById(R.id.codeViewFull);
        codeViewFull.c(this);


        Uri uri = Uri.parse(getIntent().getExtras().getString("fileUri"));

        String code = FileAccess.readFile(this, uri);

        // A null read is treated as an empty file.
        if(code==null){
            code="";
        }
        codeViewFull.b = code;
        // c gets an HTML-escaped copy, e.g. "a<b" becomes "a&lt;b".
        codeViewFull.c = Html.escapeHtml(code);

        codeViewFull.k = settings.getBoolean("ShowLineNumber", true);

        // Language is auto detected.
        a_2 lang = a_2.AUTO;
        codeViewFull.e = lang;
        // Falls back to index 1 when no Theme is stored.
        b_2 theme = (b_2) b_2.b.get(settings.getInt("Theme", 1));
        codeViewFull.d = theme;

        codeViewFull.d(1);
        codeViewFull.j = settings.getBoolean("PinchZoom", true);
        codeViewFull.g = settings.getBoolean("WrapLines", false);
        // Called last, after every field above has been set.
        codeViewFull.a();
    }


    @Override
    public void h() {
        // The dialog is indeterminate and cannot be cancelled by the user.
        loadingDialog = ProgressDialog.show(this, getString(R.string.loading), null, true, false);
    }

    @Override
    public void d() {
        // loadingDialog stays null until h has run.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void b(int progress, String content) {

    }

    @Override
    public void f(int time) {

    }

    @Override
    public void i(a_2 language, int margin) {

    }

}
