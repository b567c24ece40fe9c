package app.main.actions;

/**
 * Holds the result, suspend state, collector and emitter for a MappingCollector.emit call, and
 * when resumed calls owner.emit again with a null value and itself.
 */
public final class CollectorEmitContinuation extends od.c_2 {
    public Object result;
    public int suspendState;
    public final MappingCollector owner;
    public Ve.h_2 collector;
    public MappingCollector upstreamEmitter;

    public CollectorEmitContinuation(MappingCollector owner, md.e_2 continuation) {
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
