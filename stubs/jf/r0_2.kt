// Stands for kotlinx.serialization's StringSerializer: a is its instance, String.serializer().
package jf

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

class r0_2 private constructor() : KSerializer<String> by String.serializer() {
    companion object {
        @JvmField val a = r0_2()
    }
}
