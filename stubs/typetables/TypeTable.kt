// kotlin-reflect's TypeTable of a class's metadata: its types by index.
package typetables

class TypeTable(val types: List<Any?>)
