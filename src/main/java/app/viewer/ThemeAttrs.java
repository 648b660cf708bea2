package app.viewer;

/** ThemeAttrs is an abstract holder of an array of theme attribute ids. */
public abstract class ThemeAttrs {

	// Attribute ids of the theme.
	public static final int[] themeAttrs = { 2130903324, 2130903325, 2130903326, 2130903327,
			2130903328, 2130903329 };
}
