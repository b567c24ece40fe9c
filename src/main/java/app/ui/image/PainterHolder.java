package app.ui.image;

/** Base for objects that supply a painter. */
public abstract class PainterHolder {
    /**
     * May return null, as NullPainterHolder does.
     */
    public abstract v0.a_2 getPainter();
}
