/*
 * Carries the per-call state of MainViewModel.activateTodContent and, when invokeSuspend runs,
 * calls that method again with the owner, a fixed false and itself.
 */
package app.main.actions;

public final class ActivateTodContentContinuation extends od.c_2 {
    public int suspendState;
    public Object result;
    public Object payload;
    public boolean flag;
    public final MainViewModel owner;
    public MainViewModel viewModel;

    public ActivateTodContentContinuation(MainViewModel viewModel, od.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.payload = payload;
        // OR-ing in 0x80000000 sets the sign bit, so suspendState turns negative while its lower
        // 31 bits keep their value.
        this.suspendState |= 0x80000000;
        return MainViewModel.activateTodContent(owner, false, this);
    }
}
