/*
 * Collects helpers that share no state: float packing into a Long, a Json factory that checks
 * builder options and registered polymorphic subclasses, conversion of a media Format into a
 * MediaQuality, a pointer wait for secondary-button presses, a Ktor step that rejects repeated
 * Host headers, lazy lookup or creation of a source analytics component, and key lookups on a
 * continuation interceptor. The Json factory copies an existing configuration, applies the
 * caller's changes, rejects conflicting options, builds the instance, and only then walks the
 * serializers module. The suppression lets this file use library-internal declarations such as
 * JsonImpl and the JsonConfiguration constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.json

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.media3.common.Format
import app.analytics.SourceAnalyticsComponent
import app.playback.PlaybackSource
import app.playback.impl.PlaybackSourceImpl
import app.quality.MediaQuality
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.source.SourceConfig
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModuleCollector
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.cast

/**
 * Puts the first float's raw bits in the high 32 bits and the second's in the low 32. The mask is
 * needed because toLong sign-extends, so a negative second value such as -1f would otherwise fill
 * the high half with ones. For example, packFloats(1f, 2f) gives 0x3F800000_40000000.
 */
internal fun packFloats(f1: Float, f2: Float): Long {
    val bits1 = f1.toRawBits().toLong()
    val bits2 = f2.toRawBits().toLong() and 0xFFFFFFFFL
    return (bits1 shl 32) or bits2
}

/**
 * Stores the same bits in both halves, so cornerRadiusToString reads such a value back as
 * circular.
 */
internal fun packSameFloats(f1: Float): Long {
    return packFloats(f1, f1)
}

@OptIn(ExperimentalSerializationApi::class)
fun Json(from: Json, builderAction: JsonBuilder.() -> Unit): Json {
    val builder = JsonBuilder(from)
    builderAction(builder)
    // When array polymorphism is on, the discriminator must stay at the default "type", and the
    // discriminator mode must stay POLYMORPHIC.
    require(!(builder.useArrayPolymorphism && builder.classDiscriminator != "type")) { "Class discriminator should not be specified when array polymorphism is specified" }
    require(!builder.useArrayPolymorphism || builder.classDiscriminatorMode == ClassDiscriminatorMode.POLYMORPHIC) {
        "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
    }
    // With pretty printing off, the indent must remain the four-space default. With it on, a
    // custom indent may hold only space, tab, CR or LF, so "\t" passes and "--" fails on its first
    // character.
    if (!builder.prettyPrint) {
        require(builder.prettyPrintIndent == "    ") { "Indent should not be specified when default printing mode is used" }
    } else if (builder.prettyPrintIndent != "    ") {
        for (c in builder.prettyPrintIndent) {
            require(c == ' ' || c == '\t' || c == '\r' || c == '\n') {
                "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.prettyPrintIndent}"
            }
        }
    }
    val module = builder.serializersModule
    // The arguments are positional, so their order must follow the JsonConfiguration constructor's
    // parameter list.
    val conf = JsonConfiguration(
        builder.encodeDefaults,
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.allowStructuredMapKeys,
        builder.prettyPrint,
        builder.explicitNulls,
        builder.prettyPrintIndent,
        builder.coerceInputValues,
        builder.useArrayPolymorphism,
        builder.classDiscriminator,
        builder.allowSpecialFloatingPointValues,
        builder.useAlternativeNames,
        builder.decodeEnumsCaseInsensitive,
        builder.allowTrailingComma,
        builder.classDiscriminatorMode
    )
    val result = JsonImpl(conf, module)
    if (module != EmptySerializersModule()) {
        // Rejects polymorphic subclasses that cannot be written with the configured discriminator
        module.dumpTo(
            object : SerializersModuleCollector {
                // Contextual registrations are not checked.
                override fun <T : Any> contextual(
                    kClass: KClass<T>,
                    serializer: KSerializer<T>
                ) {

                }

                override fun <T : Any> contextual(
                    kClass: KClass<T>,
                    provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>
                ) {

                }

                // A subclass serializer of polymorphic or contextual kind is always rejected.
                // List, map, primitive or enum kinds are rejected only when a class discriminator
                // is used. Under array polymorphism the checks end here; otherwise any property
                // named like the discriminator fails, such as a property "type" under the default
                // setting.
                override fun <T : Any, S : T> polymorphic(
                    baseClass: KClass<T>,
                    actualClass: KClass<S>,
                    actualSerializer: KSerializer<S>
                ) {
                    val descriptor = actualSerializer.descriptor
                    val kind = descriptor.kind
                    if (kind is PolymorphicKind || kind == SerialKind.CONTEXTUAL) {
                        throw IllegalArgumentException("Serializer for ${actualClass.simpleName} can't be registered as a subclass for polymorphic serialization because its kind $kind is not concrete. To work with multiple hierarchies, register it as a base class.")
                    }
                    if (!builder.useArrayPolymorphism && (kind == StructureKind.LIST || kind == StructureKind.MAP || kind is PrimitiveKind || kind is SerialKind.ENUM)) {
                        throw IllegalArgumentException("Serializer for ${actualClass.simpleName} of kind $kind cannot be serialized polymorphically with class discriminator.")
                    }
                    if (builder.useArrayPolymorphism) return

                    repeat(descriptor.elementsCount) { i ->
                        val elementName = descriptor.getElementName(i)
                        require(elementName != builder.classDiscriminator) { "Polymorphic serializer for $actualClass has property '$elementName' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism" }
                    }

                }

                // Default serializer and deserializer providers are not checked.
                override fun <T : Any> polymorphicDefaultSerializer(
                    baseClass: KClass<T>,
                    defaultSerializerProvider: (value: T) -> SerializationStrategy<T>?
                ) {

                }

                override fun <T : Any> polymorphicDefaultDeserializer(
                    baseClass: KClass<T>,
                    defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<T>?
                ) {

                }
            }
        )
    }
    return result
}

