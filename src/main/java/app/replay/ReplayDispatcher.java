/*
 * On construction it creates eventChannel with the DROP_LATEST overflow policy, then passes the
 * SessionReplay and a ReplayDispatchCoroutine built on this instance to J_2.F.
 */
package app.replay;

import com.amplitude.android.sessionreplay.SessionReplay;

import Se.J_2;

public final class ReplayDispatcher {
    public final kotlinx.coroutines.channels.Channel eventChannel;
    public final Dispatcher2 owner;

    public ReplayDispatcher(SessionReplay replay, Dispatcher2 dispatcher2) {
        this.owner = dispatcher2;
        this.eventChannel = Tg.a_2.b(1, 4, Ue.a_2.DROP_LATEST);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Se.T_2.a;
        J_2.F(replay, Ye.n_2.a, null, new ReplayDispatchCoroutine(this, null, 1), 2);
    }
}
