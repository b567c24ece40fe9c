/*
 * Suspending block that turns on its SelectionManager's handles by calling
 * setHandlesEnabled(true).
 */
package app.selection;

import kotlin.jvm.functions.Function2;

public final class EnableHandlesLambda extends od.i_2 implements Function2 {
    public final SelectionManager manager;

    public EnableHandlesLambda(SelectionManager selectionManager, md.e_2 continuation) {
        this.manager = selectionManager;
        super(2, continuation);
    }

    @Override
    public final md.e_2 create(Object value, md.e_2 continuation) {
        return new EnableHandlesLambda(this.manager, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((EnableHandlesLambda) create((Se.H_2) scope, (md.e_2) continuation)).invokeSuspend(hd.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dd.I_2.R(result);
        this.manager.setHandlesEnabled(true);
        return hd.C_2.a;
    }
}
