// kotlin-reflect internal: a source of declarations whose members a lazy value resolves (DispatchTask kind 20).
package app.descriptors

class DescriptorSource(val members: List<Any?> = emptyList())
