package app.viewer;

import android.content.SharedPreferences;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

/** FontSizeSaver saves the font size of code chosen on a Slider. */
public final class FontSizeSaver implements BaseOnChangeListener<Object> {

    // A SharedPreferences editor.
    public final SharedPreferences.Editor editor;

    public FontSizeSaver(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    // Called when the slider value changes; stores the slider value as the font size.
    public final void onValueChange(final Object slider, final float v, final boolean b) {
        // The value is read from the slider instead of v, and the int cast truncates, so 14.7 is
        // stored as 14. Any object that is not a Slider throws a ClassCastException.
        int value = (int) ((Slider) slider).getValue();
        editor.putInt("FontSize", value).apply();
    }
}
