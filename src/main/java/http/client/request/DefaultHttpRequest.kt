/*
 * Implements IncomingRequest in two ways: by wiring a chain of factory-built dependencies from a
 * graph and a scope, or by wrapping an engine call's input channel and request snapshot directly.
 * Each of the five constructors fills the same nine fields and sets variant to its own number. The
 * four graph constructors have identical bodies apart from the graph and scope types they read and
 * the variant value. Every field is typed Any, so the accessors at the end cast it back to the
 * type the interface expects, and contentInfo also unwraps a LazyValue on each call.
 */
package http.client.request

import assembly.AssemblyFactory
import call.DerivedValueInit
import call.EngineCall
import client.HeadersAdapter
import client.RequestSnapshot
import engine.CallHandle
import graph.GraphFactory
import incoming.IncomingRequest
import incoming.RequestValues
import inject.QuintFactory
import inject.SingleFactory
import inject.TripleFactory
import io.ktor.utils.io.ByteReadChannel
import lang.LazyValue
import net.RequestOrigin
import provision.Dependency
import provision.Memoize
import source.SourceFactory
import util.Lazies
import values.ValuesBuilder
import web.ContentInfo
import web.HeaderSet
import web.RequestMethod
import wiring.PairFactory

/**
 * Variants 0 to 3 hold memoized dependencies of a graph and its scope;
 * variant 4 wraps the request of an engine call.
 */
public class DefaultHttpRequest : IncomingRequest {
  /**
   * Set once per constructor: 0 for SessionGraph with SessionScope, 1 for AccountGraph with
   * AccountScope, 3 for AccountGraph with ProfileScope, 2 for GuestGraph with GuestScope, and 4
   * for an engine call.
   */
  public val variant: Int
  /**
   * Holds the EngineCall in variant 4 and a Memoize.of result otherwise; call() casts whatever is
   * stored to EngineCall.
   */
  public val owner: Any
  public val valuesBuilder: Any
  public val inputChannel: Any
  /**
   * In variant 4 this is the RequestSnapshot; in the graph variants it is passed as a Dependency
   * to headersAdapter, lazyDetails, the pair provider and lazyContentInfo.
   */
  public val requestData: Any
  public val headersAdapter: Any
  public val lazyDetails: Any
  /**
   * contentInfo() treats this as a LazyValue whose value is a ContentInfo.
   */
  public val lazyContentInfo: Any
  public val requestOrigin: Any

  /**
   * Kotlin rejects reading a val before it is assigned, so the order here is fixed: inputChannel
   * and requestData come before headersAdapter, headersAdapter before lazyContentInfo, and
   * lazyContentInfo before requestOrigin, since each later factory receives the earlier fields as
   * Dependency arguments.
   */
  public constructor(graph: SessionGraph, scope: SessionScope) {
    variant = 0
    // owner is built from the graph alone; the scope is not used until valuesBuilder.
    owner = Memoize.of(SourceFactory(graph.secondaryInstance, graph.leadDependency, graph.auxDependency))
    valuesBuilder = Memoize.of(TripleFactory(graph.leadDependency, graph.coreDependency, scope.scopeDependency, 16))
    inputChannel = Memoize.of(SingleFactory(graph.coreDependency, 11))
    requestData = Memoize.of(SingleFactory(graph.coreDependency, 13))
    headersAdapter = Memoize.of(
      QuintFactory(
        graph.leadDependency,
        graph.coreDependency,
        scope.scopeDependency,
        inputChannel as Dependency,
        requestData as Dependency,
        3
      )
    )
    lazyDetails = Memoize.of(SingleFactory(requestData as Dependency, 21))
    // pairProvider and usageProvider stay local; they are reachable only through the
    // lazyContentInfo and requestOrigin factories that receive them.
    val pairProvider = Memoize.of(PairFactory(requestData as Dependency, lazyDetails as Dependency, 12))
    // Takes three scope-level dependencies, the graph's primary instance and auxiliary dependency,
    // and five fields built above, so every one of those must already be assigned.
    lazyContentInfo = Memoize.of(
      GraphFactory(
        scope.stateDependency,
        graph.coreDependency,
        scope.inputDependency,
        graph.primaryInstance,
        headersAdapter as Dependency,
        valuesBuilder as Dependency,
        graph.auxDependency,
        requestData as Dependency,
        lazyDetails as Dependency,
        pairProvider
      )
    )
    val usageProvider = Memoize.of(TripleFactory(graph.leadDependency, scope.usageDependency, graph.auxDependency, 17))
    // Built last because it depends on owner, valuesBuilder, headersAdapter and lazyContentInfo as
    // well as usageProvider.
    requestOrigin = Memoize.of(
      AssemblyFactory(
        graph.leadDependency,
        owner as Dependency,
        valuesBuilder as Dependency,
        headersAdapter as Dependency,
        lazyContentInfo as Dependency,
        usageProvider,
        scope.scopeDependency,
        1
      )
    )
  }

