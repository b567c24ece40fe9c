package app.selection;

/**
 * CursorStyle is built once at class load from EmptyResultFactory.returnNull.
 */
public abstract class CursorDefaults {
    public static final X.z_2 CursorStyle;

    static {
        EmptyResultFactory emptyResultFactory = EmptyResultFactory.Companion.getReturnNull();
        X.S_2 composerEmpty = X.S_2.f;
        CursorStyle = new X.z_2(composerEmpty, emptyResultFactory);
    }
}
