package app.main.actions;

import app1001.common.domain.model.isp.ISPResponse;

/**
 * Keeps an ISPResponse, a content id and a spare value for MainViewModel.fetchIspUserInfo, and
 * when resumed calls that method on the owner with two nulls and itself.
 */
public final class FetchIspUserInfoContinuation extends od.c_2 {
    public int suspendState;
    public Object result;
    public ISPResponse response;
    public Object value;
    public String contentId;
    public final MainViewModel owner;
    public MainViewModel viewModel;

    public FetchIspUserInfoContinuation(MainViewModel viewModel, od.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        return owner.fetchIspUserInfo(null, null, this);
    }
}
