package app.ui.image;

public abstract class ZeroConstraints {
    public static final long zeroConstraints;
    public static final int defaultIndex = 0;

    static {
        // Constant condition: the size check never fires.
        if ((1 & 1) == 0) {
            g1.i_2.a("width and height must be >= 0");
        }
        // Computed once at class load; ResizingPainterNode uses it as the initial state.
        zeroConstraints = g1.b_2.h(0, 0, 0, 0);
    }
}
