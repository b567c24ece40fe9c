/*
 * A two-argument function, run with a coroutine scope and a continuation, that reads the asset id
 * from its OnAutoPlay event and passes a new CollectContentAccess for the view model and that
 * asset to Se.J_2.F.
 */
package app.main.actions;

import kotlin.jvm.functions.Function2;

public final class HandleEventLambda extends od.i_2 implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final UiEvent event;

    public HandleEventLambda(
        UiEvent event,
        MainViewModel viewModel,
        md.e_2 continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final md.e_2 create(
        Object value,
        md.e_2 continuation
    ) {
        MainViewModel viewModel = this.viewModel;
        // The scope argument is not stored; the copy only reuses the event and view model held
        // here.
        return new HandleEventLambda(event, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        md.e_2 continuation = (md.e_2) value1;
        // The first argument must be a CoroutineScope, otherwise this cast throws
        // ClassCastException.
        HandleEventLambda lambda = (HandleEventLambda) create((kotlinx.coroutines.CoroutineScope) value, continuation);
        kotlin.Unit unit = hd.C_2.a;
        // Whatever invokeSuspend returns is dropped, so invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object singletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Dd.I_2.R(value);
        // Although the field is typed UiEvent, only an OnAutoPlay works here; any other event
        // throws ClassCastException.
        String assetId = ((OnAutoPlay) event).getAssetId();
        MainViewModel viewModel = this.viewModel;
        Se.J_2.F(androidx.lifecycle.V_2.k(viewModel), null, null, new CollectContentAccess(viewModel, assetId, null), 3);
        return hd.C_2.a;
    }
}
