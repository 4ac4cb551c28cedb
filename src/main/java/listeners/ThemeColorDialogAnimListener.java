/*
 * Opens the theme color picker once the click animation on the settings row finishes. The dialog
 * uses the flower wheel with density 12 and starts at the activity's current primary color. OK
 * hands the chosen color to ThemeColorSelectListener through the library's
 * PositiveButtonClickListener, and cancel goes to ThemeColorCancelListener.
 */
package listeners;

import android.support.v7.app.AlertDialog;
import android.view.animation.Animation;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;

public class ThemeColorDialogAnimListener implements Animation.AnimationListener {

    public final ThemeColorButtonClickListener parent;

    public ThemeColorDialogAnimListener(ThemeColorButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(parent.activity);
        builder.setTitle("Choose color");
        // Seeds the first slot of the builder's initial color array, so the wheel opens on the
        // current primary color.
        builder.initialColor[0] = parent.activity.primaryColor;
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.colorPickerView.setDensity(12);
        builder.colorPickerView.addOnColorChangedListener(new ColorChangeListener(this));
        ThemeColorSelectListener selectListener = new ThemeColorSelectListener(this);
        AlertDialog.Builder dialogBuilder = builder.builder;
        PositiveButtonClickListener positiveListener = new PositiveButtonClickListener(builder, selectListener);
        dialogBuilder.setPositiveButton("ok", positiveListener);
        ThemeColorCancelListener cancelListener = new ThemeColorCancelListener(this);
        dialogBuilder.setNegativeButton("cancel", cancelListener);
        // The dialog is built only after both buttons are set on the underlying AlertDialog
        // builder.
        builder.build().show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
