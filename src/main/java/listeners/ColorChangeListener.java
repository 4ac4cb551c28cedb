package listeners;

/**
 * Live changes are ignored; a color only takes effect when the dialog is confirmed.
 */
public class ColorChangeListener implements Ma.g_2 {

    public ColorChangeListener(ThemeColorDialogAnimListener parent) {
    }

    @Override
    public void a(int newColor) {

    }
}
