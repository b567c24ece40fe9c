/*
 * Applies one of several flow operators to an upstream flow, choosing it at collection time from
 * the integer kind and using operand as that operator's argument. Most kinds wrap the downstream
 * collector in a collector class built with the operand and a mode number, then collect the
 * upstream into it. Kinds 8, 9 and 11 instead handle upstream failures or an early abort inline.
 * The file-level suppression is what allows calling catchImpl, which kotlinx.coroutines does not
 * expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.middleware.repository

import app.config.FlowEmitter
import app.content.loader.ContainerContentLoader
import app.di.DispatchingCollector
import app.main.actions.MainViewModel
import app.main.actions.MappingCollector
import app.search.SearchViewModel
import app.session.ViewModelStateMapper
import app.settings.ui.FlowSink
import app.subscription.OnEachCollector
import app.subscription.OnEachSpec
import app.cast.PlayerStateCollector
import app.cast.PlayerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catchImpl
import kotlin.jvm.internal.Ref

/**
 * A flow that collects [upstream] through the operator selected by [kind],
 * with [operand] as that operator's parameter.
 */
public class FlowOperator(
    val upstream: Flow<Any?>,
    val operand: Any?,
    val kind: Int,
) : Flow<Any?> {

    /** Catching variant: upstream failures are handed to [action]. */
    constructor(upstream: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable) -> Unit) :
        this(upstream, action, 8)

    /**
     * The operand, and in several kinds the upstream too, must have the runtime class the branch
     * casts to, or a ClassCastException is thrown when collection starts. Any kind outside 0
     * through 28, negative ones included, falls through to the grouping collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(TransformCollector(1, collector, operand as AppDependencies<ContainerScope>))
            1 -> upstream.collect(TransformCollector(4, collector, operand as ContainerContentLoader))
            2 -> upstream
                .collect(MappingCollector(collector, operand as MainViewModel, 2))
            3 -> upstream
                .collect(MappingCollector(collector, operand as MainViewModel, 3))
            4 -> (upstream as FlowEmitter)
                .collect(MappingCollector(collector, operand as MainViewModel, 4))
            5 -> upstream.collect(TransformCollector(8, collector, operand as ConsentSettings))
            // Collecting a SharedFlow never completes normally, so kinds 6, 7, 18, 19, 20 and 28
            // suspend until the collecting coroutine is cancelled or the downstream throws.
            6 -> (upstream as SharedFlow<Any?>)
                .collect(TransformCollector(12, collector, operand as Consumer<Any?>))
            7 -> (upstream as SharedFlow<Any?>)
                .collect(TransformCollector(14, collector, operand as Reducer<Any?>))

            8 -> {
                // only failures of the upstream are caught, not those of the downstream collector
                val failure = upstream.catchImpl(collector)
                // catchImpl returns null when the upstream completed. Otherwise the handler
                // receives the same collector, so it can emit fallback values after the failure.
                if (failure != null) {
                    (operand as suspend (FlowCollector<Any?>, Throwable) -> Unit)(collector, failure)
                }
            }
            9 -> {
                // The attempt count starts at zero. If the upstream fails twice and then
                // completes, the policy sees attempts 0 and 1, and the third collection ends the
                // loop. Values emitted before each failure have already reached the collector and
                // are not withdrawn.
                val policy = operand as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var attempt = 0L
                // re-collect the upstream for as long as the policy asks for another attempt
                while (true) {
                    val failure = upstream.catchImpl(collector) ?: break
                    if (!collector.policy(failure, attempt)) throw failure
                    attempt++
                }
            }

            10 -> run {
                // A new Ref is made on every collect call, so state the sink keeps in it is never
                // shared between separate collections.
                val trackedCursor = Ref.ObjectRef<Any?>()
                upstream.collect(FlowSink(trackedCursor, collector, operand as Selector<Any?>))
            }
            11 -> {
                // The operand comes before the collector here, unlike the other TransformCollector
                // calls. Holding the instance lets the catch compare owners by identity, so aborts
                // raised by other collectors still propagate.
                val abortingCollector = TransformCollector(17, operand, collector)
                try {
                    (upstream as ChannelFlow<Any?>).collect(abortingCollector)
                } catch (signal: AbortException) {
                    // an abort raised by this collector just ends the collection
                    if (signal.owner !== abortingCollector) throw signal
                }
            }

            12 -> upstream.collect(TransformCollector(18, collector, operand))
            13 -> (upstream as ChannelFlow<Any?>)
                .collect(TransformCollector(20, collector, operand as Combiner))
            14 -> upstream.collect(TransformCollector(21, collector, operand as PreferenceItem))
            // Kind 15 accepts only an upstream that is itself a FlowOperator, while kind 16 takes
            // any flow with the same spec.
            15 -> (upstream as FlowOperator)
                .collect(LimitCollector(collector, operand as LimitSpec<Any?>, 0))
            16 -> upstream.collect(LimitCollector(collector, operand as LimitSpec<Any?>, 1))

            17 -> upstream.collect(TransformCollector(22, collector, operand as WindowSpec))
            18 -> (upstream as SharedFlow<Any?>)
                .collect(TransformCollector(24, collector, operand as ProgramDetailViewModel))
            19 -> (upstream as SharedFlow<Any?>)
                .collect(DebounceCollector(collector, operand as DebounceSpec, 2))
            20 -> (upstream as SharedFlow<Any?>)
                .collect(TransformCollector(25, collector, operand as ThrottleSpec))
            21 -> (upstream as FlowEmitter)
                .collect(ViewModelStateMapper(collector, operand as AppViewModel<Any?>, 0))
            22 -> upstream.collect(TransformCollector(26, collector, operand as BufferSpec<Any?>))
            23 -> upstream.collect(TransformCollector(27, collector, operand as SearchViewModel))
            24 -> upstream
                .collect(PlayerStateCollector(collector, operand as PlayerViewModel, 5))
            25 -> upstream
                .collect(DispatchingCollector(2, collector, operand as ScanSpec<Any?, Any?, Any?>))
            26 -> upstream
                .collect(OnEachCollector(collector, operand as OnEachSpec, 0))
            27 -> (upstream as FlowEmitter)
                .collect(OnEachCollector(collector, operand as OnEachSpec, 1))
            28 -> (upstream as SharedFlow<Any?>)
                .collect(OnEachCollector(collector, operand as OnEachSpec, 2))

            else -> upstream.collect(DispatchingCollector(6, collector, operand as GroupSpec<Any?, Any?>))
        }
    }
}
