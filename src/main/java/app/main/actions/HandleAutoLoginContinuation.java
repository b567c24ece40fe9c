package app.main.actions;

import app1001.common.domain.model.isp.ISPResponse;

/**
 * Keeps an ISPResponse and a payload for MainViewModel.handleAutoLogin, and when resumed calls
 * that static method with the owner, a null and itself.
 */
public final class HandleAutoLoginContinuation extends od.c_2 {
    public int suspendState;
    public Object result;
    public ISPResponse response;
    public Object payload;
    public final MainViewModel owner;

    public HandleAutoLoginContinuation(MainViewModel owner, od.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        return MainViewModel.handleAutoLogin(owner, null, this);
    }
}
