// Stand-in for the code-view library's themes: each a name and the colours of the page.
package x0;

import java.util.Arrays;
import java.util.List;

public final class b_2 {
    /** Every theme; index 1 is the default. */
    public static final List<b_2> b = Arrays.asList(
            new b_2("Light", "#FFFFFF", "#24292E", "#959DA5"),
            new b_2("Monokai", "#272822", "#F8F8F2", "#75715E"),
            new b_2("Solarized Light", "#FDF6E3", "#657B83", "#93A1A1"),
            new b_2("Dracula", "#282A36", "#F8F8F2", "#6272A4"));

    public final String a, background, foreground, lineNumber;

    public b_2(String a, String background, String foreground, String lineNumber) {
        this.a = a;
        this.background = background;
        this.foreground = foreground;
        this.lineNumber = lineNumber;
    }
}
