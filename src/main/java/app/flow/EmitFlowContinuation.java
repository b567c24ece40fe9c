/*
 * Continuation for a suspended emit call on the stored collector. invokeSuspend records the
 * resumed value in result, then calls emit again with a null value and this object.
 */
package app.flow;

import Ve.T_2;
import md.e_2;

public final class EmitFlowContinuation extends od.c_2 {
    public Object result;
    public int itemCount;
    public final T_2 this$0;

    public EmitFlowContinuation(T_2 collector, e_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit.
        this.itemCount |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
