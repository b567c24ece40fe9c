// Kotlin runtime: Ref.ObjectRef (x_2), the box a compiled lambda keeps a captured var in (its element).
// Ref.ObjectRef is final, so compiled code that names this class gets a box of the same shape.
package kotlin.jvm.internal;

public final class x_2 {
    public Object element;
}
