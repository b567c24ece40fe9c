/*
 * Holds the base type for license UI results and a set of independent helpers. The Compose
 * functions draw a provider row, show the subscriptions screen and push localized strings and text
 * direction into composition. The plain functions merge set sources, pick a stream URL and its
 * type, walk a multimap, call a function by reflection and join dotted names.
 */
package license

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bitmovin.player.api.source.SourceType
import host.ClientConfig
import host.RequestContext
import host.reflection.clientConfigClassInstance
import host.reflection.isClientConfig
import host.reflection.isParameterOfType
import host.reflection.requestContextClassInstance
import i18n.LocalStrings
import i18n.localizedString
import i18n.model.Localization
import i18n.model.TextDirection
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KCallable
import kotlin.reflect.KParameter
import kotlin.reflect.jvm.javaType
import navigation.Navigator
import player.SourceUrls
import sets.SetSource
import subscriptions.SubscriptionsContent
import subscriptions.SubscriptionsViewModel
import subscriptions.SubscriptionsViewState
import tv.app1001.android.R
import ui.components.LoadingIndicator
import ui.system.SystemBarColors
import util.StringMultimap

/**
 * The class is abstract and not sealed, so a `when` over Granted and Denied still needs an else
 * branch.
 */
abstract class LicenseUi

/**
 * Строка с отметкой и локализованным названием провайдера.
 */
@Composable
fun IspItem(isp: String, modifier: Modifier, textColor: Color) {
    // The icon is fixed at 24dp and weight(1f) gives the text the rest of the row's width.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.radio_button_approved),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = localizedString(isp),
            modifier = Modifier.padding(start = 12.dp).weight(1f),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Экран подписок; пока список пуст, показывается индикатор загрузки.
 */
@Composable
fun SubscriptionsScreen(
    viewState: SubscriptionsViewState,
    viewModel: SubscriptionsViewModel,
    navigator: Navigator,
    manageSubscriptionClicked: (String) -> Unit,
) {
    // Bar colors are set before the early return, so they also apply while the loading indicator
    // shows.
    SystemBarColors(
        statusBarColor = Color.Transparent,
        navigationBarColor = Color.Transparent,
        edgeToEdge = true,
    )
    // An empty subscriptions list shows the loading indicator, and the Scaffold is not composed.
    if (viewState.subscriptions.isEmpty()) {
        LoadingIndicator()
        return
    }
    Scaffold(modifier = Modifier.fillMaxSize()) { _ ->
        SubscriptionsContent(viewState, navigator, manageSubscriptionClicked)
    }
}

/**
 * Передать строки и направление текста локализации в композицию.
 */
@Composable
fun ProvideLocalization(localization: Localization, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalStrings provides localization.strings,
        LocalLayoutDirection provides when (localization.direction) {
            TextDirection.LTR -> LayoutDirection.Ltr
            TextDirection.RTL -> LayoutDirection.Rtl
        },
        content = content,
    )
}

/**
 * Объединение всех наборов; null, если хотя бы один набор отсутствует.
 */
fun Iterable<SetSource>.unionAll(): HashSet<Any?>? {
    // A HashSet removes duplicates across sources, so {a,b} and {b,c} give {a,b,c}, and an empty
    // iterable gives an empty set, not null.
    val union = HashSet<Any?>()
    for (source in this) {
        // A null from any source discards everything already collected, so [{a}, null] gives null.
        val items = source.type() ?: return null
        union.addAll(items)
    }
    return union
}

/**
 * Первый заданный адрес потока вместе с его типом (DASH, HLS, Smooth, прогрессивный).
 */
fun SourceUrls.toSourceItem(): Pair<String, SourceType> {
    // Checks the formats in a fixed order, so when both hls and progressive are set the HLS URL
    // wins.
    dash?.let { return it to SourceType.Dash }
    hls?.let { return it to SourceType.Hls }
    smooth?.let { return it to SourceType.Smooth }
    progressive?.let { return it to SourceType.Progressive }
    // Reached only when all four URLs are null.
    throw NullPointerException("No source != null found in $this")
}

/**
 * Перебор с разделением на ключ и списком
 * строк таблицы для него.
 *
 * @param action функция-действие над элементами таблицы
 */
inline fun StringMultimap.forEachEntry(action: (key: String, values: List<String>) -> Unit) = entries().forEach { (k, values) ->
    action(k, values)
}

/**
 * Вызвать [KCallable], подставив обязательные параметры:
 * [instance], получателя или [application]
 */
fun <X : Any> RequestContext.callWithResolvedParams(instance: Any?, callable: KCallable<X>, application: ClientConfig): X? =
    callable.parameters
        .filterNot { it.isOptional }
        .associateWith { p ->
            when {
                // The receiver slot gets instance, even when instance is null.
                p.kind == KParameter.Kind.INSTANCE ->
                    instance
                // A parameter of the request context type gets this receiver.
                isParameterOfType(p, requestContextClassInstance) -> this@callWithResolvedParams
                isClientConfig(p) -> application
                // Any other type is rejected unless its name contains "Application". Such a type
                // failed the client config check, so the else branch reports its class loader next
                // to the loader of clientConfigClassInstance.
                !p.type.toString().contains("Application") ->
                    throw IllegalArgumentException("Parameter type '${p.type}' of parameter '${p.name ?: "<receiver>"}' is not supported")
                else -> {
                    // When javaType is not a plain Class, the class loader in the message is null.
                    val classLoader = (p.type.javaType as? Class<*>)?.classLoader
                    throw IllegalArgumentException(
                        "Parameter type ${p.type}:{$classLoader} is not supported.Application is loaded as " +
                            "$clientConfigClassInstance:{${clientConfigClassInstance.classLoader}}"
                    )
                }
            }
        }.let {
            try {
                // Optional parameters were left out of the map, so callBy uses their default
                // values.
                callable.callBy(it)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so callers see the callee's own exception, and
                // falls back to the wrapper itself when it has no cause.
                throw e.cause ?: e
            }
        }

/**
 * For example, "a".joinDotted("b") gives "a.b", and "".joinDotted("b") gives "b". An empty s is
 * not checked, so "a".joinDotted("") gives "a.".
 */
fun String.joinDotted(s: String) =
    when (isEmpty()) {
        true -> s
        else -> "$this.$s"
    }
