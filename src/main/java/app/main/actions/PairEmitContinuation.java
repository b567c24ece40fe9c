package app.main.actions;

/**
 * Keeps a Pair item, a collector and an emitter for MappingCollector.emit, and when resumed calls
 * owner.emit again with a null value and itself.
 */
public final class PairEmitContinuation extends od.c_2 {
    public Object result;
    public int suspendState;
    public final MappingCollector owner;
    public kotlin.Pair item;
    public Ve.h_2 collector;
    public MappingCollector upstreamEmitter;

    public PairEmitContinuation(MappingCollector owner, md.e_2 continuation) {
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
