// Compose material 3: Text, called in compiled form (see joins.CompiledText).
package typography

object ColoredText : joins.CompiledText(material3 = true)
