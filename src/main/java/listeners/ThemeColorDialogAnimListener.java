package listeners;

import android.support.v7.app.AlertController;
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
        O.l_2.a_2 dialogBuilder = builder.a;
        Na.b_2 positiveListener = new Na.b_2(builder, selectListener);
        // dialogBuilder is builder.a, so the positive and negative params are the same object, and
        // the ok and cancel settings go into different fields of it.
        AlertController.a_2 positiveParams = dialogBuilder.a;
        positiveParams.i = "ok";
        positiveParams.k = positiveListener;
        ThemeColorCancelListener cancelListener = new ThemeColorCancelListener(this);
        AlertController.a_2 negativeParams = builder.a.a;
        negativeParams.l = "cancel";
        negativeParams.n = cancelListener;
        builder.a().show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
