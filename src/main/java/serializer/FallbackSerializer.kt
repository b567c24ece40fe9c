package serializer

class FallbackSerializer : StringSerializer() {
    companion object {
        @JvmField
        val INSTANCE = FallbackSerializer()
    }
}
