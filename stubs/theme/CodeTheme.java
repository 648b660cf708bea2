// Stand-in for the code-view library's themes: each a name and the colours of the page.
package theme;

import java.util.Arrays;
import java.util.List;

public final class CodeTheme {
    /** Every theme; index 1 is the default. */
    public static final List<CodeTheme> themes = Arrays.asList(
            new CodeTheme("Light", "#FFFFFF", "#24292E", "#959DA5"),
            new CodeTheme("Monokai", "#272822", "#F8F8F2", "#75715E"),
            new CodeTheme("Solarized Light", "#FDF6E3", "#657B83", "#93A1A1"),
            new CodeTheme("Dracula", "#282A36", "#F8F8F2", "#6272A4"));

    public final String name, background, foreground, lineNumber;

    public CodeTheme(String name, String background, String foreground, String lineNumber) {
        this.name = name;
        this.background = background;
        this.foreground = foreground;
        this.lineNumber = lineNumber;
    }
}
