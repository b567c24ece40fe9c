// Protocol Buffers: the parser's settings, holding the extension registry.
package app.proto.settings

class ProtoSettings(val registry: Any?)
