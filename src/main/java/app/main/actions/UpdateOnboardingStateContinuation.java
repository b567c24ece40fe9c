package app.main.actions;

/**
 * Keeps a flag, a step index and the view model for MainViewModel.updateOnboardingState, and when
 * resumed calls that static method with the owner and itself.
 */
public final class UpdateOnboardingStateContinuation extends od.c_2 {
    public int suspendState;
    public Object result;
    public boolean flag;
    public int stepIndex;
    public final MainViewModel owner;
    public MainViewModel viewModel;

    public UpdateOnboardingStateContinuation(MainViewModel viewModel, od.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        return MainViewModel.updateOnboardingState(owner, this);
    }
}
