/*
 * Runs a zero-argument action on one captured target, chosen by id: the target is cast to the type
 * that id expects, and the branch either performs a side effect and returns Unit or computes and
 * returns a value. Ids 0 to 28 each have their own branch, and any other id reads cookies from a
 * request. The target is the only state kept between calls, so pairing a target with the wrong id
 * fails at the cast with ClassCastException. Every branch runs on the thread that calls invoke,
 * including the blocking one for id 6.
 */
package app.cast

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.VectorPainter

import app1001.common.domain.model.mika.MikaConfigurationResponse

import callbacks.EventCallback

import com.amplitude.android.internal.locators.ComposeViewTargetLocator
import com.google.accompanist.pager.PagerState

import cookies.parseCookiesHeader

import delegates.ValueDelegate

import di.AppComponent

import errors.ErrorEvent
import errors.ErrorState

import events.PlayerEvent

import factories.DefaultFactory

import foundation.ClickableNode
import foundation.CombinedClickableNode
import foundation.LayoutTrackingNode
import foundation.LocalOverscrollConfiguration
import foundation.OverscrollFactory
import foundation.OverscrollNode

import frames.clockFrom

import graphics.GraphicsNode
import graphics.LayerCache

import http.Request

import injection.Injection

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

import layout.LayoutState

import lists.ScrollableHolder

import locators.LayoutNodeBoundsProvider

import measure.DensityHolder
import measure.DensityScope

import members.CallableMember
import members.FunctionMember

import navigation.ScreenEvent

import nodes.currentValueOf
import nodes.requireOwner

import overrides.OverrideResolver

import playback.RangeController
import playback.RangeUpdateTask

import player.EventHandler

import properties.PropertyDelegate

import reflection.EmptyDescriptor

import requests.RequestScope

import scopes.FakeOverrideCollector
import scopes.FunctionsScope
import scopes.WrappedScope

import screens.ScreenState

import settings.Settings
import settings.SettingsActions
import settings.SettingsConfig

import state.AppViewState

import tasks.MainThreadTask

import tracking.ChangeTracker

import types.TypeHolder
import types.TypeSubstitutor

import utils.compact

