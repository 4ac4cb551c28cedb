package listeners;

/**
 * Live changes are ignored; the color is applied only on confirm.
 */
public class AccentColorChangeListener implements Ma.g_2 {

    public AccentColorChangeListener(AccentColorDialogAnimListener parent) {
    }

    @Override
    public void a(int newColor) {

    }
}
