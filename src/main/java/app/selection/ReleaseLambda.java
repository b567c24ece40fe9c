package app.selection;

import kotlin.jvm.functions.Function2;

/**
 * Suspend block that releases the manager. Each invocation builds a fresh instance, so coroutines
 * never share a continuation.
 */
public final class ReleaseLambda extends od.i_2 implements Function2 {
    public final SelectionManager manager;

    public ReleaseLambda(SelectionManager selectionManager, md.e_2 continuation) {
        this.manager = selectionManager;
        super(2, continuation);
    }

    @Override
    public final md.e_2 create(Object value, md.e_2 continuation) {
        return new ReleaseLambda(this.manager, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ReleaseLambda) create((Se.H_2) scope, (md.e_2) continuation)).invokeSuspend(hd.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dd.I_2.R(result);
        this.manager.release();
        return hd.C_2.a;
    }
}
