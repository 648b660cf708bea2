// Stand-in for the library's Slider: a SeekBar whose progress is the value, telling each listener
// in changeListeners of every change.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class Slider extends SeekBar {
    public final List<BaseOnChangeListener<? super Slider>> changeListeners = new ArrayList<>();

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (BaseOnChangeListener<? super Slider> listener : changeListeners) {
                    listener.onValueChange(Slider.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public float getValue() {
        return getProgress();
    }

    public void setValue(float value) {
        // The cast cuts off fractions, so 2.7 becomes 2, unlike the library's Slider, which keeps
        // float values.
        setProgress((int) value);
    }
}
