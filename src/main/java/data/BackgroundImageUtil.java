/*
 * Static state shared between screens. selectedUri, selectedPosition and croppedBitmap hold a
 * pending choice while moving between activities. themes and themeIcons must keep the same length
 * and order, since one index picks from both. A background is stored as Base64 text of a PNG:
 * bitmapToString writes it and stringToBitmap reads it back.
 */
package data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import models.BackgroundItem;
import teltatra.myphotophonedialer.R;

/**
 * The bundled backgrounds and themes, the image chosen for cropping, and the text form in which
 * a background is stored.
 */
public class BackgroundImageUtil {

    public static Uri selectedUri;
    public static String selectedPosition;
    public static Bitmap croppedBitmap;
    /** The key icon of each theme, in the order of themes. */
    public static int[] themeIcons = {R.drawable.theme_icon_1, R.drawable.theme_icon_2, R.drawable.theme_icon_3, R.drawable.theme_icon_4};
    /** What the theme grid shows for each theme. */
    public static int[] themes = {R.drawable.theme_1, R.drawable.theme_2, R.drawable.theme_3, R.drawable.theme_4};

    /**
     * Position 0 is the gallery entry, then the bundled backgrounds.
     */
    public static List<BackgroundItem> getBackgrounds() {
        List<BackgroundItem> items = new ArrayList<>();
        // A platform drawable; this first entry is the one BackgroundAdapter labels as the
        // gallery.
        items.add(new BackgroundItem(android.R.drawable.ic_menu_gallery));
        items.add(new BackgroundItem(R.drawable.background_1));
        items.add(new BackgroundItem(R.drawable.background_2));
        items.add(new BackgroundItem(R.drawable.background_3));
        items.add(new BackgroundItem(R.drawable.background_4));
        return items;
    }

    /**
     * Base64 text of the bitmap as a PNG.
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and every pixel survives. The
        // text grows with the image's size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * The bitmap that bitmapToString wrote; null when the text holds no image.
     */
    public static Bitmap stringToBitmap(String text) {
        // Base64.decode throws IllegalArgumentException on text that is not valid Base64.
        // decodeByteArray returns null when the bytes form no image.
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
