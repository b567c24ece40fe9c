/*
 * Packs three no-argument callbacks into one class, chosen by the constructor used. Modes 0 and 1
 * first report the position, premium content type and asset to the click callback, then hand the
 * handler either an external-content play action or a play action. Mode 2 reuses the same untyped
 * slots to hold a view-factory's context, factory, composition context, registry, key hash and
 * view. When invoked, it builds a holder through j1.p and returns that holder's layout node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner
import app.programdetail.effects.ActionHandler
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.saveable.SaveableStateRegistry

class PlayActionLambda : Lambda<Any?>, Function0<Any?> {
	constructor(func2: Function3<Int, PremiumContentType, MediaAsset, Unit>, i: Int, premiumContentType: PremiumContentType, mediaAsset: MediaAsset, actionHandler: ActionHandler, externalContentPlay: Action.ExternalContentPlay) : super(0) {
		this.mode = 0
		this.callback = func2
		this.index = i
		this.contentType = premiumContentType
		this.asset = mediaAsset
		this.handler = actionHandler
		this.action = externalContentPlay
	}

	constructor(func2: Function3<Int, PremiumContentType, MediaAsset, Unit>, i: Int, premiumContentType: PremiumContentType, mediaAsset: MediaAsset, actionHandler: ActionHandler, play: Action.Play) : super(0) {
		this.mode = 1
		this.callback = func2
		this.index = i
		this.contentType = premiumContentType
		this.asset = mediaAsset
		this.handler = actionHandler
		this.action = play
	}

	constructor(context: Context, factory: Function1<*, *>, compositionContext: androidx.compose.runtime.a_2, registry: SaveableStateRegistry?, compositeKeyHash: Int, view: View) : super(0) {
		this.mode = 2
		this.callback = context
		this.contentType = factory
		this.asset = compositionContext
		this.handler = registry
		this.index = compositeKeyHash
		this.action = view
	}

	/**
	 * 0 and 1 pick the play action kind; the mode 2 constructor is the only one that sets 2, and
	 * invoke routes it, like any other value, to the view branch.
	 */
	private val mode: Int
	// In mode 2 these slots carry the arguments of the view factory holder instead.
	private val callback: Any?
	private val contentType: Any?
	private val asset: Any?
	private val handler: Any?
	private val index: Int
	private val action: Any?

	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? {
		when (this.mode) {
			0 -> {
				// The click callback always runs before the handler, so anything it records is in
				// place when the play action is handled.
				val position: Int = this.index
				(this.callback as Function3<Int, PremiumContentType, MediaAsset, *>)
					.invoke(position, this.contentType as PremiumContentType, this.asset as MediaAsset)
				(this.handler as ActionHandler).invoke(this.action as Action.ExternalContentPlay)
				return Unit
			}

			1 -> {
				val position: Int = this.index
				(this.callback as Function3<Int, PremiumContentType, MediaAsset, *>)
					.invoke(position, this.contentType as PremiumContentType, this.asset as MediaAsset)
				(this.handler as ActionHandler).invoke(this.action as Action.Play)
				return Unit
			}

			else -> {
				// The view must also be an Owner, and the cast fails at invoke time otherwise.
				val view = this.action as View
				val owner = view as Owner
				val compositionContext = this.asset as androidx.compose.runtime.a_2
				val context = this.callback as Context
				val factory = this.contentType as Function1<*, *>
				val registry = this.handler as SaveableStateRegistry?
				val compositeKeyHash = this.index
				// The registry may be null and is passed on as is; only the holder's layoutNode is
				// returned, not the holder.
				return j1.p(context, factory, compositionContext, registry, compositeKeyHash, owner).layoutNode
			}
		}
	}
}
