// Protocol Buffers: what holds the parser's components, their settings among them.
package app.proto.holder

import app.proto.settings.ProtoSettings

class ProtoHolder(val components: Components) {
    class Components(val settings: ProtoSettings)
}
