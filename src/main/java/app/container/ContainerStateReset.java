/*
 * Resets one container's ModuleViewState in screen.mutableModuleStates, using the same
 * reread-and-retry loop as ContainerStateCollector.
 */
package app.container;

import app.search.ModuleViewState;

import app1001.common.domain.model.cms.Container;

import kotlin.jvm.functions.Function3;

public final class ContainerStateReset extends od.i_2 implements Function3<Object, Object, Object, Object> {
    public final VoucherContainerList screen;
    public final Container container;

    public ContainerStateReset(VoucherContainerList voucherContainerList, Container container, md.e_2 continuation) {
        super(3, continuation);
        this.screen = voucherContainerList;
        this.container = container;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        ContainerStateReset containerStateReset = new ContainerStateReset(this.screen, this.container, (md.e_2) continuation);
        Object unit = hd.C_2.a;
        containerStateReset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dd.I_2.R(result);
        Ve.a0_2 stateSource = (Ve.a0_2) this.screen.mutableModuleStates.get(this.container);
        if (stateSource != null) {
            Ve.u0_2 mutableState;
            Object value;
            ModuleViewState moduleViewState;
            do {
                mutableState = (Ve.u0_2) stateSource;
                value = mutableState.getValue();
                moduleViewState = (ModuleViewState) value;
            } while (!mutableState.k(value, ModuleViewState.copy$default(moduleViewState, null, false, moduleViewState.getItems().isEmpty(), 0, false, 0, 487)));
        }
        return hd.C_2.a;
    }
}
