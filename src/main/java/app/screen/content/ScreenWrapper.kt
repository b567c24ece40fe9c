/*
 * Holds the arguments for one of two screens and renders that screen when invoked with a composer.
 * The constructor used sets variant. Several fields are shared between the two argument lists with
 * different types, so invoke casts them back according to variant, and a field of the wrong type
 * would fail the cast at run time. The changed value passed to invoke is ignored, and the stored
 * flags are forwarded instead.
 */
package app.screen.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dispatch2.CategoryState
import app.screen.auth.AuthComposable
import app.screen.dialog.DialogHost
import app1001.common.domain.model.AuthState
import kotlin.jvm.functions.Function2

class ScreenWrapper : Function2<Composer, Int, Unit> {
	// 0 renders the category screen, any other value the auth screen
	val variant: Int
	val text: String
	/**
	 * For variant 0, contentOrAction, stateOrAction, actionOrAuthState and listenerOrText hold the
	 * content, CategoryState, callback and listener. For variant 1, they hold the first callback,
	 * second callback, AuthState and second text.
	 */
	val contentOrAction: Any
	val stateOrAction: Any
	val flag: Boolean
	val action: () -> Unit
	val actionOrAuthState: Any
	val listenerOrText: Any
	val number: Int
	val option: Boolean
	val changedFlags: Int
	val defaultFlags: Int

	constructor(
		text: String,
		content: Function2<Composer, Int, Unit>,
		state: CategoryState,
		flag: Boolean,
		action: () -> Unit,
		callback: () -> Unit,
		listener: (Any?) -> Unit,
		number: Int,
		option: Boolean,
		changedFlags: Int,
		defaultFlags: Int,
	) {
		this.variant = 0
		this.text = text
		this.contentOrAction = content
		this.stateOrAction = state
		this.flag = flag
		this.action = action
		this.actionOrAuthState = callback
		this.listenerOrText = listener
		this.number = number
		this.option = option
		this.changedFlags = changedFlags
		this.defaultFlags = defaultFlags
	}

	constructor(
		flag: Boolean,
		callback: () -> Unit,
		otherCallback: () -> Unit,
		action: () -> Unit,
		authState: AuthState,
		number: Int,
		option: Boolean,
		text: String,
		secondText: String,
		changedFlags: Int,
		defaultFlags: Int,
	) {
		this.variant = 1
		this.flag = flag
		this.contentOrAction = callback
		this.stateOrAction = otherCallback
		this.action = action
		this.actionOrAuthState = authState
		this.number = number
		this.option = option
		this.text = text
		this.listenerOrText = secondText
		this.changedFlags = changedFlags
		this.defaultFlags = defaultFlags
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer: Composer, changed: Int) {
		when (variant) {
			0 -> {
				// Setting the lowest bit marks the call as forced before updateChangedFlags
				// adjusts the stored flags for the nested screen.
				val chd = updateChangedFlags(changedFlags or 1)
				DialogHost.CategoryScreen(
					text, contentOrAction as Function2<Composer, Int, Unit>, stateOrAction as CategoryState, flag, action,
					actionOrAuthState as () -> Unit, listenerOrText as (Any?) -> Unit, number, option, composer, chd, defaultFlags
				)
			}
			else -> {
				val chd = updateChangedFlags(changedFlags or 1)
				AuthComposable.AuthScreen(
					flag, contentOrAction as () -> Unit, stateOrAction as () -> Unit, action, actionOrAuthState as AuthState,
					number, option, text, listenerOrText as String, composer, chd, defaultFlags
				)
			}
		}
	}
}
