package listeners;

import android.support.v7.app.AlertDialog;
import android.view.animation.Animation;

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
        // The picker opens only after the row's click animation has finished.
        Na.c_2 builder = new Na.c_2(parent.activity);
        builder.a("Choose color");
        builder.n[0] = parent.activity.primaryColor;
        builder.a(Ma.e_2.a_2.FLOWER);
        builder.c.setDensity(12);
        builder.c.a(new ColorChangeListener(this));
        ThemeColorSelectListener selectListener = new ThemeColorSelectListener(this);
        AlertDialog.Builder dialogBuilder = builder.a;
        Na.b_2 positiveListener = new Na.b_2(builder, selectListener);
        dialogBuilder.setPositiveButton("ok", positiveListener);
        ThemeColorCancelListener cancelListener = new ThemeColorCancelListener(this);
        dialogBuilder.setNegativeButton("cancel", cancelListener);
        builder.a().show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
