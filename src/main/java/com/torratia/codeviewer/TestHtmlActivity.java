package com.torratia.codeviewer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import storage.FileAccess;

/**
 * Renders the HTML file named by the "fileUri" and "fileName" extras. Both must be present, since
 * a missing extras bundle throws here.
 */
public class TestHtmlActivity extends AppCompatActivity {
    @SuppressLint({"SetJavaScriptEnabled", "UseCompatLoadingForDrawables"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_website_page);
        Objects.requireNonNull(getSupportActionBar()).setElevation(8.0F);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.previewHtm));

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH){
            getSupportActionBar().setBackgroundDrawable(getDrawable(R.drawable.elevation_bg));
        }

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String uri = intent.getExtras().getString("fileUri");
        WebView webView = findViewById(R.id.testHtmlWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The charset in the MIME type makes non-ASCII text decode as UTF-8, and the page is handed
        // in as it is, so '#' and '%' are not read as URL syntax. JavaScript is enabled above so
        // scripts in the page run. No base URL is given, so relative links and resources in the
        // page have nothing to resolve against.
        webView.loadDataWithBaseURL(null, FileAccess.readFile(this, Uri.parse(uri)), "text/html; charset=utf-8", "UTF-8", null);
        Objects.requireNonNull(getSupportActionBar()).setSubtitle(intent.getExtras().getString("fileName"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
