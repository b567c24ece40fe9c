package app.main.actions;

/**
 * Holds the result and suspend state of MainViewModel.fetchIspEligibility and, when resumed, calls
 * that method on the owner with two nulls and itself.
 */
public final class FetchIspEligibilityContinuation extends od.c_2 {
    public int suspendState;
    public Object result;
    public final MainViewModel owner;
    public MainViewModel viewModel;

    public FetchIspEligibilityContinuation(MainViewModel viewModel, od.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        return owner.fetchIspEligibility(null, null, this);
    }
}
