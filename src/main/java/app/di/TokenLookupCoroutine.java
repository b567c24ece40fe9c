/*
 * Kotlin suspend lambda of two parameters that returns AnalyticsRegistry.lookup(key) for its
 * captured key without ever suspending.
 */
package app.di;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.json.AnalyticsRegistry;

public final class TokenLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;

    public TokenLookupCoroutine(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    /**
     * Returns a fresh copy with the same key, bound to the given continuation; the first argument
     * is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TokenLookupCoroutine(this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; the lambda then runs with Unit as its
        // initial result.
        TokenLookupCoroutine tokenLookupCoroutine = (TokenLookupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return tokenLookupCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result, before looking up the key.
        ResultKt.throwOnFailure(obj);
        return AnalyticsRegistry.lookup(this.key);
    }
}
