/*
 * A two-argument function that, given an AuthState and a continuation, builds a fresh instance
 * holding that state and runs its body, which hands the same AuthState back unchanged.
 */
package app.main.actions;

import app1001.common.domain.model.AuthState;

import kotlin.jvm.functions.Function2;

public final class AuthStateLambda extends od.i_2 implements Function2<Object, Object, Object> {
    public Object authState;

    @Override
    public final md.e_2 create(
        Object value,
        md.e_2 continuation
    ) {
        // Each call gets its own instance with arity 2, so the stored authState is never shared
        // between calls.
        AuthStateLambda lambda = new AuthStateLambda(2, continuation);
        lambda.authState = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        md.e_2 continuation = (md.e_2) value1;
        // The first argument is cast to AuthState, so any other type throws ClassCastException
        // before the body runs.
        return ((AuthStateLambda) create((AuthState) value, continuation)).invokeSuspend(hd.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object singletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Dd.I_2.R(value);
        return (AuthState) authState;
    }

    public AuthStateLambda(int arity, md.e_2 continuation) {
        super(arity, continuation);
    }
}
