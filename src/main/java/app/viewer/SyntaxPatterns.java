package app.viewer;

import java.util.regex.Pattern;

/** SyntaxPatterns is a Regex pattern holder for syntax highlighting,
 * this abstract class is contains Compiled Regex Patterns. */
public abstract class SyntaxPatterns {

    // The keywords
    public static final Pattern keywordPattern = Pattern.compile(
            "\\b(abstract|boolean|break|byte|case|catch|char|class|continue|default|do|double|" +
                    "else|enum|extends|final|finally|float|for|if|implements|import|instanceof|" +
                    "int|interface|long|native|new|null|package|private|protected|public|return" +
                    "|short|static|strictfp|super|switch|synchronized|this|throw|transient|try|" +
                    "void|volatile|while|string|using|include|override|partial|virtual|def|function" +
                    ")\\b");

    // The punctuations
    public static final Pattern punctuationPattern = Pattern.compile("[,:;[->]{}()]");

    // The comments (Single line and Multi-lines)
    public static final Pattern commentPattern = Pattern.compile("//(?!TODO )[^\\n]*|/\\*(.|\\R)*?\\*/");

    // The member access '.' dot
    public static final Pattern memberAccessPattern = Pattern.compile("\\.[a-zA-Z0-9_]+");

    // The operators
    public static final Pattern operatorPattern = Pattern.compile(
            ":|==|>|<|!=|>=|<=|->|=|>|<|%|-|-=|%=|\\+|\\-|\\-=|\\+=|\\^|\\&|\\|::|\\?|\\*");

    // The Generics
    public static final Pattern genericPattern = Pattern.compile("<[a-zA-Z0-9,<>]+>");

    // The annotations
    public static final Pattern annotationPattern = Pattern.compile("@.[a-zA-Z0-9]+");

    // The carets
    public static final Pattern caretPattern = Pattern.compile("\\^[a-zA-Z0-9]()");

    // The datatypes
    public static final Pattern typeNamePattern = Pattern.compile(
            "\\b(String|Enum|Integer|Boolean|Long|System|List|ArrayList|Array|Arrays)\\b");

    // The TODOs
    public static final Pattern todoPattern = Pattern.compile("//TODO[^\n]*");

    // The numbers
    public static final Pattern numberPattern = Pattern.compile("\\b(\\d*[.]?\\d+)\\b");

    // The chars
    public static final Pattern charPattern = Pattern.compile("'[a-zA-Z]'");

    // The strings
    public static final Pattern stringPattern = Pattern.compile("\".*?\"");

    // The hex numbers
    public static final Pattern hexPattern = Pattern.compile("0x[0-9a-fA-F]+");

}
