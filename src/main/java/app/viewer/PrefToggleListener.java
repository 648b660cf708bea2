package app.viewer;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/** PrefToggleListener is an implemented OnCheckedChangedListener for SettingsActivity. */
public final class PrefToggleListener implements CompoundButton.OnCheckedChangeListener {

    // A integer to determine what kind the mode that has to be handle.
    public final int kind;

    // A reference to the Editor of SharedPreferences.
    public final SharedPreferences.Editor editor;

    // The constructor which provide two parameters,
    public PrefToggleListener(SharedPreferences.Editor editor, int kind) {
        this.kind = kind;

        // All of the changes will be put using this editor.
        this.editor = editor;
    }

    // This method will be called when one of its listeners detect an changes.
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        // Kind 0 stores WrapLines and 1 stores PinchZoom. Any other value stores ShowLineNumber.
        // apply() saves each toggle in the background without blocking the UI thread.
        switch (kind) {
            case 0:
                editor.putBoolean("WrapLines", isChecked).apply();
                break;
            case 1:
                editor.putBoolean("PinchZoom", isChecked).apply();
                break;
            default:
                editor.putBoolean("ShowLineNumber", isChecked).apply();
        }
    }
}