class DispatchLambda(val target: Any?, val id: Int): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                (target as AppViewState).invoke()
                return Unit
            }

            1 -> {
                return DensityScope((target as DensityHolder).density)
            }

            2 -> {
                val tracker = target as ChangeTracker
                // True when any of the three change lists holds an entry; false only when
                // insertions, removals and updates are all empty.
                return !tracker.insertions.isEmpty() || !tracker.removals.isEmpty() || !tracker.updates.isEmpty()
            }

            3 -> {
                // Makes a fresh Settings whose delegated properties hold the source's current
                // values, lets SettingsActions.configure change that copy, marks it frozen and
                // wraps it in a new SettingsConfig; the source is read but not written.
                val configure = SettingsActions.configure
                val config = target as SettingsConfig
                val source = config.settings
                val copy = Settings()
                val declaredFields = Settings::class.java.declaredFields
                for (field in declaredFields) {
                    // Static fields are skipped
                    if ((field.modifiers and 8) == 0) {
                        field.isAccessible = true
                        // Fields that do not hold a PropertyDelegate keep whatever Settings() gave
                        // the copy.
                        val delegate = field.get(source) as? PropertyDelegate
                        if (delegate != null) {
                            val name = field.name
                            name.startsWith("is", false)
                            val owner = Settings::class
                            val propertyName = field.name
                            val getterName = "get" + field.name.replaceFirstChar { it.uppercaseChar() }
                            // The value is read through a property reference built from the field
                            // name, so a field named isEnabled gets the getter name getIsEnabled.
                            val value = delegate.getValue(source, PropertyReference1Impl(owner, propertyName, getterName))
                            // The copy's field is replaced by a new ValueDelegate holding the
                            // value just read and referring to the copy.
                            field.set(copy, ValueDelegate(3, value, copy))
                        }
                    }
                }
                configure.invoke(copy)
                copy.frozen = true
                return SettingsConfig(copy)
            }

            4 -> {
                val node = target as GraphicsNode
                // Creates and stores the cache on first use, then attaches the owner's graphics
                // context, after a reset, only while the cache has none; later calls return the
                // same cache unchanged.
                var cache = node.layerCache
                if (cache == null) {
                    cache = LayerCache()
                    node.layerCache = cache
                }
                if (cache.graphicsContext == null) {
                    val graphicsContext = requireOwner(node).graphicsContext
                    cache.reset()
                    cache.graphicsContext = graphicsContext
                }
                return cache
            }

            5 -> {
                return (target as MikaConfigurationResponse).search.appKey
            }

            6 -> {
                val controller = target as RangeController
                val range = controller.range
                val start = range.start
                // Start and end are read around cancelling the scheduler's pending work, then
                // runBlocking holds the calling thread until RangeUpdateTask finishes with those
                // bounds.
                controller.scheduler.cancelAll()
                val end = range.end
                runBlocking(block = RangeUpdateTask(start, controller, end, null))
                return Unit
            }

            7 -> {
                (target as LayoutState).invalidate()
                return Unit
            }

            8 -> {
                return (target as TypeHolder).type
            }

            9 -> {
                target as EmptyDescriptor
                // Every call ends in NullPointerException; a target that is not an EmptyDescriptor
                // fails at the cast first.
                throw NullPointerException()
            }

            10 -> {
                // Wraps the error code as it is at call time in new observable state.
                return mutableStateOf((target as ErrorState).error.code)
            }

            11 -> {
                (target as EventHandler).invoke(ErrorEvent)
                return Unit
            }

            12 -> {
                (target as EventHandler).invoke(PlayerEvent)
                return Unit
            }

            13 -> {
                val component = target as AppComponent
                Injection.from(component.module.context)
                Injection.from(component.module.context)
                return DefaultFactory(14)
            }

            14 -> {
                return target as ScreenState
            }

            15 -> {
                val pagerState = target as PagerState
                return pagerState.currentPage
            }

            16 -> {
                return (target as ScrollableHolder).position.value()
            }

            17 -> {
                val logger = (target as ComposeViewTargetLocator).logger
                return LayoutNodeBoundsProvider(logger)
            }

            18 -> {
                (target as EventCallback).invoke(ScreenEvent)
                return Unit
            }

            19 -> {
                val scope = target as FunctionsScope
                val declared = scope.declaredFunctions()
                // Builds fake overrides for the scope's owner: the descriptors contributed by each
                // supertype's member scope are collected, callables are grouped by name and then
                // split into functions and non-functions, and each subgroup goes to the default
                // resolver with the declared functions of the same name; non-function subgroups
                // get an empty list instead.
                val overrides = ArrayList<Any?>(3)
                val owner = scope.owner
                val supertypes = owner.typeConstructor.supertypes
                val inherited = ArrayList<Any?>()
                for (supertype in supertypes) {
                    inherited.addAll(supertype.memberScope.getContributedDescriptors())
                }
                val callables = inherited.filterIsInstance<CallableMember>()
                for ((name, group) in callables.groupBy { it.name }) {
                    for ((isFunction, members) in group.groupBy { it is FunctionMember }) {
                        val resolver = OverrideResolver.DEFAULT
                        val declaredWithName: Collection<FunctionMember> = if (isFunction) {
                            declared.filter { it.name == name }
                        } else {
                            emptyList()
                        }
                        resolver.generateOverridesInGroup(name, members, declaredWithName, owner, FakeOverrideCollector(overrides, scope))
                    }
                }
                // Declared functions come first in the result, followed by the collected overrides
                // after compact().
                return declared + overrides.compact()
            }

            20 -> {
                val scope = target as WrappedScope
                // Returns the delegate scope's contributed descriptors after this scope's
                // substitute has been applied to them.
                return scope.substitute(scope.delegate.getContributedDescriptors())
            }

            21 -> {
                val substitution = (target as TypeSubstitutor).substitution
                // Builds a new substitutor over the same substitution instead of returning the
                // target itself.
                return TypeSubstitutor(substitution)
            }

            22 -> {
                return clockFrom((target as CoroutineScope).coroutineContext)
            }

            23 -> {
                val activity = target as Activity?
                if (activity != null) {
                    // Relaunches the activity's own class, then posts MainThreadTask to the main
                    // looper so it runs after the current main-thread work; a null activity does
                    // nothing.
                    val intent = Intent(activity, activity.javaClass)
                    // NEW_TASK | CLEAR_TASK | SINGLE_TOP
                    intent.addFlags(805339136)
                    activity.startActivity(intent)
                    Handler(Looper.getMainLooper()).post(MainThreadTask(5))
                }
                return Unit
            }

            24 -> {
                (target as ClickableNode).onClick.invoke()
                return true
            }

            25 -> {
                (target as CombinedClickableNode).onLongClick?.invoke()
                return true
            }

            26 -> {
                return LayoutState.from((target as LayoutTrackingNode).source)
            }

            27 -> {
                val node = target as OverscrollNode
                // Rereads the overscroll configuration from the composition local and rebuilds the
                // factory from it; a null configuration leaves both the stored configuration and
                // the factory null.
                val configuration = currentValueOf(node, LocalOverscrollConfiguration)
                node.configuration = configuration
                var factory: OverscrollFactory? = null
                if (configuration != null) {
                    factory = OverscrollFactory(configuration.context, configuration.density, configuration.glowColor, configuration.padding)
                }
                node.overscrollFactory = factory
                return Unit
            }

            28 -> {
                val vectorPainter: VectorPainter = target as VectorPainter
                val drawCount = vectorPainter.drawCount
                val invalidateCount = vectorPainter.invalidateCount
                // Increments invalidateCount only while it equals drawCount, so repeated calls
                // between draws bump it once: with drawCount 4 and invalidateCount 4 the first
                // call makes it 5, and further calls leave it at 5 until drawCount changes.
                if (drawCount == invalidateCount.intValue) {
                    invalidateCount.intValue = invalidateCount.intValue + 1
                }
                return Unit
            }

            else -> {
                // Merges every Cookie header into one name-to-value map, each parsed by
                // parseCookiesHeader; a name seen in a later header overwrites the earlier value,
                // and no Cookie header at all gives an empty map.
                val cookieHeaders = ((target as RequestScope).request as Request).headers.getAll("Cookie")
                val cookies: Any
                if (cookieHeaders == null) {
                    cookies = emptyMap<String, String>()
                } else {
                    // Capacity follows the header count, not the cookie count; the map still grows
                    // as needed.
                    val map = HashMap<String, String>(cookieHeaders.size)
                    for (header in cookieHeaders) {
                        map.putAll(parseCookiesHeader(header))
                    }
                    cookies = map
                }
                return cookies
            }
        }
    }
}
