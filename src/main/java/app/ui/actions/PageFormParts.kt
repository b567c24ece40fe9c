package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController

/*
 * The names of the message page's lambdas (LazyColumnLambda, LazyItemLambda, PageBodyLambda, ColumnContentLambda):
 * the page's state, its submit and contact actions, the setters of its fields' states and the focus of its column.
 */

/**
 * The message page's state: a message shown in place of the form ([showMessage], its text [messageId]), the option the
 * form starts with and its level.
 */
data class PageState(
    val showMessage: Boolean = false,
    val messageId: Int? = null,
    val initialOption: Boolean? = false,
    val level: Int = 0,
)

/**
 * The form's submit (kind 1): the keyboard hides, the focus clears and the typed text goes to [onUpdate]; a [blank]
 * submit goes even without text.
 */
@Suppress("UNUSED_PARAMETER")
class SubmitAction(
    private val state: PageState,
    private val focusController: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    private val onUpdate: Function1<*, *>,
    private val textState: MutableState<String>,
    private val kind: Int,
    private val blank: Boolean,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        keyboard?.hide()
        focusController.clearFocus()
        val text = textState.value
        if (blank || text.isNotBlank()) (onUpdate as (String) -> Any?).invoke(text)
    }
}

/** The page's contact (kind 1): an email with the page's subject and body, chosen among the apps that send one. */
@Suppress("UNUSED_PARAMETER")
class ContextAction(
    private val context: Context,
    private val title: String,
    private val subject: String,
    private val body: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(Intent.createChooser(email, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** A field's state setter, by kind: 2 the focus, 3 the text, 4 the toggle; each keeps the value it is given. */
@Suppress("UNUSED_PARAMETER")
class StateSetter<T>(private val state: MutableState<T>, private val kind: Int) : (T) -> Unit {
    override fun invoke(value: T) {
        state.value = value
    }
}

/** The column's focus (kind 2): the focus the column's content has is kept in [focusedState]. */
@Suppress("UNUSED_PARAMETER")
class FocusAction(private val kind: Int, private val focusController: FocusManager, private val focusedState: MutableState<Boolean>) :
    (Composer) -> Modifier {
    override fun invoke(composer: Composer): Modifier = Modifier.onFocusChanged { focusedState.value = it.hasFocus }
}
