package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stand-in for the colour-picker library's ok button: hands the picker's colour to a
 * ColorPickerClickListener.
 */
public class PositiveButtonClickListener implements DialogInterface.OnClickListener {

    public ColorPickerDialogBuilder builder;
    public ColorPickerClickListener listener;

    public PositiveButtonClickListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        builder.initialColor[0] = builder.colorPickerView.selectedColor;
        listener.onClick(dialog, builder.colorPickerView.selectedColor, builder.initialColor);
    }
}
