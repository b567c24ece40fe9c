/*
 * Builds SelectionStyle once at class load from returnEmpty, and DefaultColors whose background is
 * the handle color passed through q0.r_2.b with 0.4f.
 */
package app.selection;

public abstract class SelectionColorDefaults {
    public static final SelectionColors DefaultColors;
    public static final X.z_2 SelectionStyle;

    static {
        EmptyResultFactory emptyResultFactory = EmptyResultFactory.Companion.getReturnEmpty();
        X.S_2 composerEmpty = X.S_2.f;
        SelectionStyle = new X.z_2(composerEmpty, emptyResultFactory);
        long color = q0.N_2.d(4282550004L);
        DefaultColors = new SelectionColors(color, q0.r_2.b(0.4f, color));
    }
}
