/*
 * Parses its hex strings once into ints and maps any int to one of them by floor modulo, wrapping
 * in both directions.
 */
package avatar;

import android.graphics.Color;

/**
 * A fixed list of colours for letter avatars; any index, even past the end or negative, picks one.
 */
public class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette(
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
            "#FFC107", "#FF9800", "#FF5722", "#795548", "#607D8B", "#9E9E9E");

    public final int[] colors;

    public ColorPalette(String... colors) {
        this.colors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            this.colors[i] = Color.parseColor(colors[i]);
        }
    }

    public int getColor(int index) {
        // floorMod keeps the result within 0..length-1 even for negative input: with the 18
        // default colours, 20 gives 2 and -1 gives 17. A palette with no colours makes this divide
        // by zero and throw.
        return colors[Math.floorMod(index, colors.length)];
    }
}
