/*
 * Exposes channel screen state through getState, starting from ChannelState.initial. The
 * constructor assigns state before it passes this view model to a new ChannelLoadCoroutine given
 * to J_2.F.
 */
package app.flow;

import Oa.l_2;

import Se.J_2;

import Ve.a0_2;
import Ve.h0_2;
import Ve.u0_2;

import androidx.lifecycle.V_2;

import app1001.ui.screen.BaseViewModel;

public final class ChannelViewModel extends BaseViewModel {
    public final u0_2 state;

    public ChannelViewModel() {
        l_2.i0();
        this.state = h0_2.c(ChannelState.initial);
        J_2.F(V_2.k(this), null, null, new ChannelLoadCoroutine(this, null), 3);
    }

    public a0_2 getState() {
        return this.state;
    }
}
