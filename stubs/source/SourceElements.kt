// kotlin-reflect's SourceElement: none.
package source

object SourceElements {
    val NONE: kotlin.reflect.jvm.internal.impl.descriptors.SourceElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement.NO_SOURCE
}
