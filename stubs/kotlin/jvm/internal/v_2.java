// Kotlin standard library: kotlin.jvm.internal.Ref.BooleanRef under its shrunk name (its element a).
package kotlin.jvm.internal;

public final class v_2 {
    public boolean a;
}