  /**
   * Same body as the SessionGraph constructor; any change to the wiring must be repeated in all
   * four graph constructors.
   */
  public constructor(graph: AccountGraph, scope: AccountScope) {
    variant = 1
    owner = Memoize.of(SourceFactory(graph.secondaryInstance, graph.leadDependency, graph.auxDependency))
    valuesBuilder = Memoize.of(TripleFactory(graph.leadDependency, graph.coreDependency, scope.scopeDependency, 16))
    inputChannel = Memoize.of(SingleFactory(graph.coreDependency, 11))
    requestData = Memoize.of(SingleFactory(graph.coreDependency, 13))
    headersAdapter = Memoize.of(
      QuintFactory(
        graph.leadDependency,
        graph.coreDependency,
        scope.scopeDependency,
        inputChannel as Dependency,
        requestData as Dependency,
        3
      )
    )
    lazyDetails = Memoize.of(SingleFactory(requestData as Dependency, 21))
    val pairProvider = Memoize.of(PairFactory(requestData as Dependency, lazyDetails as Dependency, 12))
    lazyContentInfo = Memoize.of(
      GraphFactory(
        scope.stateDependency,
        graph.coreDependency,
        scope.inputDependency,
        graph.primaryInstance,
        headersAdapter as Dependency,
        valuesBuilder as Dependency,
        graph.auxDependency,
        requestData as Dependency,
        lazyDetails as Dependency,
        pairProvider
      )
    )
    val usageProvider = Memoize.of(TripleFactory(graph.leadDependency, scope.usageDependency, graph.auxDependency, 17))
    requestOrigin = Memoize.of(
      AssemblyFactory(
        graph.leadDependency,
        owner as Dependency,
        valuesBuilder as Dependency,
        headersAdapter as Dependency,
        lazyContentInfo as Dependency,
        usageProvider,
        scope.scopeDependency,
        1
      )
    )
  }

  /**
   * Uses AccountGraph like the previous constructor, but reads its scope-level dependencies from a
   * ProfileScope.
   */
  public constructor(graph: AccountGraph, scope: ProfileScope) {
    variant = 3
    owner = Memoize.of(SourceFactory(graph.secondaryInstance, graph.leadDependency, graph.auxDependency))
    valuesBuilder = Memoize.of(TripleFactory(graph.leadDependency, graph.coreDependency, scope.scopeDependency, 16))
    inputChannel = Memoize.of(SingleFactory(graph.coreDependency, 11))
    requestData = Memoize.of(SingleFactory(graph.coreDependency, 13))
    headersAdapter = Memoize.of(
      QuintFactory(
        graph.leadDependency,
        graph.coreDependency,
        scope.scopeDependency,
        inputChannel as Dependency,
        requestData as Dependency,
        3
      )
    )
    lazyDetails = Memoize.of(SingleFactory(requestData as Dependency, 21))
    val pairProvider = Memoize.of(PairFactory(requestData as Dependency, lazyDetails as Dependency, 12))
    lazyContentInfo = Memoize.of(
      GraphFactory(
        scope.stateDependency,
        graph.coreDependency,
        scope.inputDependency,
        graph.primaryInstance,
        headersAdapter as Dependency,
        valuesBuilder as Dependency,
        graph.auxDependency,
        requestData as Dependency,
        lazyDetails as Dependency,
        pairProvider
      )
    )
    val usageProvider = Memoize.of(TripleFactory(graph.leadDependency, scope.usageDependency, graph.auxDependency, 17))
    requestOrigin = Memoize.of(
      AssemblyFactory(
        graph.leadDependency,
        owner as Dependency,
        valuesBuilder as Dependency,
        headersAdapter as Dependency,
        lazyContentInfo as Dependency,
        usageProvider,
        scope.scopeDependency,
        1
      )
    )
  }

