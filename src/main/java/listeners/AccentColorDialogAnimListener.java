/*
 * Opens the accent color picker once the click animation on the settings row finishes. The dialog
 * uses the flower wheel with density 12 and starts at the activity's current secondary color. OK
 * passes the chosen color to AccentColorConfirmListener through the library's
 * PositiveButtonClickListener, and cancel goes to a listener that does nothing.
 */
package listeners;

import android.support.v7.app.AlertDialog;
import android.view.animation.Animation;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;

public class AccentColorDialogAnimListener implements Animation.AnimationListener {

    public final AccentColorButtonClickListener parent;

    public AccentColorDialogAnimListener(AccentColorButtonClickListener parent) {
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
        // current accent color.
        builder.initialColor[0] = parent.activity.secondaryColor;
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.colorPickerView.setDensity(12);
        builder.colorPickerView.addOnColorChangedListener(new AccentColorChangeListener(this));
        AccentColorConfirmListener confirmListener = new AccentColorConfirmListener(this);
        AlertDialog.Builder dialogBuilder = builder.builder;
        PositiveButtonClickListener positiveListener = new PositiveButtonClickListener(builder, confirmListener);
        dialogBuilder.setPositiveButton("ok", positiveListener);
        EmptyDialogClickListener cancelListener = new EmptyDialogClickListener(this);
        dialogBuilder.setNegativeButton("cancel", cancelListener);
        // The dialog is built only after both buttons are set on the underlying AlertDialog
        // builder.
        builder.build().show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
