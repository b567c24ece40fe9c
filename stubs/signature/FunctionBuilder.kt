// kotlin-reflect: the builder of one predefined Java method's type enhancement
// (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder). kotlin-reflect keeps
// it private to its file, so Kotlin can't name it; this keeps what the merged lambdas give it: the
// parameters (function) and the return type (property), each a type with its qualifiers.
package signature

class FunctionBuilder {
    val parameters = ArrayList<Pair<String, List<ArgTypes>>>()
    var returnType: Pair<String, List<ArgTypes>>? = null

    fun function(type: String, vararg qualifiers: ArgTypes) {
        parameters += type to qualifiers.toList()
    }

    fun property(type: String, vararg qualifiers: ArgTypes) {
        returnType = type to qualifiers.toList()
    }
}

/** The type qualifiers the predefined enhancements use, under the shrunk build's names. */
@Suppress("EnumEntryName")
enum class ArgTypes { any, string, int }
