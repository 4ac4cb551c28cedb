package com.flask.colorpicker;

/**
 * Stand-in for the colour-picker library's change listener: told each colour the user touches.
 */
public interface OnColorChangedListener {
    void onColorChanged(int newColor);
}
