/*
 * Pushes each loaded AssetsResult into the ModuleViewState that screen.mutableModuleStates holds
 * for one container.
 */
package app.container;

import app.assets.AssetsResult;
import app.search.ModuleViewState;

import app1001.common.domain.model.cms.Container;

public final class ContainerStateCollector implements Ve.h_2 {
    public final VoucherContainerList screen;
    public final Container container;

    public ContainerStateCollector(VoucherContainerList voucherContainerList, Container container) {
        this.screen = voucherContainerList;
        this.container = container;
    }

    @Override
    public final Object emit(Object result, md.e_2 continuation) {
        AssetsResult assetsResult = (AssetsResult) result;
        Ve.a0_2 stateSource = (Ve.a0_2) this.screen.mutableModuleStates.get(this.container);
        if (stateSource != null) {
            Ve.u0_2 mutableState;
            Object value;
            ModuleViewState moduleViewState;
            do {
                mutableState = (Ve.u0_2) stateSource;
                value = mutableState.getValue();
                moduleViewState = (ModuleViewState) value;
            } while (!mutableState.k(value, ModuleViewState.copy$default(moduleViewState, assetsResult.items, false, false, assetsResult.totalCount, assetsResult.hasMore, 0, 387)));
        }
        return hd.C_2.a;
    }
}
