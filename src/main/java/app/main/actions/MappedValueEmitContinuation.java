/*
 * Holds the result and suspend state of a MappingCollector.emit call, and when resumed calls
 * owner.emit again with a null value and itself.
 */
package app.main.actions;

public final class MappedValueEmitContinuation extends od.c_2 {
    public Object result;
    public int suspendState;
    public final MappingCollector owner;

    public MappedValueEmitContinuation(MappingCollector owner, md.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        return owner.emit(null, this);
    }
}
