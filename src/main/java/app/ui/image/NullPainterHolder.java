/*
 * Shared PainterHolder whose getPainter returns null on every call, so it supplies no v0.a_2.
 */
package app.ui.image;

/** Holder that supplies no painter. */
public final class NullPainterHolder extends PainterHolder {
    public static final NullPainterHolder INSTANCE = new NullPainterHolder();

    @Override
    public final v0.a_2 getPainter() {
        return null;
    }
}
