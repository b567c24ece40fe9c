// Compose runtime and Ktor client steps as compiled code spells them: the write of a node's composite key hash
// (updateKeyHash) and a request body's type (setBodyType, Ktor's typeInfo of the body's reified type).
package support

import androidx.compose.runtime.Composer
import app.ui.helpers.NodeHelpers
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KType

object Helpers {
    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) =
        NodeHelpers.applyCompositeKeyHash<T>(hash, composer, value) { setter(this, it) }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setBodyType(factory: ReflectionFactory, type: Class<*>, javaType: Type, kType: KType, request: HttpRequestBuilder) {
        request.bodyType = TypeInfo(factory.getOrCreateKotlinClass(type), kType)
    }
}
