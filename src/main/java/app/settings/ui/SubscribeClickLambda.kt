/*
 * Handles a subscribe click by first reporting the index, content type and media to the
 * content-click callback, then sending Action.Subscribe to the handler, always in that order.
 */
package app.settings.ui

import app.programdetail.effects.ActionHandler
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import kotlin.jvm.internal.Lambda

class SubscribeClickLambda(
    private val onContentClick: Function3<Int, PremiumContentType, MediaAsset, Unit>,
    private val index: Int,
    private val type: PremiumContentType,
    private val media: MediaAsset,
    private val onSubscribe: ActionHandler
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onContentClick.invoke(index, type, media)
        onSubscribe.invoke(Action.Subscribe)
    }
}
