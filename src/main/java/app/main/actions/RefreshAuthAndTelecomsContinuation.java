package app.main.actions;

/**
 * Holds the result and suspend state of MainViewModel.refreshAuthAndTelecoms and, when resumed,
 * calls that static method with the owner and itself.
 */
public final class RefreshAuthAndTelecomsContinuation extends od.c_2 {
    public int suspendState;
    public Object result;
    public final MainViewModel owner;
    public MainViewModel viewModel;

    public RefreshAuthAndTelecomsContinuation(MainViewModel viewModel, od.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        return MainViewModel.refreshAuthAndTelecoms(owner, this);
    }
}
