// Kotlin coroutines: SuspendLambda, a suspend lambda in compiled form. Java, since the class is published
// to compiled code only.
package od;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements md.e_2 {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
