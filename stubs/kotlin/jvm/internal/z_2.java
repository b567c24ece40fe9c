// kotlin-reflect internal, in the stdlib's internal package: what a lazy member resolution is told of the class it
// reads (its Java class).
package kotlin.jvm.internal;

public final class z_2 {
    public final Class<?> jClass;

    public z_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
