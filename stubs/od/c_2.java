// Kotlin coroutines: ContinuationImpl, the frame of a suspend function in compiled form. Java, since the
// class is published to compiled code only.
package od;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements md.e_2 {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
