/*
 * Lets the theme grid's owner decide what a tapped position means; it gets a raw index.
 */
package callbacks;

/**
 * Told which cell of the theme grid was tapped.
 */
public interface ThemeClickListener {
    void onThemeClick(int position);
}
