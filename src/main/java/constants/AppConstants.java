/*
 * Compile-time strings for the menu and sharing. The store search address is built from
 * developerName, so changing that name changes the search too.
 */
package constants;

/**
 * Fixed texts and addresses of the menu and web page (placeholders, no real account).
 */
public class AppConstants {
    public static final String developerName = "ExampleDeveloper";
    public static final String moreAppsUrl = "market://search?q=pub:" + developerName;
    public static final String webUrl = "https://www.example.com/";
    public static final String shareMessage = "Dial with your own photo behind the keypad: try My Photo Phone Dialer.";
}
