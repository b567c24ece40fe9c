// The sign-in steps' actions (ScreenContentLambda kinds 11 to 13): each hands the route's asset id and whether to go
// on to the subscription or back to the details to its target (a navigation callback or step view model); and the
// automatic sign-in link's effects (p): its view model's effects until it is done, when the link's navigator runs.
package Tf

import kotlinx.coroutines.CoroutineScope

open class SignInStepAction(private val target: Any?, private val assetId: String, private val proceed: Boolean, private val back: Boolean, private val kind: Int) :
    () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as? (Any?, Any?, Any?) -> Any?)?.invoke(assetId, proceed, back)
    }
}

class k_2(target: Any?, assetId: String, proceed: Boolean, back: Boolean, kind: Int) : SignInStepAction(target, assetId, proceed, back, kind)
class i_2(target: Any?, assetId: String, proceed: Boolean, back: Boolean, kind: Int) : SignInStepAction(target, assetId, proceed, back, kind)
class m_2(target: Any?, assetId: String, proceed: Boolean, back: Boolean, kind: Int) : SignInStepAction(target, assetId, proceed, back, kind)

fun p(viewModel: Xf.d_2, navigator: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?): suspend (CoroutineScope) -> Unit = {
    viewModel.c.collect { if (it == Xf.d_2.Done) navigator() }
}
