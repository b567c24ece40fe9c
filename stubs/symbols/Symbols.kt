// kotlin-reflect's deserialized enum entries as MultiActionLambda's last kind reads them (DeserializedClassDescriptor
// keeps them private): a name, an enum class's entries by name, and one entry with its annotations.
package symbols

typealias SymbolName = kotlin.reflect.jvm.internal.impl.name.Name

class EnumEntryProto(val annotations: List<Any?>)

class EntryIndex(val entries: Map<SymbolName, EnumEntryProto>, val storage: storage.LazyValue)
