package Na;

import android.content.DialogInterface;

/**
 * Stand-in for the colour-picker library's ok callback: the selected colour and all colours.
 */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
