// Compose material: Text, called in compiled form (see joins.CompiledText).
package material

object MaterialText : joins.CompiledText(material3 = false)
