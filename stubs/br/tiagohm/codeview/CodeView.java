// Stand-in for the code-view library's CodeView: a WebView that shows the code as an HTML page in
// the theme's colours, with line numbers, wrapping and zoom as set. No renderer searches here, so
// findAllAsync counts the matches in the code itself.
package br.tiagohm.codeview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeView extends WebView {
    /** Told of loading: onStartCodeHighlight() before, onFinishCodeHighlight() after. */
    public interface OnHighlightListener {
        void onLineClicked(int lineNumber, String content);

        void onFinishCodeHighlight();

        void onFontSizeChanged(int sizeInPx);

        void onStartCodeHighlight();

        void onLanguageDetected(Language language, int relevance);
    }

    /** The code, and its HTML-escaped form that the page shows. */
    public String code = "", escapeCode = "";
    public theme.CodeTheme theme;
    public Language language;
    public boolean wrapLine, zoomEnabled, showLineNumber;
    private int firstLineNumber = 1;
    private OnHighlightListener listener;
    private FindListener findListener;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeView setOnHighlightListener(OnHighlightListener listener) {
        this.listener = listener;
        return this;
    }

    public CodeView setStartLineNumber(int firstLineNumber) {
        this.firstLineNumber = firstLineNumber;
        return this;
    }

    public void apply() {
        if (listener != null) listener.onStartCodeHighlight();
        getSettings().setSupportZoom(zoomEnabled);
        getSettings().setBuiltInZoomControls(zoomEnabled);
        StringBuilder page = new StringBuilder("<html><body style=\"margin:0;background:").append(theme.background)
                .append(";color:").append(theme.foreground).append("\"><pre style=\"white-space:")
                .append(wrapLine ? "pre-wrap" : "pre").append("\">");
        // the escaped code holds its line breaks as &#10;
        String[] lines = escapeCode.split("&#10;", -1);
        for (int n = 0; n < lines.length; n++) {
            if (showLineNumber) {
                page.append("<span style=\"color:").append(theme.lineNumber).append("\">")
                        .append(firstLineNumber + n).append(" </span>");
            }
            page.append(lines[n]).append('\n');
        }
        loadDataWithBaseURL(null, page.append("</pre></body></html>").toString(), "text/html", "UTF-8", null);
        if (listener != null) listener.onFinishCodeHighlight();
    }

    public String getCode() {
        return code;
    }

    public int getLineCount() {
        return code.split("\n", -1).length;
    }

    @Override
    public void setFindListener(FindListener listener) {
        findListener = listener;
        super.setFindListener(listener);
    }

    @Override
    public void findAllAsync(String find) {
        int matches = 0;
        Matcher matcher = Pattern.compile(Pattern.quote(find), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(code);
        while (matcher.find()) matches++;
        // Calls the listener at once, before returning, first with isDoneCounting false and then
        // true; WebView's own findAllAsync reports later, counting matches in the rendered page.
        if (findListener != null) {
            findListener.onFindResultReceived(0, matches, false);
            findListener.onFindResultReceived(0, matches, true);
        }
    }
}
