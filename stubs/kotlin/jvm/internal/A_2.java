// Kotlin stdlib: kotlin.jvm.internal.Reflection's factory (A_2.a), which compiled code hands to Ktor's typeInfo.
package kotlin.jvm.internal;

public final class A_2 {
    private A_2() {
    }

    public static final ReflectionFactory a = new ReflectionFactory();
}
