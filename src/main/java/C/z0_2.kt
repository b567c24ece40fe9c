package C

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.subscription.manage.SubscriptionManager
import header.SearchHeader
import joins.callComposable
import kotlin.jvm.internal.Lambda

/**
 * A subscription card's action: the manager acts on the card's package code, what it is paid through and its id
 * (kind 22); the search top bar's title: the search header's (kind 19). Its arity is its kind's, as a merged lambda's
 * is: a function cast checks the arity.
 */
class z0_2(private val target: Any?, private val kind: Int) :
    Lambda<Unit>(if (kind == 19) 2 else 3), Function3<Any?, Any?, Any?, Unit>, Function2<Composer, Int, Unit> {
    override fun invoke(packageCode: Any?, paidVia: Any?, id: Any?) {
        (target as SubscriptionManager).onAction(packageCode as Int, paidVia as String, id as Int)
    }

    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Text((target as SearchHeader?)?.title.orEmpty())
    }
}