  /**
   * Same wiring again, driven by the guest graph and scope.
   */
  public constructor(graph: GuestGraph, scope: GuestScope) {
    variant = 2
    owner = Memoize.of(SourceFactory(graph.secondaryInstance, graph.leadDependency, graph.auxDependency))
    valuesBuilder = Memoize.of(TripleFactory(graph.leadDependency, graph.coreDependency, scope.scopeDependency, 16))
    inputChannel = Memoize.of(SingleFactory(graph.coreDependency, 11))
    requestData = Memoize.of(SingleFactory(graph.coreDependency, 13))
    headersAdapter = Memoize.of(
      QuintFactory(
        graph.leadDependency,
        graph.coreDependency,
        scope.scopeDependency,
        inputChannel as Dependency,
        requestData as Dependency,
        3
      )
    )
    lazyDetails = Memoize.of(SingleFactory(requestData as Dependency, 21))
    val pairProvider = Memoize.of(PairFactory(requestData as Dependency, lazyDetails as Dependency, 12))
    lazyContentInfo = Memoize.of(
      GraphFactory(
        scope.stateDependency,
        graph.coreDependency,
        scope.inputDependency,
        graph.primaryInstance,
        headersAdapter as Dependency,
        valuesBuilder as Dependency,
        graph.auxDependency,
        requestData as Dependency,
        lazyDetails as Dependency,
        pairProvider
      )
    )
    val usageProvider = Memoize.of(TripleFactory(graph.leadDependency, scope.usageDependency, graph.auxDependency, 17))
    requestOrigin = Memoize.of(
      AssemblyFactory(
        graph.leadDependency,
        owner as Dependency,
        valuesBuilder as Dependency,
        headersAdapter as Dependency,
        lazyContentInfo as Dependency,
        usageProvider,
        scope.scopeDependency,
        1
      )
    )
  }

  /**
   * Engine-call variant: the call, channel and snapshot are stored directly rather than wrapped in
   * factories.
   */
  public constructor(call: EngineCall, input: ByteReadChannel, request: RequestSnapshot) {
    variant = 4
    owner = call
    val environment = call.environment
    // The builder's strict mode comes from the environment options of this call.
    val builder: ValuesBuilder = RequestValues(environment.options.strictMode)
    val defaults = environment.defaultValues
    // Start from an empty builder and copy the environment's defaults into it
    builder.entries.clear()
    // Throws IllegalStateException if the size still reports entries after clearing them, so the
    // builder is known to hold only the appended defaults.
    check(builder.size == 0)
    builder.appendAll(defaults)
    valuesBuilder = builder
    inputChannel = input
    requestData = request
    Lazies.create(DerivedValueInit(this, 0))
    val headerMap = request.headers
    // Wraps the same header map the snapshot exposes; the headers property returns this adapter.
    headersAdapter = HeadersAdapter(headerMap)
    // Both lazy fields get a DerivedValueInit bound to this instance, each with its own index, so
    // their values are computed from the request being constructed.
    lazyDetails = Lazies.create(DerivedValueInit(this, 1))
    lazyContentInfo = Lazies.create(DerivedValueInit(this, 2))
    // The URL and protocol are stored as strings, not as the snapshot's own objects.
    val url = request.url.toString()
    val protocol = request.protocol.toString()
    headerMap.find("Host")?.toString()
    val methodName = request.method.value
    // Reuse a predefined method when the name matches one, else create a new one
    val method = when (methodName) {
      // Matching uses string equality, so it is case-sensitive: "GET" yields the shared
      // RequestMethod.GET, while "get" or "PROPFIND" falls through to a new RequestMethod carrying
      // that exact name.
      RequestMethod.GET.value -> RequestMethod.GET
      RequestMethod.POST.value -> RequestMethod.POST
      RequestMethod.PUT.value -> RequestMethod.PUT
      RequestMethod.PATCH.value -> RequestMethod.PATCH
      RequestMethod.DELETE.value -> RequestMethod.DELETE
      RequestMethod.HEAD.value -> RequestMethod.HEAD
      RequestMethod.OPTIONS.value -> RequestMethod.OPTIONS
      else -> RequestMethod(methodName)
    }
    // The origin is fixed at construction from the URL, protocol and resolved method.
    requestOrigin = RequestOrigin(url, protocol, method)
  }

  /**
   * Reads LazyValue.value on each call; a ClassCastException follows if the field is not a
   * LazyValue or its value is not a ContentInfo.
   */
  public fun contentInfo(): ContentInfo {
    return (lazyContentInfo as LazyValue<*>).value as ContentInfo
  }

  /**
   * Returns the builder itself, so changes made through it are visible to every later caller.
   */
  override fun values(): RequestValues {
    return valuesBuilder as RequestValues
  }

  /**
   * Casts the stored owner, which throws ClassCastException unless it is an EngineCall.
   */
  override fun call(): CallHandle {
    return owner as EngineCall
  }

  /**
   * Returns the stored origin after a cast to RequestOrigin.
   */
  override fun origin(): RequestOrigin {
    return requestOrigin as RequestOrigin
  }

  /**
   * Each read returns the same stored adapter, cast to HeadersAdapter.
   */
  override val headers: HeaderSet
    get() = headersAdapter as HeadersAdapter

  /**
   * Returns the stored channel itself, so every caller reads from the same stream.
   */
  override fun receiveChannel(): ByteReadChannel {
    return inputChannel as ByteReadChannel
  }
}
