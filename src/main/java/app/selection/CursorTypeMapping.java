/*
 * Builds a lookup array with one slot per L.P_2 constant, writing 1, 2 and 3 into slots 0, 1 and
 * 2; each write has its own NoSuchFieldError guard, and unwritten slots stay 0.
 */
package app.selection;

public abstract class CursorTypeMapping {
    public static final int[] $SwitchMap$L$P_2;

    static {
        int[] mapping = new int[L.P_2.values().length];
        try {
            L.P_2 handle = L.P_2.Cursor;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            L.P_2 handle = L.P_2.Cursor;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            L.P_2 handle = L.P_2.Cursor;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$L$P_2 = mapping;
    }
}
