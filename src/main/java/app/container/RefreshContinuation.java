/*
 * Re-enters LoadFlow.emit with this same object after saving the resumed value in result and
 * setting state's sign bit, leaving its lower bits intact.
 */
package app.container;

import app.config.LoadFlow;

public final class RefreshContinuation extends od.c_2 {
    public Object result;
    public int state;
    public final LoadFlow flow;

    public RefreshContinuation(LoadFlow loadFlow, md.e_2 continuation) {
        super(continuation);
        this.flow = loadFlow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        LoadFlow loadFlow = this.flow;
        int flags = this.state | Integer.MIN_VALUE;
        this.state = flags;
        return loadFlow.emit(null, this);
    }
}
