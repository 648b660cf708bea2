/*
 * Builds the about screen: it sets up the action bar with a title, a subtitle and an up arrow, and
 * fills a ListView with the non-empty names of every Language constant. The Send button is handed
 * to SendFeedbackListener together with the message box and a subject made of subjectPrefix
 * followed by "5.3". Any options-menu item, including the up arrow, closes the screen.
 */
package com.torratia.codeviewer;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import br.tiagohm.codeview.Language;

import androidx.appcompat.app.AppCompatActivity;

import app.viewer.SendFeedbackListener;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Screen listing the names from Language and sending feedback with the typed message.
 */
public class AboutActivity extends AppCompatActivity {

    /**
     * Filled in enum order during onCreate and handed to the list's ArrayAdapter as its data.
     */
    public ArrayList<String> languageNames = new ArrayList<>();
    public static final int defaultValue = 0;
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.app_name));
        getSupportActionBar().setSubtitle(getString(R.string.about));
        // Only on API 21 and later, where Context.getDrawable(int) is available, is the elevated
        // bar background applied; older devices keep the default bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            getSupportActionBar().setBackgroundDrawable(getDrawable(R.drawable.elevation_bg));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        final Button sendButton = findViewById(R.id.button);
        final EditText messageInput = findViewById(R.id.editTextTextMultiLine);

        ListView languageList = findViewById(R.id.languageListView);
        final String subject=getString(R.string.subjectPrefix)+"5.3";

        for(Language language : Language.values()){
            // Entries with an empty languageName are left out, so the list holds only non-empty names.
            if(!language.languageName.equals("")){
                languageNames.add(language.languageName);
            }
        }

        languageList.setAdapter(new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, languageNames));

        sendButton.setOnClickListener(new SendFeedbackListener(this, messageInput, subject));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, whatever its id, ends the activity; the up arrow enabled in onCreate is the
        // case this serves.
        finish();
        return super.onOptionsItemSelected(item);
    }

}
