package com.flask.colorpicker.builder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/**
 * Stand-in for the colour-picker library's dialog builder: an AlertDialog holding the picker view.
 */
public class ColorPickerDialogBuilder {

    /** The dialog builder the caller adds its buttons to. */
    public AlertDialog.Builder builder;
    /** The picker view. */
    public ColorPickerView colorPickerView;
    /** The colours; initialColor[0] is the one selected when the dialog opens. */
    public Integer[] initialColor = {Color.WHITE};

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        colorPickerView.type = type;
        return this;
    }

    public AlertDialog build() {
        colorPickerView.selectedColor = initialColor[0];
        builder.setView(colorPickerView);
        return builder.create();
    }
}
