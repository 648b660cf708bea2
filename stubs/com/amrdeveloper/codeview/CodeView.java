// Stand-in for the code-editor library's CodeView: an EditText that colours every match of each
// pattern in o.
package com.amrdeveloper.codeview;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This stub extends a plain EditText, while the library's CodeView extends a multi-autocomplete
 * text view.
 */
public class CodeView extends EditText {
    /** Pattern to colour. */
    public final Map<Pattern, Integer> o = new LinkedHashMap<>();

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(Pattern pattern, int color) {
        o.put(pattern, color);
    }

    public void e(Editable text) {
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        for (Map.Entry<Pattern, Integer> entry : o.entrySet()) {
            Matcher matcher = entry.getKey().matcher(text);
            while (matcher.find()) {
                text.setSpan(new ForegroundColorSpan(entry.getValue()), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