/**
 * Uses Json.Default as the starting configuration, so builderAction only states what differs from
 * it.
 */
fun json(builderAction: JsonBuilder.() -> Unit): Json =

    Json(
        Json.Default, builderAction
    )

fun Format.toSourceFormat(config: SourceConfig): MediaQuality {
    // A format without an id gets a random UUID, so two calls on the same id-less format yield
    // different ids.
    val id = this.id ?: UUID.randomUUID().toString()
    // Integer division truncates the value: a bitrate of 2_500_000 gives "2500kbps", and -1 gives
    // "0kbps".
    val targetFeature = "${(bitrate / 1000)}kbps"
    // The provisional quality exists only to get a label from resolveLabel. The returned quality
    // carries that label in place of the kbps text.
    val processedRes = AppEventLogger.resolveLabel(config, MediaQuality(id, bitrate, averageBitrate, peakBitrate, targetFeature, codecs))

    return MediaQuality(id, bitrate, averageBitrate, peakBitrate, processedRes, codecs)
}

// Waits for an event where the secondary button is pressed and every pointer has just gone down
suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
    // Events that don't match are skipped without being consumed. When several pointers are down,
    // only the first change is returned.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.buttons.isSecondaryPressed &&
            event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
        ) {
            return event.changes[0]
        }
    }
}

/**
 * A request carrying Host more than once gets 400 Bad Request. finish() then stops the pipeline,
 * so later interceptors don't process the call. A single Host header or none passes through
 * untouched.
 */
suspend fun PipelineContext<Unit, ApplicationCall>.rejectDuplicateHostHeaders() {
    val hosts = context.request.headers.getAll(HttpHeaders.Host)
    if (hosts != null && hosts.size > 1) {
        context.respond(HttpStatusCode.BadRequest)
        finish()
    }
}

fun PlaybackSource.sourceAnalytics(): SourceAnalyticsComponent {
    // The cast throws ClassCastException for any PlaybackSource that isn't PlaybackSourceImpl.
    val source = this as PlaybackSourceImpl
    val kClass = SourceAnalyticsComponent::class
    val registry = source.registry
    // Looks up an existing component by its class. A new one with default SourceMetadata is
    // created and registered only when none is found.
    var analytics = registry.components[kClass]?.let { kClass.cast(it) }
    if (analytics == null) {
        analytics = SourceAnalyticsComponent(this, SourceMetadata(), source.analyticsContext)
        registry.register(analytics)
    }
    return analytics
}

@OptIn(ExperimentalStdlibApi::class)
fun <E : CoroutineContext.Element> ContinuationInterceptor.getInterceptorElement(key: CoroutineContext.Key<E>): E? {
    if (key is AbstractCoroutineContextKey<*, *>) {
        @Suppress("UNCHECKED_CAST")
        return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
    }
    @Suppress("UNCHECKED_CAST")
    return if (ContinuationInterceptor === key) this as E else null
}

@OptIn(ExperimentalStdlibApi::class)
fun ContinuationInterceptor.minusInterceptorKey(key: CoroutineContext.Key<*>): CoroutineContext {
    if (key is AbstractCoroutineContextKey<*, *>) {
        return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
    }
    return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
}
