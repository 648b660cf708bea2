/*
 * Opens a file for editing: the intent's "fileName" extra becomes the action-bar subtitle, and its
 * "fileUri" extra is parsed, read through FileAccess and placed in the CodeView. The text size
 * comes from the "FontSize" entry of the private "Settings" preferences, with 12 as the default.
 * On API 21 and later a black background, a white default text colour and a set of
 * SyntaxPatterns-to-colour pairs are applied; older devices only get white text. The save menu
 * item writes the current text back to the same Uri and closes the editor. Both extras must be
 * present, since getExtras() results are used without null checks.
 */
package com.torratia.codeviewer;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.amrdeveloper.codeview.CodeView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Objects;

import storage.FileAccess;
import app.viewer.SyntaxPatterns;

public class EditorActivity extends AppCompatActivity {

    /**
     * Kept from onCreate so the save action writes back to the same file that was read.
     */
    public Uri fileUri;
    public CodeView codeView;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor);

        //Setting up the ActionBar
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.Editor));
        getSupportActionBar().setSubtitle(getIntent().getExtras().getString("fileName"));
        // getDrawable(int) exists only from API 21, which is why this call sits behind the version
        // check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            getSupportActionBar().setBackgroundDrawable(getDrawable(R.drawable.elevation_bg));
        }

        //Get the Opened File's Uri
        fileUri = Uri.parse(getIntent().getExtras().getString("fileUri"));

        //Get Saved Settings from storage
        SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);

        //Find and Initiate the Code Editor

        codeView = findViewById(R.id.codeView);

        // Editor Settings
        codeView.setTextSize(settings.getInt("FontSize", 12));

        // Get the opened file content
        codeView.setText(FileAccess.readFile(this, fileUri));

        //Applying CodeView Theme
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH){
            // set background to dark
            codeView.o.clear();
            // Black background first, then each SyntaxPatterns entry is paired with a colour
            // resource; string and char literals share gold, while numbers, hex and punctuation
            // share purple.
            codeView.setBackgroundColor(codeView.getResources().getColor(R.color.monokia_pro_black));
            codeView.b(SyntaxPatterns.hexPattern,
                    getResources().getColor(R.color.monokia_pro_purple));
            codeView.b(SyntaxPatterns.charPattern, getResources().getColor(R.color.gold));
            codeView.b(SyntaxPatterns.stringPattern,
                    getResources().getColor(R.color.gold));
            codeView.b(SyntaxPatterns.numberPattern,
                    getResources().getColor(R.color.monokia_pro_purple));
            codeView.b(SyntaxPatterns.keywordPattern,
                    getResources().getColor(R.color.monokia_pro_pink));
            codeView.b(SyntaxPatterns.punctuationPattern,
                    getResources().getColor(R.color.monokia_pro_purple));


            codeView.b(SyntaxPatterns.commentPattern, getResources().getColor(R.color.monokia_pro_grey));
            codeView.b(SyntaxPatterns.annotationPattern,
                    getResources().getColor(R.color.monokia_pro_sky));
            codeView.b(SyntaxPatterns.typeNamePattern,
                    getResources().getColor(R.color.monokia_pro_sky));

            codeView.b(SyntaxPatterns.memberAccessPattern,
                    getResources().getColor(R.color.monokia_pro_green));
            codeView.b(SyntaxPatterns.caretPattern, getResources().getColor(R.color.monokia_pro_green));
            codeView.b(SyntaxPatterns.genericPattern,
                    getResources().getColor(R.color.monokia_pro_sky));
            codeView.b(SyntaxPatterns.operatorPattern,
                    getResources().getColor(R.color.monokia_pro_pink));


            // default text colour
            codeView.setTextColor(getResources().getColor(R.color.monokia_pro_white));

            codeView.b(SyntaxPatterns.todoPattern, getResources().getColor(R.color.gold));
            codeView.e(codeView.getEditableText());

        }else{
            // Before API 21 none of the pattern colours are applied and only the text colour is
            // changed to white.
            codeView.setTextColor(Color.WHITE);

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        // Returning true makes the inflated edit_menu visible.
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The block has no break, but the return true right after it ends the case, so saving
            // never reaches default.
            case R.id.saveOption:{
                try {
                    // The editor closes only once the write succeeds; on IOException the user sees
                    // a toast and keeps the edits to try again.
                    FileAccess.writeFile(this, fileUri, codeView.getText().toString());
                    finish();
                }catch (IOException x){
                    Toast.makeText(this,getString(R.string.unableToWrite),
                            Toast.LENGTH_LONG).show();
                }

            }
            return true;
            // Any other item id is left to AppCompatActivity.
            default:return super.onOptionsItemSelected(item);
        }
    }
}
