package app.main.actions;

/**
 * Keeps a flag and the view model for MainViewModel.updateSafeModeFromRemote, and when resumed
 * calls that static method with the owner, a fixed false and itself.
 */
public final class UpdateSafeModeFromRemoteContinuation extends od.c_2 {
    public int suspendState;
    public Object result;
    public boolean flag;
    public final MainViewModel owner;
    public MainViewModel viewModel;

    public UpdateSafeModeFromRemoteContinuation(MainViewModel viewModel, od.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        return MainViewModel.updateSafeModeFromRemote(owner, false, this);
    }
}
