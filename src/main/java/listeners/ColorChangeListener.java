/*
 * Receives live color changes from the theme picker wheel and ignores them; the parent is not
 * kept.
 */
package listeners;

import com.flask.colorpicker.OnColorChangedListener;

public class ColorChangeListener implements OnColorChangedListener {

    public ColorChangeListener(ThemeColorDialogAnimListener parent) {
    }

    @Override
    public void onColorChanged(int newColor) {

    }
}
