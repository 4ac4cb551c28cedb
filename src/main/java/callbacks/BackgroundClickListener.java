/*
 * Lets the grid's owner react to a tapped background without the adapter knowing what a selection
 * does.
 */
package callbacks;

/**
 * Told which cell of the background grid was tapped; position 0 is the gallery entry.
 */
public interface BackgroundClickListener {
    void onBackgroundClick(int position);
}
