/*
 * Immutable pair of packed color values, handle and background, with value equality.
 */
package app.selection;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) other;
        return q0.r_2.c(this.handleColor, selectionColors.handleColor) && q0.r_2.c(this.backgroundColor, selectionColors.backgroundColor);
    }

    @Override
    public final int hashCode() {
        long color = this.handleColor;
        int unused = q0.r_2.k;
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(color) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        u.C_2.l(this.handleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) q0.r_2.i(this.backgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
