/*
 * Receives live color changes from the accent picker wheel and does nothing with them; the parent
 * is not kept.
 */
package listeners;

import com.flask.colorpicker.OnColorChangedListener;

public class AccentColorChangeListener implements OnColorChangedListener {

    public AccentColorChangeListener(AccentColorDialogAnimListener parent) {
    }

    @Override
    public void onColorChanged(int newColor) {

    }
}
