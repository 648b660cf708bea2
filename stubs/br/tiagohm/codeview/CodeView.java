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
    /** Told of loading: h() before, d() after. */
    public interface b_2 {
        void b(int progress, String content);

        void d();

        void f(int time);

        void h();

        void i(a_2 language, int margin);
    }

    /** The code, and its HTML-escaped form that the page shows. */
    public String b = "", c = "";
    public x0.b_2 d;
    public a_2 e;
    /** Wrap lines, zoom, line numbers. */
    public boolean g, j, k;
    private int firstLineNumber = 1;
    private b_2 listener;
    private FindListener findListener;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeView c(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public CodeView d(int firstLineNumber) {
        this.firstLineNumber = firstLineNumber;
        return this;
    }

    public void a() {
        if (listener != null) listener.h();
        getSettings().setSupportZoom(j);
        getSettings().setBuiltInZoomControls(j);
        StringBuilder page = new StringBuilder("<html><body style=\"margin:0;background:").append(d.background)
                .append(";color:").append(d.foreground).append("\"><pre style=\"white-space:")
                .append(g ? "pre-wrap" : "pre").append("\">");
        // the escaped code holds its line breaks as &#10;
        String[] lines = c.split("&#10;", -1);
        for (int n = 0; n < lines.length; n++) {
            if (k) {
                page.append("<span style=\"color:").append(d.lineNumber).append("\">")
                        .append(firstLineNumber + n).append(" </span>");
            }
            page.append(lines[n]).append('\n');
        }
        loadDataWithBaseURL(null, page.append("</pre></body></html>").toString(), "text/html", "UTF-8", null);
        if (listener != null) listener.d();
    }

    public String getCode() {
        return b;
    }

    public int getLineCount() {
        return b.split("\n", -1).length;
    }

    @Override
    public void setFindListener(FindListener listener) {
        findListener = listener;
        super.setFindListener(listener);
    }

    @Override
    public void findAllAsync(String find) {
        int matches = 0;
        Matcher matcher = Pattern.compile(Pattern.quote(find), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(b);
        while (matcher.find()) matches++;
        if (findListener != null) {
            findListener.onFindResultReceived(0, matches, false);
            findListener.onFindResultReceived(0, matches, true);
        }
    }
}
