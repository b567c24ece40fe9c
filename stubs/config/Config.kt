// A configuration built by a block over its builder: the builder collects the values by name and is marked built
// once the block has run; the configuration keeps what a built builder collected.
package config

class ConfigBuilder {
    val values = LinkedHashMap<String, Any?>()
    var built = false
}

class Config(builder: ConfigBuilder) {
    init {
        check(builder.built) { "The configuration's builder has not been built" }
    }

    val values: Map<String, Any?> = builder.values.toMap()
}
