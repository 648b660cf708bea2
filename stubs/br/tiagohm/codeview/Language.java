// Stand-in for the code-view library's languages: AUTO, with an empty name, detects the language.
package br.tiagohm.codeview;

public enum Language {
    AUTO(""), BASH("Bash"), C("C"), CPP("C++"), CSHARP("C#"), CSS("CSS"), DART("Dart"), GO("Go"),
    HTML("HTML"), JAVA("Java"), JAVASCRIPT("JavaScript"), JSON("JSON"), KOTLIN("Kotlin"), LUA("Lua"),
    MARKDOWN("Markdown"), PERL("Perl"), PHP("PHP"), PYTHON("Python"), RUBY("Ruby"), RUST("Rust"),
    SCALA("Scala"), SQL("SQL"), SWIFT("Swift"), TYPESCRIPT("TypeScript"), XML("XML"), YAML("YAML");

    /** The name shown to people. */
    public final String languageName;

    Language(String languageName) {
        this.languageName = languageName;
    }
}
