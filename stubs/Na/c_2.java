package Na;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for the colour-picker library's dialog builder: an AlertDialog holding the picker view.
 */
public class c_2 {

    /** The dialog builder the caller adds its buttons to. */
    public AlertDialog.Builder a;
    /** The picker view. */
    public Ma.e_2 c;
    /** The colours; n[0] is the one selected when the dialog opens. */
    public Integer[] n = {Color.WHITE};

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c = new Ma.e_2(context);
    }

    public c_2 a(String title) {
        a.setTitle(title);
        return this;
    }

    public c_2 a(Ma.e_2.a_2 type) {
        c.type = type;
        return this;
    }

    public AlertDialog a() {
        c.selectedColor = n[0];
        a.setView(c);
        return a.create();
    }
}
