package listeners;

import android.support.v7.app.AlertDialog;
import android.view.animation.Animation;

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
        Na.c_2 builder = new Na.c_2(parent.activity);
        builder.a("Choose color");
        builder.n[0] = parent.activity.secondaryColor;
        builder.a(Ma.e_2.a_2.FLOWER);
        builder.c.setDensity(12);
        builder.c.a(new AccentColorChangeListener(this));
        AccentColorConfirmListener confirmListener = new AccentColorConfirmListener(this);
        AlertDialog.Builder dialogBuilder = builder.a;
        Na.b_2 positiveListener = new Na.b_2(builder, confirmListener);
        dialogBuilder.setPositiveButton("ok", positiveListener);
        EmptyDialogClickListener cancelListener = new EmptyDialogClickListener(this);
        dialogBuilder.setNegativeButton("cancel", cancelListener);
        builder.a().show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
