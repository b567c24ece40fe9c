// Compose UI viewinterop (internal, Android): the holder AndroidView creates for a view its factory makes, with the
// layout node it places the view by (ViewFactoryHolder; j1.p builds it). Compose for Android is an AAR, so the holder
// here keeps what it is given and a layout node of its own.
@file:JvmName("j1")
package j1

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry

class ViewFactoryHolder(
    val context: Context,
    val factory: Function1<*, *>,
    val parentContext: CompositionContext,
    val registry: SaveableStateRegistry?,
    val compositeKeyHash: Int,
    val owner: Any,
) {
    @Suppress("UNCHECKED_CAST")
    val view: Any? = (factory as (Context) -> Any?).invoke(context)

    /** The node the view is placed by: the view itself, as this holder places it. */
    val layoutNode: Any? get() = view
}

fun p(
    context: Context,
    factory: Function1<*, *>,
    parentContext: CompositionContext,
    registry: SaveableStateRegistry?,
    compositeKeyHash: Int,
    owner: Any,
): ViewFactoryHolder = ViewFactoryHolder(context, factory, parentContext, registry, compositeKeyHash, owner)
