/*
 * Renders a VoucherContainerList in Compose. It reads the screen's uiState, itemWidth and
 * gridPageSize as composition state, computes content padding, then shows one of four things: an
 * error screen with retry, a single grid page, a general list built from SettingsActions, or an
 * empty-state message. Each branch opens and closes its own replace group, so the composer's
 * groups stay balanced. The restart scope registered at the end lets Compose re-run
 * ContainerContent with the same arguments.
 */
package app.container;

import app.auth.AuthComposable;
import app.icons.IconVectors;
import app.main.actions.ContainersViewState;
import app.dispatch.DispatchingFunction;
import app.settings.ui.SettingsActions;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import app1001.common.domain.model.cms.Container;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import tv.app1001.android.R;

public abstract class ContainerScreens {
    /** ContainerContent under the name ComposeSheetLambda's container kind calls it by. */
    public static final void ContainerList(VoucherContainerList screen, Function1 onItemClick, Function1 onItemLongPress, Function0 onRetry, Function1 onItemSelected, Function2 onPlayClick, String emptyMessage, Function0 errorContent, Function2 itemContent, Composer composer, int changed, int defaults) {
        ContainerContent(screen, onItemClick, onItemLongPress, onRetry, onItemSelected, onPlayClick, emptyMessage, errorContent, itemContent, composer, changed, defaults);
    }

    /**
     * Of the defaults bitmask, only bits 8 and 64 are read: they substitute
     * ActionDefaults.defaultOnRetry for onRetry and an empty string for emptyMessage.
     */
    public static final void ContainerContent(VoucherContainerList screen, Function1 onItemClick, Function1 onItemLongPress, Function0 onRetry, Function1 onItemSelected, Function2 onPlayClick, String emptyMessage, Function0 errorContent, Function2 itemContent, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1804772541);
        Function0 retry = (defaults & 8) != 0 ? ActionDefaults.defaultOnRetry : onRetry;
        // An empty message selects the generic no-content text below, so defaults 64 and an
        // explicit "" behave the same.
        String message = (defaults & 64) != 0 ? "" : emptyMessage;
        State uiState = a.a_2.z(screen.getUiState(), composerImpl);
        State itemWidth$delegate = a.a_2.z(screen.itemWidth, composerImpl);
        // The bound reference to screen.processEvent is created on every composition; the remember
        // block below wraps it again only when the composer reports it changed.
        DispatchingFunction functionReference = new DispatchingFunction(1, screen, VoucherContainerList.class, "processEvent", "processEvent(Lmobile/ui/modular/module/ContainerEvent;)V", 0, 17);
        State gridPageSize$delegate = a.a_2.z(screen.gridPageSize, composerImpl);
        composerImpl.startReplaceGroup(-1955460000);
        PaddingValues contentPadding;
        // Top is the insets' d value and bottom the insets' a value, each divided by
        // density.getDensity(), with 94 added to the bottom; a = 63 at density 2.625 gives 24 + 94
        // = 118.
        if (((ContainersViewState) uiState.getValue()).shouldAddTopPadding) {
            // reading it initializes the insets holder class
            WeakHashMap insetsHolders = C.x0_2.v;
            C.x0_2 insets = C.e_2.e(composerImpl);
            CompositionLocal localDensity = J0.A0_2.h;
            Density density = (Density) composerImpl.consume(localDensity);
            float bottomPadding = insets.f.a(density) / density.getDensity() + 94;
            C.x0_2 topInsets = C.e_2.e(composerImpl);
            Density topDensity = (Density) composerImpl.consume(localDensity);
            contentPadding = androidx.compose.foundation.layout.a_2.c(0.0F, topInsets.f.d(topDensity) / topDensity.getDensity(), 0.0F, bottomPadding, 5);
        } else {
            contentPadding = androidx.compose.foundation.layout.a_2.c(0.0F, 0.0F, 0.0F, 94, 7);
        }
        composerImpl.endReplaceGroup();
        // Error is checked before content, so the error screen shows even when containers exist.
        if (((ContainersViewState) uiState.getValue()).isError) {
            composerImpl.startReplaceGroup(-489391796);
            AuthComposable.errorScreen(w4.d_2.c(R.string.error_no_backend, composerImpl, 0), null, retry, composerImpl, changed >> 3 & 0x380);
            composerImpl.endReplaceGroup();
        } else {
            // Content needs hasNoContent false and a non-empty containers list; failing either
            // falls to the empty-state branch.
            if (!((ContainersViewState) uiState.getValue()).hasNoContent && !screen.containers.isEmpty()) {
                composerImpl.startReplaceGroup(-488913838);
                // Only exactly one container with a Container.Template.Grid template gets the grid
                // page; more containers or another template take the list path.
                if (screen.containers.size() == 1 && (((Container) id.n_2.E0(screen.containers)).getTemplate() instanceof Container.Template.Grid)) {
                    composerImpl.startReplaceGroup(-488826325);
                    StateFlow gridState = (StateFlow) id.n_2.D0((Iterable) screen.moduleStates.values());
                    composerImpl.startReplaceGroup(-1955425235);
                    boolean referenceChanged = composerImpl.changed(functionReference);
                    Object remembered = composerImpl.rememberedValue();
                    // The wrapper is kept across recompositions and rebuilt only when
                    // functionReference changed or nothing was stored yet.
                    if (referenceChanged || remembered == X.k_2.a) {
                        remembered = new ContainerEventFunction(functionReference);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    HomeSections.gridPage(contentPadding, gridState, (Function2) remembered, onItemClick, ((Number) gridPageSize$delegate.getValue()).intValue(), composerImpl, changed << 6 & 0x1c00 | 0x30040);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-488359527);
                    // The gridPageSize and itemWidth delegates are passed as state objects, not as
                    // their current values.
                    Ia.n_2.m(null, null, contentPadding, false, null, null, null, false, new SettingsActions(screen, onItemClick, onItemLongPress, onItemSelected, onPlayClick, errorContent, itemContent, gridPageSize$delegate, itemWidth$delegate), composerImpl, 0, 251);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-489216119);
                // A non-empty message is formatted into noResultsFound as its single argument, so
                // "abc" yields that text with "abc".
                if (message.length() == 0) {
                    composerImpl.startReplaceGroup(-489190358);
                    IconVectors.emptyState(w4.d_2.c(R.string.noContent, composerImpl, 0), composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-489078882);
                    IconVectors.emptyState(w4.d_2.d(R.string.noResultsFound, new Object[]{message}, composerImpl), composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            }
        }
        // A null scope means nothing to restart; otherwise the restarter reuses the
        // already-resolved retry and message with the original defaults.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContainerContentRestarter(screen, onItemClick, onItemLongPress, retry, onItemSelected, onPlayClick, message, errorContent, itemContent, changed, defaults));
        }
    }
}
