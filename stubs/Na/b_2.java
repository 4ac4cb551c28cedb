package Na;

import android.content.DialogInterface;

/**
 * Stand-in for the colour-picker library's ok button: hands the picker's colour to an a_2.
 */
public class b_2 implements DialogInterface.OnClickListener {

    public c_2 builder;
    public a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        builder.n[0] = builder.c.selectedColor;
        listener.a(dialog, builder.c.selectedColor, builder.n);
    }
}
