/*
 * Value object pairing a list of draw modifier nodes with a packed long offset, with equality and
 * hashing over both fields.
 */
package app.replay;

import java.util.ArrayList;

public final class DrawModifierData {
    public final ArrayList drawModifierNodes;
    public final long offset;

    public DrawModifierData(ArrayList arrayList, long j10) {
        this.drawModifierNodes = arrayList;
        this.offset = j10;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawModifierData)) {
            return false;
        }
        DrawModifierData drawModifierData = (DrawModifierData) obj;
        return this.drawModifierNodes.equals(drawModifierData.drawModifierNodes) && this.offset == drawModifierData.offset;
    }

    public final int hashCode() {
        int iHashCode = this.drawModifierNodes.hashCode() * 31;
        long j10 = this.offset;
        // Folds the 64-bit offset into an int by XORing its high and low halves, as Long.hashCode
        // does. For example, offset 0x1_00000002 gives 1 ^ 2 = 3, which is added to 31 times the
        // list hash.
        return ((int) (j10 ^ (j10 >>> 32))) + iHashCode;
    }

    public final String toString() {
        return "DrawModifierData(drawModifierNodes=" + this.drawModifierNodes + ", offset=" + p0.OffsetText.i(this.offset) + ")";
    }
}
