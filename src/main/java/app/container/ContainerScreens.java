package app.container;

import app.auth.AuthComposable;
import app.dispatch.DispatchingFunction;
import app.icons.IconVectors;
import app.main.actions.ContainersViewState;
import app.reference.MethodReference;
import app.settings.ui.SettingsActions;

import androidx.compose.runtime.Composer;

import app1001.common.domain.model.cms.Container;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

import tv.app1001.android.R;

public abstract class ContainerScreens {
    /**
     * Composable that shows one of three bodies from the screen's view state: a backend error
     * screen, the content (a single grid page or a list), or an empty-state message. Bit 8 of
     * defaults replaces onRetry with the default retry action, and bit 64 replaces emptyMessage
     * with an empty string.
     */
    public static final void ContainerContent(VoucherContainerList screen, wd.k_2 onItemClick, wd.k_2 onItemLongPress, wd.a_2 onRetry, wd.k_2 onItemSelected, Function2 onPlayClick, String emptyMessage, wd.a_2 errorContent, Function2 itemContent, Composer composer, int changed, int defaults) {
        X.o_2 composerImpl = (X.o_2) composer;
        composerImpl.W(1804772541);
        wd.a_2 retry = (defaults & 8) != 0 ? ActionDefaults.defaultOnRetry : onRetry;
        String message = (defaults & 64) != 0 ? "" : emptyMessage;
        X.T0_2 uiState = a.a_2.z(screen.getUiState(), composerImpl);
        X.W_2 itemWidth$delegate = a.a_2.z(screen.itemWidth, composerImpl);
        MethodReference functionReference = new MethodReference(1, screen, VoucherContainerList.class, "processEvent", "processEvent(Lmobile/ui/modular/module/ContainerEvent;)V", 0, 17);
        X.W_2 gridPageSize$delegate = a.a_2.z(screen.gridPageSize, composerImpl);
        composerImpl.U(-1955460000);
        C.g0_2 contentPadding;
        // When insets apply, the top padding comes from the insets and 94 is added to the
        // inset-derived bottom value. Otherwise only the bottom padding of 94 is set.
        if (((ContainersViewState) uiState.getValue()).applyWindowInsets) {
            // reading it initializes the insets holder class
            WeakHashMap insetsHolders = C.x0_2.v;
            C.x0_2 insets = C.e_2.e(composerImpl);
            X.U0_2 localDensity = J0.A0_2.h;
            g1.c_2 density = (g1.c_2) composerImpl.k(localDensity);
            float bottomPadding = density.S(insets.f.a(density)) + 94;
            C.x0_2 topInsets = C.e_2.e(composerImpl);
            g1.c_2 topDensity = (g1.c_2) composerImpl.k(localDensity);
            contentPadding = androidx.compose.foundation.layout.a_2.c(0.0F, topDensity.S(topInsets.f.d(topDensity)), 0.0F, bottomPadding, 5);
        } else {
            contentPadding = androidx.compose.foundation.layout.a_2.c(0.0F, 0.0F, 0.0F, 94, 7);
        }
        composerImpl.q(false);
        // A backend error takes precedence over both the empty check and the content.
        if (((ContainersViewState) uiState.getValue()).isBackendError) {
            composerImpl.U(-489391796);
            AuthComposable.errorScreen(w4.d_2.c(R.string.error_no_backend, composerImpl, 0), null, retry, composerImpl, changed >> 3 & 0x380);
            composerImpl.q(false);
        } else {
            // Content needs both a state not flagged empty and a non-empty container list. If
            // either check fails, the empty-state message is shown.
            if (!((ContainersViewState) uiState.getValue()).isEmpty && !screen.containers.isEmpty()) {
                composerImpl.U(-488913838);
                // Exactly one container with a Grid template renders as a grid page fed by the
                // first module state. Any other shape goes through the list.
                if (screen.containers.size() == 1 && (((Container) id.n_2.E0(screen.containers)).getTemplate() instanceof Container.Template.Grid)) {
                    composerImpl.U(-488826325);
                    Ve.s0_2 gridState = (Ve.s0_2) id.n_2.D0((Iterable) screen.moduleStates.values());
                    composerImpl.U(-1955425235);
                    // The dispatcher wrapping processEvent is rebuilt only when the reference
                    // changes or nothing is remembered yet, so recomposition reuses it.
                    boolean referenceChanged = composerImpl.g(functionReference);
                    Object remembered = composerImpl.I();
                    if (referenceChanged || remembered == X.k_2.a) {
                        remembered = new DispatchingFunction(functionReference, 10);
                        composerImpl.f0(remembered);
                    }
                    composerImpl.q(false);
                    HomeSections.gridPage(contentPadding, gridState, (Function2) remembered, onItemClick, ((Number) gridPageSize$delegate.getValue()).intValue(), composerImpl, changed << 6 & 0x1c00 | 0x30040);
                    composerImpl.q(false);
                } else {
                    composerImpl.U(-488359527);
                    Ia.n_2.m(null, null, contentPadding, false, null, null, null, false, new SettingsActions(screen, onItemClick, onItemLongPress, onItemSelected, onPlayClick, errorContent, itemContent, gridPageSize$delegate, itemWidth$delegate), composerImpl, 0, 251);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            } else {
                composerImpl.U(-489216119);
                // An empty message, which is also the default, shows the generic no-content text.
                // Any other message is formatted into the no-results text.
                if (message.length() == 0) {
                    composerImpl.U(-489190358);
                    IconVectors.emptyState(w4.d_2.c(R.string.noContent, composerImpl, 0), composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.U(-489078882);
                    IconVectors.emptyState(w4.d_2.d(R.string.noResultsFound, new Object[]{message}, composerImpl), composerImpl, 0);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            }
        }
        // The restarter gets the resolved retry and message, so a restart keeps the defaults
        // chosen in this pass.
        X.h0_2 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new ContainerContentRestarter(screen, onItemClick, onItemLongPress, retry, onItemSelected, onPlayClick, message, errorContent, itemContent, changed, defaults);
        }
    }
}
