/*
 * Static handle defaults built once at class load: a NaN-by-NaN UnspecifiedSize, HandleColors from
 * the two PackedOffsetConverter instances, and HandleSpec from Epsilon and 3.
 */
package app.selection;

public abstract class SelectionHandleDefaults {
    public static final v.p UnspecifiedSize = new v.p(Float.NaN, Float.NaN);
    public static final v.q0_2 HandleColors;
    public static final long Epsilon;
    public static final v.X_2 HandleSpec;

    static {
        PackedOffsetConverter fromPacked = PackedOffsetConverter.fromPacked;
        PackedOffsetConverter toPacked = PackedOffsetConverter.toPacked;
        // touched so its class is initialized first
        v.q0_2 vectorConverter = v.r0_2.a;
        HandleColors = new v.q0_2(fromPacked, toPacked);
        // both coordinates 0.01f packed into one long
        Epsilon = (long) Float.floatToRawIntBits(0.01F) << 32 | Float.floatToRawIntBits(0.01F) & 0xffffffffL;
        HandleSpec = new v.X_2(new p0.a_2(Epsilon), 3);
    }
}
