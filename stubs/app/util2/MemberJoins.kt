// Library members the merged AppUtilsKt calls under the names it gives them: a Kotlin type's member scope
// (kotlin-reflect).
package app.util2

import kotlin.reflect.jvm.internal.impl.types.KotlinType

fun KotlinType.contentLoadKey() = memberScope
