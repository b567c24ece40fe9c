package app.middleware.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Names the merged FlowOperator uses and no other file holds. The operands of its map-like kinds are
// the view models ServiceProvider builds, joined here by name. Nothing in the build builds those kinds
// yet, and their view models have no members for them, so their collectors hand each value on.
typealias ConsentSettings = app.consent.ConsentSettings
typealias Consumer<T> = app.consumer.Consumer
typealias Reducer<T> = app.reducer.Reducer
typealias Combiner = app.combiner.Combiner
typealias PreferenceItem = app.preferences.PreferenceItem
typealias ThrottleSpec = app.throttle.ThrottleSpec
typealias AppViewModel<T> = app.session.AppViewModel
typealias BufferSpec<T> = app.page.BufferSpec
typealias ProgramDetailViewModel = programdetail.ProgramDetailViewModel
typealias ScanSpec<A, B, C> = app.session.ScanSpec
typealias GroupSpec<A, B> = app.groups.GroupSpec

/** Operands that no file names a class for. */
typealias AppDependencies<T> = Any
typealias ContainerScope = Any
typealias LimitSpec<T> = Any
typealias WindowSpec = Any
typealias DebounceSpec = Any

/** The key a value is compared by (kind 10, distinct by key). */
typealias Selector<T> = (T) -> Any?

/** kotlinx.coroutines' flow internals under the names the file uses. */
typealias FlowDownloadUpdate = Flow<Any?>
typealias ChannelFlow<T> = kotlinx.coroutines.flow.internal.ChannelFlow<T>
typealias AbortException = We.a_2

val AbortException.owner: Any get() = a

/** The per-kind collectors, with the downstream collector first: each value goes on to it. */
class OperandCollector(private val downstream: FlowCollector<Any?>, private val operand: Any?, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

typealias LimitCollector = OperandCollector
typealias DebounceCollector = OperandCollector

/**
 * The map-like kinds' collector: [first] is the downstream collector, except for kind 17, whose
 * downstream is [second] and which stops its upstream after the first value (FlowOperator kind 11
 * ends quietly on that abort, as first() does).
 */
class TransformCollector(private val kind: Int, private val first: Any?, private val second: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 17) {
            (second as FlowCollector<Any?>).emit(value)
            throw AbortException(this)
        }
        (first as FlowCollector<Any?>).emit(value)
    }
}

/** FetchAssetDetails' form: [upstream] as [transform] makes it. */
fun <T> TransformFlow(upstream: Flow<T>, transform: (Flow<T>) -> Flow<Any?>): Flow<Any?> = transform(upstream)

/** FetchAssetDetails' form: [upstream] through TransformFlow's [kind] (4 hands each value on). */
fun FlowOperator(upstream: Flow<Any?>, kind: Int): Flow<Any?> = TransformFlow(upstream, kind)
