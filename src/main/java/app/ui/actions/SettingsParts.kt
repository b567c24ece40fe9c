package app.ui.actions

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.cms.Page
import app1001.ui.navigation.NavigationItem
import androidx.savedstate.read
import joins.callComposable
import theme.AppColors
import tv.app1001.android.R

/*
 * The names ScreenLambda3 and ScreenLambda2 use in this package: the settings page's actions and the sign-in field's
 * state, actions and slots; a navigation entry's page (its navigation) and the app's colours as they pack them.
 */

/** The settings page's actions: the account entry (invoke) and the sign-out. */
interface SettingsActions : () -> Unit {
    fun logout()
}

/** The sign-in field's state: whether it has focus, and whether it was submitted (the keyboard's done). */
data class InputFieldState(val focused: Boolean = false, val submitted: Boolean = false)

/** The sign-in field's keyboard action (kind 3): the field's state, submitted. */
@Suppress("UNUSED_PARAMETER")
class ActionLambda(private val kind: Int, private val state: InputFieldState, private val onStateChange: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = onStateChange(state.copy(submitted = true))
}

/**
 * A screen's callbacks, by kind: the sign-in field's 1 (its focus, a new state) and 2 (its typed text), and the payment
 * page's 0 (its start, which runs the callback).
 */
@Suppress("UNCHECKED_CAST")
class CallbackLambda(private val kind: Int, private val callback: Any) : (Any?) -> Unit, () -> Unit {
    constructor(callback: () -> Unit, kind: Int) : this(kind, callback)

    override fun invoke(value: Any?) =
        (callback as (Any?) -> Unit).invoke(if (kind == 1) InputFieldState(focused = (value as FocusState).isFocused) else value)

    override fun invoke() {
        (callback as () -> Unit).invoke()
    }
}

/** The sign-in field's slots: its placeholder and leading icon. */
object ScreenComposables {
    @JvmField
    val placeholder: (Composer, Int) -> Unit = { composer, _ -> callComposable(composer) { Text(stringResource(R.string.phoneOrUsername)) } }

    @JvmField
    val leadingIcon: (Composer, Int) -> Unit = fields.FieldSlots.leadingIcon
}

/** The sign-in field's trailing icon (kind 1): while there is text, a clear button that empties it. */
@Suppress("UNUSED_PARAMETER")
class TextLambda(private val text: String, private val onValueChange: (Any?) -> Unit, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        if (text.isNotEmpty()) {
            IconButton({ onValueChange("") }) { Icon(Icons.Filled.Clear, null) }
        }
    }
}

/** A navigation entry's page, whose navigation menus a settings page lists. */
internal val NavigationItem.navigation: Page get() = page

internal fun AppColors.textColor(): Long = primaryText.value.toLong()

internal fun AppColors.accentColor(): Long = accent.value.toLong()

internal fun AppColors.backgroundColor(): Long = background.value.toLong()

/** The graph's provider of the page view models' factory: the graph itself. */
internal val app.di.AppComponent.pageViewModelFactoryProvider: javax.inject.Provider<app.di.AppComponent>
    get() = javax.inject.Provider { this }

/** A navigation entry's arguments as compiled code reads them: a flag (false when absent) and a text (null). */
internal fun androidx.savedstate.SavedState.getBoolean(key: String): Boolean = read { getBooleanOrNull(key) } ?: false

internal fun androidx.savedstate.SavedState.getString(key: String): String? = read { getStringOrNull(key) }

internal val Page.Companion.`$stable`: Int get() = Page::class.java.getField("\$stable").getInt(null)

/** A search the user asked for: its query, as the search view model takes it. */
data class SearchRequest(val query: String)

/** The app's colours as the message page packs them, and the theme's colours in the composition. */
internal fun AppColors.accent(): Long = accent.value.toLong()

internal fun AppColors.background(): Long = background.value.toLong()

internal val theme.ThemeLocals.colors get() = localAppColors

/** The voucher's state, as the payment page's voucher content reads it. */
typealias VoucherUiState = ViewState
