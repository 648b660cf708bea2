/*
 * Lets the user change the viewer options that MainActivity reads from the "Settings" preferences:
 * theme, line wrapping, pinch zoom, line numbers and font size. onCreate fills each control with
 * the stored value, using the same defaults MainActivity seeds. Only after that does it attach the
 * listeners, so setting the switches does not trigger a save. The switches and the font slider
 * save through listeners that share one editor, while the theme spinner saves its position in
 * onItemSelected.
 */
package com.torratia.codeviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.Objects;

import theme.CodeTheme;

import app.viewer.FontSizeSaver;
import app.viewer.PrefToggleListener;

public class SettingsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public SharedPreferences settings;
    public static final int defaultIndex = 0;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.app_name));
        Objects.requireNonNull(getSupportActionBar()).setSubtitle(getString(R.string.settings));

        // Context.getDrawable(int) needs API 21, the first version above KITKAT_WATCH.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH){
            getSupportActionBar().setBackgroundDrawable(getDrawable(R.drawable.elevation_bg));
        }

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Same file name and mode as MainActivity uses, so changes here reach its next loadCode.
        settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // This one editor is shared by the three switch listeners and the font-size saver.
        SharedPreferences.Editor editor = settings.edit();

        AppCompatSpinner spinner = findViewById(R.id.spinner);
        SwitchCompat wrapSwitch = findViewById(R.id.switch_wrap);
        SwitchCompat pinchZoomSwitch = findViewById(R.id.switch_pinchZoom);
        SwitchCompat showLine = findViewById(R.id.switch_showLine);
        Slider seekBar = findViewById(R.id.seekBar);

        ArrayList<String> arrayList = new ArrayList<>();
        // Entries keep the order of CodeTheme.themes, so a spinner position doubles as the theme index
        // MainActivity uses.
        for (CodeTheme theme : CodeTheme.themes) {
            arrayList.add(theme.name);
        }

        wrapSwitch.setChecked(settings.getBoolean("WrapLines", false));
        pinchZoomSwitch.setChecked(settings.getBoolean("PinchZoom", true));
        showLine.setChecked(settings.getBoolean("ShowLineNumber", true));
        // The default 12 matches the value MainActivity seeds on first launch.
        seekBar.setValue(settings.getInt("FontSize", 12));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, arrayList);
        spinner.setAdapter(adapter);
        // The stored position picks the matching theme name; the default 1 matches MainActivity's
        // seed.
        spinner.setSelection(settings.getInt("Theme", 1));

        // The integer passed to each PrefToggleListener is the only thing that tells the three
        // switches apart.
        wrapSwitch.setOnCheckedChangeListener(new PrefToggleListener(editor, 0));
        pinchZoomSwitch.setOnCheckedChangeListener(new PrefToggleListener(editor, 1));
        showLine.setOnCheckedChangeListener(new PrefToggleListener(editor, 2));
        // A Spinner also reports its first selection through onItemSelected, which just writes the
        // same position back.
        spinner.setOnItemSelectedListener(this);
        // added straight to the slider's list of change listeners
        FontSizeSaver saver = new FontSizeSaver(editor);
        seekBar.changeListeners.add(saver);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SharedPreferences.Editor editor = settings.edit();
        // The position is stored as is, because loadCode indexes CodeTheme.themes with it.
        editor.putInt("Theme", position);
        editor.apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Every menu item, including the Up arrow enabled in onCreate, closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
