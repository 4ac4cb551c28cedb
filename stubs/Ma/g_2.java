package Ma;

/**
 * Stand-in for the colour-picker library's change listener: told each colour the user touches.
 */
public interface g_2 {
    void a(int newColor);
}
