/*
 * Gives the list's owner the tapped row's name and number rather than a position, so filtering
 * does not matter.
 */
package callbacks;

/**
 * Told which contact a list row belongs to when that row is tapped.
 */
public interface ContactClickListener {
    void onContactClick(String name, String number);
}
