package search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchActionHandler
import app.search.SearchViewModel
import app.search.SubmitQuery
import joins.callComposable

object SearchComposables {
    /** The search top bar's navigation icon: the search mark. */
    @JvmField
    val navigationContent: (Composer, Int) -> Unit = { composer, _ -> callComposable(composer) { Icon(Icons.Filled.Search, null) } }
}

/** The search field's change (kind 0): the query typed goes to the view model as a new search. */
class SearchQueryLambda(private val viewModel: SearchViewModel?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val query = p1 as? TextFieldValue ?: TextFieldValue(p1?.toString().orEmpty())
        viewModel?.let { SearchActionHandler(it).invoke(SubmitQuery(query)) }
    }
}
