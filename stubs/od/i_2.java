// Kotlin coroutines: SuspendLambda, a suspend lambda in compiled form. Java, since the class is published
// to compiled code only. A subclass's create that takes and gives md.e_2 is what the coroutine
// machinery's create reaches, with its completion handed on as an md.e_2.
package od;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements md.e_2 {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public md.e_2 create(Object value, md.e_2 completion) {
        throw new UnsupportedOperationException("create(Object, md.e_2) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(value, md.e_2.of(completion));
    }
}
